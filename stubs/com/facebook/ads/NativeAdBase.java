package com.facebook.ads;

import standin.AdPlaceholder;

/**
 * Stand-in for the Audience Network SDK, which no registry here serves: no network work; see
 * standin.AdPlaceholder.
 */
public abstract class NativeAdBase implements Ad {

    private final String placementId;

    NativeAdBase(String placementId) {
        this.placementId = placementId;
    }

    public LoadAdConfig.Builder<NativeAdListener> buildLoadAdConfig() {
        return new LoadAdConfig.Builder<>();
    }

    public void loadAd(LoadAdConfig<NativeAdListener> config) {
        // onMediaDownloaded is never called here, unlike in the SDK.
        AdPlaceholder.load(placementId, () -> config.listener.onAdLoaded(this),
                () -> config.listener.onError(this, new AdError()));
    }
}
