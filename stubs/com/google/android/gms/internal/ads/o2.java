package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.s;

/**
 * Stand-in for the Google Mobile Ads SDK, which no registry here serves: no network work; see
 * standin.AdPlaceholder.
 */
public final class o2 {

    final s.a callbacks;

    public o2(s.a callbacks) {
        this.callbacks = callbacks;
    }
}
