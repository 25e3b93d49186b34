// Stand-in for the outside ads library, which the registries don't serve: only the members this project uses.
package com.google.android.gms.internal.ads;

public class a8 {
}
