/*
 * Loads Audience Network native ads into a caller's layout and renders them with the SDK's stock
 * templates: a 120-dp native banner or a 400-dp full native ad. Each call first empties the
 * layout, then builds the ad and its listener. The rendered view is added only when the ad loads.
 * The layout is hidden on error and shown again on success. Only the full native ad reports errors
 * to the caller.
 */
package app.ads2;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;
import com.facebook.ads.NativeBannerAd;
import com.facebook.ads.NativeBannerAdView;

import app.AppConstants;
import app.ads.listener.AdErrorListener;

public class NativeAdLoader {

  public static void loadNativeBanner(Context context, String id, final RelativeLayout relativeLayout) {
    // Clearing before the load keeps a reused layout from stacking an old ad under the new one.
    if (relativeLayout.getChildCount() > 0) {
      relativeLayout.removeAllViews();
    }

    AdSettings.addTestDevice(AppConstants.testDeviceId);

    final NativeBannerAd nativeBannerAd = new NativeBannerAd(context, id);

    NativeAdListener nativeBannerListener = new NativeAdListener() {
      @Override
      public void onMediaDownloaded(Ad ad) {
      }

      @Override
      public void onError(Ad ad, AdError adError) {
        relativeLayout.setVisibility(View.GONE);
      }

      @Override
      public void onAdLoaded(Ad ad) {
        relativeLayout.setVisibility(View.VISIBLE);
        // nativeBannerAd is captured as final so the listener renders the same instance that was
        // loaded.
        View adView = NativeBannerAdView.render(context, nativeBannerAd, NativeBannerAdView.Type.HEIGHT_120);
        relativeLayout.addView(adView);
      }

      @Override
      public void onAdClicked(Ad ad) {
      }

      @Override
      public void onLoggingImpression(Ad ad) {
      }
    };

    nativeBannerAd.loadAd(nativeBannerAd.buildLoadAdConfig().withAdListener(nativeBannerListener).build());
  }

  // for big native ad
  public static void loadNativeAd(
      final Context context, String id, final RelativeLayout relativeLayout, AdErrorListener adErrorListener
  ) {
    if (relativeLayout.getChildCount() > 0) {
      relativeLayout.removeAllViews();
    }
    AdSettings.addTestDevice(AppConstants.testDeviceId);
    final NativeAd nativeAd = new NativeAd(context, id);
    NativeAdListener nativeAdListener = new NativeAdListener() {
      @Override
      public void onMediaDownloaded(Ad ad) {
      }

      @Override
      public void onError(Ad ad, AdError adError) {
        // Hiding the layout frees its space when no ad arrives, and the optional listener then
        // lets the caller react.
        relativeLayout.setVisibility(View.GONE);
        if (adErrorListener != null) {
          adErrorListener.onError();
        }
      }

      @Override
      public void onAdLoaded(Ad ad) {
        // Setting VISIBLE undoes a GONE left by an earlier failed load into the same layout.
        relativeLayout.setVisibility(View.VISIBLE);
        View adView = NativeAdView.render(context, nativeAd, NativeAdView.Type.HEIGHT_400);
        relativeLayout.addView(adView);
      }

      @Override
      public void onAdClicked(Ad ad) {
      }

      @Override
      public void onLoggingImpression(Ad ad) {
      }
    };
    nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(nativeAdListener).build());

  }

}
