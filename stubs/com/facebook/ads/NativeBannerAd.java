package com.facebook.ads;

import android.content.Context;

/**
 * Stand-in for the Audience Network SDK, which no registry here serves: no network work; see
 * standin.AdPlaceholder.
 */
public class NativeBannerAd extends NativeAdBase {

    /**
     * The context is ignored here.
     */
    public NativeBannerAd(Context context, String placementId) {
        super(placementId);
    }
}
