/*
 * Puts one banner ad view into a container, starts its load, and forwards what its listener's f
 * callback receives to an optional AdFailureListener.
 */
package app.admob;

import android.content.Context;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.c;
import com.google.android.gms.ads.i_2;
import com.google.android.gms.ads.m;

import app.ads.listener.AdFailureListener;

public class AdmobBannerLoader {

    /**
     * Replaces whatever the container holds with one banner and starts loading it; listener may
     * be null.
     */
    public static void loadBanner(
            final Context context, String id, final RelativeLayout relativeLayout,
            final AdFailureListener listener
    ) {
        // Clearing first leaves the new view as the container's only child on repeated calls.
        if (relativeLayout.getChildCount() > 0) {
            relativeLayout.removeAllViews();
        }
        final i_2 adView = new i_2(context);
        adView.setAdUnitId(id);
        relativeLayout.addView(adView);

        // The listener is attached before loadAd, so no load result can arrive without it. Only f
        // is overridden, so other callbacks do nothing here.
        adView.setAdListener(new c() {
            @Override
            public void f(m adError) {
                // Only load errors reach the caller.
                if (listener != null) listener.onFailure();
            }
        });
        adView.loadAd();
    }
}
