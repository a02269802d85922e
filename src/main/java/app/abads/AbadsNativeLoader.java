/*
 * Fills a container with a house native ad. The big form takes the first entry of the config's app
 * groups and renders it with the native layout through AbadsViews. The smaller form reuses the
 * house banner unchanged.
 */
package app.abads;

import android.content.Context;
import android.widget.RelativeLayout;

import java.util.List;

import app.R;
import app.ads.ConfigManager;
import app.model.AppInfo;

/**
 * House native ads. With no promoted apps the container is left as it is.
 */
public class AbadsNativeLoader {

    /**
     * The big native ad, with its banner picture, from the promoted apps' details.
     */
    public static void loadNativeAd(Context context, RelativeLayout relativeLayout) {
        List<AppInfo> apps = new ConfigManager(context).getAppGroups();
        if (apps.isEmpty()) return;
        // get(0) is reached only when the list has at least one entry.
        AppInfo app = apps.get(0);
        AbadsViews.show(context, R.layout.abads_native, relativeLayout, app.getName(), app.getIcon(),
                app.getBanner(), app.getDescription(), app.getRating(), app.getPackageName());
    }

    /**
     * The smaller native banner: the house banner.
     */
    public static void loadNativeBanner(Context context, RelativeLayout relativeLayout) {
        AbadsBannerLoader.loadBanner(context, relativeLayout);
    }
}
