package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

import standin.AdPlaceholder;

/**
 * Stand-in for the Audience Network SDK, which no registry here serves: no network work; see
 * standin.AdPlaceholder.
 */
public class AdView extends FrameLayout implements Ad {

    private final String placementId;
    private final AdSize adSize;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
        this.adSize = adSize;
    }

    public LoadAdConfig.Builder<AdListener> buildLoadAdConfig() {
        return new LoadAdConfig.Builder<>();
    }

    /**
     * Only onAdLoaded or onError reach the listener here; the SDK also reports clicks and
     * impressions.
     */
    public void loadAd(LoadAdConfig<AdListener> config) {
        AdPlaceholder.load(placementId, () -> {
            addView(AdPlaceholder.view(getContext(), "Audience Network banner", adSize.heightDp));
            config.listener.onAdLoaded(this);
        }, () -> config.listener.onError(this, new AdError()));
    }
}
