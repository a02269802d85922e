/*
 * Shows full-screen ads from the network named in the saved config, but only on alternate
 * requests. The constructor reads the config once and prepares an AdMob or Facebook interstitial.
 * requestAd either hands off to loadAd or answers at once, and loadAd picks the network and
 * reports through Callback. The alternation flag is static, so every AdManager instance in the
 * process shares it.
 */
package app.ads;

import android.content.Context;

import app.Constants;
import app.abads.AbadsInterstitialManager;
import app.admob.AdmobInterstitialManager;
import app.ads.listener.AdCloseListener;
import app.ads2.InterstitialAdManager;
import app.model.AdConfig;
import app.prefs.SettingsStore;

public class AdManager
{
    private Context context;
    private AdmobInterstitialManager admobInterstitial;
    private InterstitialAdManager facebookInterstitial;
    /**
     * Stays null when the config is missing or OFF, because the constructor returns before
     * assigning it.
     */
    String adType;
    AdConfig config;
    // toggled after every request, so only every other request shows an ad
    public static boolean adsEnabled=true;

    public AdManager(Context context) {
        this.context = context;

        SettingsStore store=new SettingsStore(context);

        config = store.getObject(Constants.CONFIG_KEY, AdConfig.class);

        if (config != null) {
            if (config.getAdStatus().equals("OFF")) return;
            adType = config.getAdType();

            if (adType.equals("ADMOB")) {
                admobInterstitial = new AdmobInterstitialManager(context, config.getAdmobInterstitial());
            }


            if (adType.equals("FACEBOOK")) {
                facebookInterstitial = new InterstitialAdManager(context, config.getFbInterstitial());
            }


        }
    }


    /**
     * Example: with adsEnabled true, the first call runs loadAd and flips the flag to false when
     * that reports back. The second call answers false at once and flips it back to true. If
     * loadAd never calls back, the flag stays true.
     */
    public void requestAd(Callback callback){
        if (adsEnabled){
            loadAd(new Callback() {
                @Override
                public void onResult(boolean result) {
                    adsEnabled=!adsEnabled;
                    if (callback!=null){
                        callback.onResult(result);
                    }
                }
            });
        }else {
            if (callback!=null){
                callback.onResult(false);
            }
            adsEnabled=!adsEnabled;
        }
    }


    /**
     * Reports true when no config is saved, when the chosen manager is null or when the ad fails.
     * It reports false when the ad is dismissed, when the status is OFF or when the type is
     * unrecognized.
     */
    private void loadAd(Callback callback)
    {
        if (config==null){
            if (callback!=null)
                callback.onResult(true);
            return;
        }
                // This test must stay ahead of the adType comparisons. For an OFF config the
                // constructor never set adType, so comparing it would throw NullPointerException.
                if (config.getAdStatus().equals("OFF"))
                {
                    if (callback!=null)
                        callback.onResult(false);
                    return;
                }
                if (adType.equals("ADMOB"))
                {
                    if (admobInterstitial != null)
                        admobInterstitial.show(new AdCloseListener() {

                            @Override
                            public void onFailed() {
                                if (callback!=null)
                                    callback.onResult(true);
                            }

                            @Override
                            public void onDismissed() {
                                if (callback!=null)
                                    callback.onResult(false);

                            }
                        });
                    else {
                        if (callback!=null)
                            callback.onResult(true);
                    }
                }

                else if (adType.equals("FACEBOOK"))
                {
                    if (facebookInterstitial != null)
                        facebookInterstitial.show(new AdCloseListener() {
                            @Override
                            public void onFailed() {
                                if (callback!=null)
                                    callback.onResult(true);
                            }

                            @Override
                            public void onDismissed() {
                                if (callback!=null)
                                    callback.onResult(false);
                            }
                        });
                    else {
                        if (callback!=null)
                            callback.onResult(true);
                    }
                }

                else if (adType.equals("ABADS"))
                {
                    // The house network keeps no instance here; its static show is called on each
                    // request with the stored context.
                    AbadsInterstitialManager.show(this.context, new AdCloseListener() {
                        @Override
                        public void onFailed() {
                            if (callback!=null)
                                callback.onResult(true);
                        }

                        @Override
                        public void onDismissed() {
                            if (callback!=null)
                                callback.onResult(false);
                        }
                    });
                } else
                {
                    if (callback!=null)
                        callback.onResult(false);
                }
    }


     /**
      * Receives the outcome of requestAd; loadAd decides which cases give true and which give
      * false.
      */
     public interface Callback {
        void onResult(boolean b);
    }
}
