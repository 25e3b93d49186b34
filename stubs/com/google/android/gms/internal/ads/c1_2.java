// Stand-in for the outside ads library, which the registries don't serve: only the members this project uses.
package com.google.android.gms.internal.ads;

import shared.ParsableBuffer;

public class c1_2 {
    public static void h(long timeUs, ParsableBuffer buffer, fy[] outputs) {
        for (fy output : outputs) {
            output.b(timeUs, buffer);
        }
    }
}
