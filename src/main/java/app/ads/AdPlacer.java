/*
 * Places native ads into a given layout using the network named in the saved config. Both methods
 * reread the config on each call. They do nothing when the config is missing, when the status is
 * "OFF" or when the type is unrecognized. showBanner uses each network's native ad loader, and
 * showNativeAd uses its native banner variant.
 */
package app.ads;

import android.content.Context;
import android.widget.RelativeLayout;

import app.Constants;
import app.abads.AbadsNativeLoader;
import app.admob.AdmobNativeLoader;
import app.ads.listener.AdErrorListener;
import app.ads2.NativeAdLoader;
import app.model.AdConfig;
import app.prefs.SettingsStore;

public class AdPlacer
 {

     public static void showBanner(Context context, RelativeLayout rl)
     {
         SettingsStore store = new SettingsStore(context);

         AdConfig config = store.getObject(Constants.CONFIG_KEY, AdConfig.class);

         if (config != null) {
             if (config.getAdStatus().equals("OFF")) return;
             String adType = config.getAdType();

             if (adType.equals("ADMOB")) {
                 AdmobNativeLoader.loadNativeAd(context, config.getAdmobNative(), rl, null, true, new AdErrorListener() {
                     @Override
                     public void onError() {


                     }
                 });
             } else

             if (adType.equals("FACEBOOK")) {
                 NativeAdLoader.loadNativeAd(context, config.getFbNative(), rl, new AdErrorListener() {
                     @Override
                     public void onError() {

                     }
                 });
             }

             else if (adType.equals("ABADS")) {
                 AbadsNativeLoader.loadNativeAd(context, rl);
             }


         }


     }
         
         
     public static void showNativeAd(Context context, RelativeLayout rl)
     {


         SettingsStore store=new SettingsStore(context);

         AdConfig config = store.getObject(Constants.CONFIG_KEY, AdConfig.class);

         if (config != null) {
             if (config.getAdStatus().equals("OFF")) return;
             String adType = config.getAdType();

             if (adType.equals("ADMOB")) {
                 AdmobNativeLoader.loadNativeBanner(context, config.getAdmobNative(), rl, true, new AdErrorListener() {
                     @Override
                     public void onError() {

                     }
                 });
             }

             // This is a separate if rather than an else-if. An ADMOB type fails both this test
             // and the ABADS one, so only one loader runs per call.
             if (adType.equals("FACEBOOK")) {
                 // This Facebook call takes no error listener, so a failed load reports nothing
                 // back here.
                 NativeAdLoader.loadNativeBanner(context, config.getFbNative(), rl);
             }


             else if (adType.equals("ABADS")) {
                 AbadsNativeLoader.loadNativeBanner(context, rl);
             }
         }

     }
}
