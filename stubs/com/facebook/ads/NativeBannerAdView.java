package com.facebook.ads;

import android.content.Context;
import android.view.View;

import standin.AdPlaceholder;

/**
 * Stand-in for the Audience Network SDK, which no registry here serves: no network work; see
 * standin.AdPlaceholder.
 */
public class NativeBannerAdView {

    public enum Type {
        HEIGHT_120(120);

        final int heightDp;

        Type(int heightDp) {
            this.heightDp = heightDp;
        }
    }

    /**
     * Ignores the ad; the SDK renders the ad's content.
     */
    public static View render(Context context, NativeBannerAd ad, Type type) {
        return AdPlaceholder.view(context, "Audience Network native banner", type.heightDp);
    }
}
