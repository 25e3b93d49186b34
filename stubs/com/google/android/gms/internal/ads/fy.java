// Stand-in for the outside ads library, which the registries don't serve: only the members this project uses.
package com.google.android.gms.internal.ads;

import shared.MediaFormat;
import shared.ParsableBuffer;

public interface fy {
    void a(MediaFormat format);

    void b(long timeUs, ParsableBuffer buffer);
}
