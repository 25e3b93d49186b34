// Stand-in for the outside ads library, which the registries don't serve: only the members this project uses.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public interface hm {
    void zza() throws RemoteException;
}
