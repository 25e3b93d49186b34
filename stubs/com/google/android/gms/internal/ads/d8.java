// Stand-in for the outside ads library, which the registries don't serve: only the members this project uses.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public interface d8 {
    void F2(a8 request) throws RemoteException;
}
