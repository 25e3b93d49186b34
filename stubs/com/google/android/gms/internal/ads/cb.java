// Stand-in for the outside ads library, which the registries don't serve: only the members this project uses.
package com.google.android.gms.internal.ads;

import shared.JsEngine;

public class cb {
    public final Object a = new Object();
    public int h;
    public JsEngine g;
}
