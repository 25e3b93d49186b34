// Stand-in for the outside ads library, which the registries don't serve: only the members this project uses.
package com.google.android.gms.internal.ads;

public class ig implements g2_2 {
    public final f2_2 a;
    public final int b;
    public final g2_2 c;

    public ig(f2_2 a, int b, g2_2 c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
