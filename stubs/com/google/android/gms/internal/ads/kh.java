// Stand-in for the outside ads library, which the registries don't serve: only the members this project uses.
package com.google.android.gms.internal.ads;

import android.util.SparseArray;

import shared.EventTime;

public class kh {
    public final SparseArray<EventTime> d = new SparseArray<>();
}
