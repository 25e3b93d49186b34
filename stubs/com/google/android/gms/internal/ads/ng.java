// Stand-in for the outside ads library, which the registries don't serve: only the members this project uses.
package com.google.android.gms.internal.ads;

public class ng implements o0_2 {
    public final nx a;
    public final int b;
    public final o0_2 c;

    public ng(nx a, int b, o0_2 c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
