package com.facebook.ads;

import android.content.Context;

import standin.AdPlaceholder;

/**
 * Stand-in for the Audience Network SDK, which no registry here serves: no network work; see
 * standin.AdPlaceholder.
 */
public class InterstitialAd implements Ad {

    private final Context context;
    private final String placementId;
    private InterstitialAdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public LoadAdConfig.Builder<InterstitialAdListener> buildLoadAdConfig() {
        return new LoadAdConfig.Builder<>();
    }

    /**
     * The listener of the latest load hears every later event, those of a shown ad included.
     */
    public void loadAd(LoadAdConfig<InterstitialAdListener> config) {
        listener = config.listener;
        AdPlaceholder.load(placementId, () -> {
            loaded = true;
            listener.onAdLoaded(this);
        }, () -> listener.onError(this, new AdError()));
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    /**
     * Always false here; the SDK returns true once a loaded ad has expired.
     */
    public boolean isAdInvalidated() {
        return false;
    }

    /**
     * A loaded ad is shown once; false when none is loaded.
     */
    public boolean show() {
        if (!loaded) return false;
        loaded = false;
        // No impression or click callbacks follow here, unlike the SDK.
        AdPlaceholder.showInterstitial(context, "Audience Network interstitial",
                () -> listener.onInterstitialDisplayed(this), () -> listener.onInterstitialDismissed(this));
        return true;
    }
}
