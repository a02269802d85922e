/*
 * Shows a house banner for the first promoted app in the saved config. A fresh ConfigManager
 * supplies the list, and AbadsViews builds the view from that app's fields.
 */
package app.abads;

import android.content.Context;
import android.widget.RelativeLayout;

import java.util.List;

import app.R;
import app.ads.ConfigManager;
import app.model.AppsListItem;

/**
 * The house banner: the first app of the shuffled promoted list.
 */
public class AbadsBannerLoader {

    /**
     * With no promoted apps the container is left as it is.
     */
    public static void loadBanner(Context context, RelativeLayout relativeLayout) {
        List<AppsListItem> apps = new ConfigManager(context).getAppList();
        if (apps.isEmpty()) return;
        // The empty check above keeps get(0) from throwing.
        AppsListItem app = apps.get(0);
        AbadsViews.show(context, R.layout.abads_banner, relativeLayout, app.getName(), app.getIcon(),
                app.getBanner(), app.getDescription(), app.getRating(), app.getPackageName());
    }
}
