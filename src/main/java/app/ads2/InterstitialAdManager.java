package app.ads2;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import app.AppConstants;
import app.ads.listener.AdCloseListener;
import com.simple.ads_pro.handle.view.LoadingDialogHelper;

/**
 * Holds one interstitial for a placement and starts loading it on construction, so show() can
 * often display at once.
 */
public class InterstitialAdManager {

  public static String TAG = "FacebookInterstitial";

  public InterstitialAd interstitialAd;
  private InterstitialAdListener listener;
  /**
   * The context this manager was constructed with; show() loads and shows with it.
   */
  public Context context;
  private String placementId = "";
  /**
   * Set once the first load reports success; show() asks the ad itself through isAdLoaded()
   * instead.
   */
  boolean loaded;
  private Dialog loadingDialog;
  /** The caller of the latest show(), whom a shown ad tells when it closes. */
  private AdCloseListener shownCloseListener;

  public InterstitialAdManager(Context context, String id) {
    this.context = context;
    placementId = id;

    interstitialAd = new InterstitialAd(context, id);

    AdSettings.addTestDevice(AppConstants.testDeviceId);
    listener = new InterstitialAdListener() {
      @Override
      public void onInterstitialDisplayed(Ad ad) {
      }

      @Override
      public void onInterstitialDismissed(Ad ad) {
        // The preloaded ad was shown: its caller goes on, then the next ad starts loading.
        shownCloseListener.onDismissed();
        interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(this).build());
      }

      @Override
      public void onError(Ad ad, AdError adError) {

      }

      @Override
      public void onAdLoaded(Ad ad) {
        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
          loaded = true;
        }
      }

      @Override
      public void onAdClicked(Ad ad) {
      }

      @Override
      public void onLoggingImpression(Ad ad) {
      }
    };
    AdSettings.addTestDevice(AppConstants.testDeviceId);
    interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(listener).build());
  }


  /**
   * A ready ad is shown at once; otherwise a fresh ad is loaded under a 10-second timeout. Either
   * way closeListener gets onDismissed or onFailed.
   */
  public void show(final AdCloseListener closeListener) {
    // Whichever ad shows, its dismissal goes to this caller.
    shownCloseListener = closeListener;
    //check if its loaded and preloaded
    if (interstitialAd.isAdLoaded()) {
      // The ad reports to the listener it was loaded with, which tells this caller when it closes.
      interstitialAd.show();
    } else {
      // One-element array so the timeout runnable and the listener share a mutable flag; it turns
      // false once the timeout has fired.
      final boolean[] beforeTimeout = {true};

      loadingDialog = LoadingDialogHelper.createLoadingDialog(context);

      // Initialize a handler
      final Handler handler = new Handler();
      // If nothing has happened after 10 s, the caller is released with onDismissed. A later
      // onAdLoaded then skips show() because beforeTimeout[0] is false.
      handler.postDelayed(new Runnable() {
        @Override
        public void run() {
          // Dismiss the loading dialog
          beforeTimeout[0] = false;
          if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
          }
          closeListener.onDismissed();
        }
      }, 10000); // 10,000 milliseconds = 10 seconds

      // The unloaded ad is replaced, so the field and this listener refer to the same new ad.
      interstitialAd = new InterstitialAd(context, placementId);


      // Each callback first cancels the pending timeout, so it cannot send onDismissed after an
      // outcome was already reported.
      listener = new InterstitialAdListener() {
        @Override
        public void onInterstitialDisplayed(Ad ad) {
          // Interstitial ad displayed callback
          handler.removeCallbacksAndMessages(null);

          if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
          }

        }

        @Override
        public void onInterstitialDismissed(Ad ad) {
          handler.removeCallbacksAndMessages(null);
          // Interstitial dismissed callback
          if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
          }
          // The latest show()'s caller: this one's, or a later one's that found this ad ready.
          shownCloseListener.onDismissed();
        }

        @Override
        public void onError(Ad ad, AdError adError) {
          handler.removeCallbacksAndMessages(null);
          // Ad error callback
          if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
          }
          // After the timeout the caller has already gone on.
          if (beforeTimeout[0]) closeListener.onFailed();

        }

        @Override
        public void onAdLoaded(Ad ad) {
          handler.removeCallbacksAndMessages(null);
          // Interstitial ad is loaded and ready to be displayed
          if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
          }

          // A missing or invalidated ad reports onFailed, unless the timeout has already released
          // the caller. A valid one is shown only if the timeout has not fired, and its dismissal
          // later reports onDismissed.
          if (interstitialAd != null && interstitialAd.isAdLoaded() && !interstitialAd.isAdInvalidated()) {
            // Show only if the timeout has not fired yet
            if (beforeTimeout[0]) {
              if (interstitialAd.isAdLoaded()) {
                interstitialAd.show();
              }
            }
          } else if (beforeTimeout[0]) {
            // Ad missing, not loaded or invalidated
            closeListener.onFailed();
          }
        }

        @Override
        public void onAdClicked(Ad ad) {
          // Ad clicked callback
        }

        @Override
        public void onLoggingImpression(Ad ad) {
          // Ad impression logged callback
        }
      };

      // Load the interstitial ad
      interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(listener).build());
    }
  }

}
