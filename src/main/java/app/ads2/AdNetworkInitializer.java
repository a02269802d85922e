/*
 * Starts the Audience Network SDK, skipping the call when the SDK already reports itself
 * initialized.
 */
package app.ads2;

import android.content.Context;

import com.facebook.ads.AudienceNetworkAds;

public class AdNetworkInitializer implements AudienceNetworkAds.InitListener {

  public static void initialize(Context context) {
    if (!AudienceNetworkAds.isInitialized(context)) {
      AudienceNetworkAds.buildInitSettings(context)
          .withInitListener(new AdNetworkInitializer())
          .initialize();
    }
  }

  /**
   * The init result is ignored, so a failed start is not reported to callers.
   */
  @Override
  public void onInitialized(AudienceNetworkAds.InitResult result) {
  }

}
