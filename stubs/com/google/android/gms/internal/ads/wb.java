// Stand-in for the outside ads library, which the registries don't serve: only the members this project uses.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

import com.google.android.gms.ads.AdError;

public interface wb {
    void zzj() throws RemoteException;

    void v0(AdError error) throws RemoteException;

    void U2(int code, String message) throws RemoteException;

    void A(int code) throws RemoteException;
}
