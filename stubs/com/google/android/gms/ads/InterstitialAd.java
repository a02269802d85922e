package com.google.android.gms.ads;

import android.content.Context;

import standin.AdPlaceholder;

/**
 * Stand-in for the Google Mobile Ads SDK, which no registry here serves: no network work; see
 * standin.AdPlaceholder.
 */
public final class InterstitialAd {

    private final Context context;
    private String adUnitId;
    private c listener = new c() {
    };
    private boolean loaded;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(c listener) {
        this.listener = listener;
    }

    /**
     * Unlike the SDK, loadAd takes no AdRequest and makes no network call; any non-empty ad unit
     * ID loads.
     */
    public void loadAd() {
        AdPlaceholder.load(adUnitId, () -> {
            loaded = true;
            listener.o();
        }, () -> listener.f(new m(3, "No ad unit.", "com.google.android.gms.ads", null, null)));
    }

    public boolean isLoaded() {
        return loaded;
    }

    /** A loaded ad is shown once; opening and closing go to the listener. */
    public void show() {
        if (!loaded) return;
        loaded = false;
        AdPlaceholder.showInterstitial(context, "AdMob interstitial", () -> listener.p(), () -> listener.e());
    }
}
