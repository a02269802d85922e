package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

import standin.AdPlaceholder;

/**
 * Stand-in for the Google Mobile Ads SDK, which no registry here serves: no network work; see
 * standin.AdPlaceholder.
 */
public class k_2 extends FrameLayout {

    /** Holds the ad's video controller. */
    protected final Controller a = new Controller();
    private final int heightDp;
    private String adUnitId;
    private c listener = new c() {
    };

    /**
     * heightDp is the ad's height; 0 gives a banner's 50.
     */
    public k_2(Context context, int heightDp) {
        super(context);
        this.heightDp = heightDp == 0 ? 50 : heightDp;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(c listener) {
        this.listener = listener;
    }

    public void loadAd() {
        AdPlaceholder.load(adUnitId, () -> {
            removeAllViews();
            addView(AdPlaceholder.view(getContext(), "AdMob ad", heightDp));
            listener.o();
        }, () -> listener.f(new m(3, "No ad unit.", "com.google.android.gms.ads", null, null)));
    }

    public static final class Controller {
        private final s videoController = new s();

        public s w() {
            return videoController;
        }
    }
}
