/*
 * Places a 50-dp-high Audience Network banner into a given layout and loads it, replacing whatever
 * the layout held before. The view is attached before loading, so a successful load needs no
 * callback. Only an error is passed on, to an optional AdFailureListener.
 */
package app.ads2;

import android.content.Context;
import android.widget.RelativeLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import app.AppConstants;
import app.ads.listener.AdFailureListener;

public class BannerAdLoader {

  private static String TAG = "FacebookBanner";

  public static void loadBanner(
      final Context context, String id, final RelativeLayout relativeLayout,
      AdFailureListener listener
  ) {
    if (relativeLayout.getChildCount() > 0) {
      relativeLayout.removeAllViews();
    }
    final AdView adView = new AdView(context, id, AdSize.BANNER_HEIGHT_50);
    relativeLayout.addView(adView);

    // Runs on every call and registers the device id held in AppConstants before the load starts.
    AdSettings.addTestDevice(AppConstants.testDeviceId);

    AdListener adListener = new AdListener() {
      @Override
      public void onError(Ad ad, AdError adError) {
        // The listener may be null, in which case load errors are dropped.
        if (listener != null) listener.onFailure();
      }

      @Override
      public void onAdLoaded(Ad ad) {

      }

      @Override
      public void onAdClicked(Ad ad) {

      }

      @Override
      public void onLoggingImpression(Ad ad) {

      }
    };
    adView.loadAd(adView.buildLoadAdConfig().withAdListener(adListener).build());
  }
}
