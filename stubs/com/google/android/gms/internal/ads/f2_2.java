// Stand-in for the outside ads library, which the registries don't serve: only the members this project uses.
package com.google.android.gms.internal.ads;

public class f2_2 {
    public final byte[] a;

    public f2_2(byte[] a) {
        this.a = a;
    }
}
