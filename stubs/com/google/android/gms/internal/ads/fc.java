// Stand-in for the outside ads library, which the registries don't serve: only the members this project uses.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper;

public class fc {
    public final Object a;
    public UnifiedNativeAdMapper g;

    public fc(Object a) {
        this.a = a;
    }
}
