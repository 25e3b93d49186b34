// Stand-in for the outside ads library, which the registries don't serve: only the members this project uses.
package com.google.android.play.core.assetpacks;

public class c_2 {
}
