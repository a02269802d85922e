package com.facebook.ads;

/**
 * Stand-in for the Audience Network SDK, which no registry here serves: no network work; see
 * standin.AdPlaceholder.
 */
public interface AdListener {
    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
