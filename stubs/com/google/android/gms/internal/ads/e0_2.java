// Stand-in for the outside ads library, which the registries don't serve: only the members this project uses.
package com.google.android.gms.internal.ads;

import android.util.SparseArray;

import shared.EventTime;
import shared.PlayerHandle;

public interface e0_2 {
    void a(PlayerHandle player, SparseArray<EventTime> eventTimes);
}
