/*
 * Loads native express ads of two heights into a container. Both public entry points pass their
 * height to one private load, which clears the container and shows an optional loading view. The
 * ad view is added only once its listener's o callback fires. On f, the loading view is hidden,
 * the container is hidden if asked, and the error listener is told.
 */
package app.admob;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.NativeExpressAdView;
import com.google.android.gms.ads.c;
import com.google.android.gms.ads.m;

import app.ads.listener.AdErrorListener;

public class AdmobNativeLoader {

    /**
     * Loads a 120dp-high native banner into the container and replaces earlier content.
     */
    public static void loadNativeBanner(
            Context context, String id, RelativeLayout relativeLayout, boolean hideOnError,
            AdErrorListener adErrorListener
    ) {
        load(context, id, relativeLayout, null, 120, hideOnError, adErrorListener);
    }

    // for big native ad
    public static void loadNativeAd(
            Context context, String id, RelativeLayout relativeLayout, View loadingView,
            boolean hideOnError, AdErrorListener adErrorListener
    ) {
        // The big form passes a loading view and 300 dp, while the banner form passes none and 120
        // dp.
        load(context, id, relativeLayout, loadingView, 300, hideOnError, adErrorListener);
    }

    /**
     * The ad is added once it has loaded. loadingView, when given, shows until then; a failed load
     * hides the container when hideOnError is set and then notifies adErrorListener.
     */
    private static void load(
            Context context, String id, final RelativeLayout relativeLayout, final View loadingView,
            int heightDp, final boolean hideOnError, final AdErrorListener adErrorListener
    ) {
        // Old content goes before the load starts, and the new ad view is added only after o.
        if (relativeLayout.getChildCount() > 0) {
            relativeLayout.removeAllViews();
        }
        if (loadingView != null) {
            loadingView.setVisibility(View.VISIBLE);
        }
        final NativeExpressAdView adView = new NativeExpressAdView(context, heightDp);
        adView.setAdUnitId(id);
        adView.setAdListener(new c() {
            @Override
            public void o() {
                if (loadingView != null) {
                    loadingView.setVisibility(View.GONE);
                }
                // Making the container visible before adding undoes a hide left by an earlier
                // failed call with hideOnError.
                relativeLayout.setVisibility(View.VISIBLE);
                relativeLayout.addView(adView);
            }

            @Override
            public void f(m adError) {
                if (loadingView != null) {
                    loadingView.setVisibility(View.GONE);
                }
                // Without hideOnError the container stays visible but empty after the clearing
                // above.
                if (hideOnError) {
                    relativeLayout.setVisibility(View.GONE);
                }
                if (adErrorListener != null) {
                    adErrorListener.onError();
                }
            }
        });
        adView.loadAd();
    }
}
