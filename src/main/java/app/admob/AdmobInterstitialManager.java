/*
 * show() picks one of two paths by isLoaded(). Either it displays the ad preloaded by the
 * constructor, or it replaces the interstitialAd field with a fresh instance. That fresh instance
 * is loaded behind a loading dialog and raced against a 10-second timer. The dialog, the timer and
 * the waiting flag are shared only among the callbacks of that one show call.
 */
package app.admob;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;

import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.c;
import com.google.android.gms.ads.m;

import app.ads.listener.AdCloseListener;
import com.simple.ads_pro.handle.view.LoadingDialogHelper;

/**
 * Holds one interstitial for an ad unit and starts loading it on construction, so show() can
 * often display at once.
 */
public class AdmobInterstitialManager {

    private final Context context;
    private final String adUnitId;
    /**
     * Replaced in show() whenever the held ad is not loaded, so it holds the instance from the
     * most recent load.
     */
    private InterstitialAd interstitialAd;
    /**
     * Set on each waiting show() call. dismissLoadingDialog checks it because the timeout and the
     * load callbacks may each try to close it.
     */
    private Dialog loadingDialog;

    public AdmobInterstitialManager(Context context, String id) {
        this.context = context;
        this.adUnitId = id;
        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(id);
        interstitialAd.loadAd();
    }

    private void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * A ready ad is shown at once; otherwise a fresh ad is loaded under a 10-second timeout. Either
     * way closeListener gets onDismissed or onFailed.
     */
    public void show(final AdCloseListener closeListener) {
        if (interstitialAd.isLoaded()) {
            // Only e is overridden on this path, and it reports onDismissed.
            interstitialAd.setAdListener(new c() {
                @Override
                public void e() {
                    closeListener.onDismissed();
                }
            });
            interstitialAd.show();
            return;
        }

        // Turns false once the timeout has fired, so a later load is not shown.
        final boolean[] waiting = {true};
        loadingDialog = LoadingDialogHelper.createLoadingDialog(context);
        final Handler handler = new Handler();
        // After 10000 ms (10 s) without a load result, the dialog closes and the caller hears
        // onDismissed rather than onFailed.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                waiting[0] = false;
                dismissLoadingDialog();
                closeListener.onDismissed();
            }
        }, 10000);

        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(adUnitId);
        interstitialAd.setAdListener(new c() {
            @Override
            public void o() {
                // Cancelling the timer first keeps it from also calling onDismissed. If the timer
                // already fired, waiting[0] is false and the late ad is not shown.
                handler.removeCallbacksAndMessages(null);
                dismissLoadingDialog();
                if (waiting[0]) {
                    interstitialAd.show();
                }
            }

            @Override
            public void e() {
                closeListener.onDismissed();
            }

            @Override
            public void f(m adError) {
                // Cancelling the timer here keeps a later timeout from adding onDismissed after
                // onFailed.
                handler.removeCallbacksAndMessages(null);
                dismissLoadingDialog();
                closeListener.onFailed();
            }
        });
        interstitialAd.loadAd();
    }
}
