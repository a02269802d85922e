package com.facebook.ads;

import android.content.Context;

/**
 * Stand-in for the Audience Network SDK, which no registry here serves: no network work; see
 * standin.AdPlaceholder.
 */
public class NativeAd extends NativeAdBase {

    /**
     * The context is ignored here.
     */
    public NativeAd(Context context, String placementId) {
        super(placementId);
    }
}
