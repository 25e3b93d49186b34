// Stand-in for the outside ads library, which the registries don't serve: only the members this project uses.
package com.google.android.gms.ads.internal.util;

import android.util.Log;

public class zze {
    public static void zza(String message) {
        Log.d("Ads", message);
    }
}
