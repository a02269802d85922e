package com.google.android.gms.internal.ads;

import android.os.RemoteException;

/**
 * Stand-in for the Google Mobile Ads SDK, which no registry here serves: no network work; see
 * standin.AdPlaceholder.
 */
public interface l1 {

    /** Hands the video controller its lifecycle callbacks. */
    void C1(o2 callbacks) throws RemoteException;
}
