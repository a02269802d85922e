package com.google.android.gms.internal.ads;

import android.util.Log;

/**
 * Stand-in for the Google Mobile Ads SDK, which no registry here serves: no network work; see
 * standin.AdPlaceholder.
 */
public final class ap {

    public static void d(String message, Throwable throwable) {
        Log.e("Ads", message, throwable);
    }
}
