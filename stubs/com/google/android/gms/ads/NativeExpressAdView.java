package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for the Google Mobile Ads SDK, which no registry here serves: no network work; see
 * standin.AdPlaceholder.
 */
public final class NativeExpressAdView extends k_2 {

    /**
     * The SDK's constructor takes no height; its size comes from setAdSize.
     */
    public NativeExpressAdView(Context context, int heightDp) {
        super(context, heightDp);
    }
}
