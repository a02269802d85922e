/*
 * Loads a banner into the given layout from whichever ad network the saved config names. The
 * config is read fresh from preferences on each call. A missing config, an "OFF" status or an
 * unrecognized type leaves the layout untouched.
 */
package app.ads;

import android.content.Context;
import android.widget.RelativeLayout;

import app.Constants;
import app.abads.AbadsBannerLoader;
import app.admob.AdmobBannerLoader;
import app.ads.listener.AdFailureListener;
import app.ads2.BannerAdLoader;
import app.model.AdConfig;
import app.prefs.SettingsStore;

public class AdBannerLoader
{
    public static void loadBanner(Context context, RelativeLayout rl) {


        SettingsStore store=new SettingsStore(context);

        AdConfig config = store.getObject(Constants.CONFIG_KEY, AdConfig.class);

        if (config != null) {
            // Status is tested before the type, so an OFF config never reaches the type branches.
            if (config.getAdStatus().equals("OFF")) return;
            String adType = config.getAdType();

            if (adType.equals("ADMOB")) {
                // a failed load falls back to the house banner, which has no failure to retry
                AdmobBannerLoader.loadBanner(context, config.getAdmobBanner(),rl, new AdFailureListener() {
                    @Override
                    public void onFailure() {
                        AbadsBannerLoader.loadBanner(context, rl);
                    }
                });
            }
            else if (adType.equals("FACEBOOK")) {
                // A Facebook failure also falls back to the house banner.
                BannerAdLoader.loadBanner(context, config.getFbBanner(),rl, new AdFailureListener() {
                    @Override
                    public void onFailure() {
                        AbadsBannerLoader.loadBanner(context, rl);
                    }
                });
            }
            else if (adType.equals("ABADS")) {
                // The house network is called directly with no failure listener, so nothing
                // follows a failed load here.
                AbadsBannerLoader.loadBanner(context, rl);
            }
        }

        }
}
