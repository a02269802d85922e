/*
 * Builds the view for one house ad. It inflates the given layout, writes the app's name,
 * description and rating, and loads the icon with Picasso. It also loads the banner picture where
 * the layout has a slot for it, and wires the install button to openStore. Both house loaders call
 * show with an app's fields.
 */
package app.abads;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import app.R;

/**
 * Fills a house-ad layout with one promoted app of the saved config.
 */
class AbadsViews {

    /**
     * Replaces the container's content with the layout filled from the app. The banner picture is
     * set only where the layout has one; install opens the app's store page.
     */
    static void show(final Context context, int layout, RelativeLayout container, String name,
                     String icon, String banner, String description, int rating, final String packageName) {
        // Clearing first means repeated calls leave one ad in the container, not a stack of them.
        container.removeAllViews();
        // With attachToRoot false the view gets the container's layout params but is added only
        // after it is filled and the container is made visible.
        View view = LayoutInflater.from(context).inflate(layout, container, false);
        ((TextView) view.findViewById(R.id.tv_title)).setText(name);
        ((TextView) view.findViewById(R.id.tv_subdescription)).setText(description);
        ((RatingBar) view.findViewById(R.id.app_start)).setRating(rating);
        Picasso.get().load(icon).placeholder(R.drawable.defautplaceholder).into((ImageView) view.findViewById(R.id.iv_icon));
        // findViewById returns null when the layout has no iv_banner, and then no banner picture
        // is loaded.
        ImageView bannerImage = view.findViewById(R.id.iv_banner);
        if (bannerImage != null) {
            Picasso.get().load(banner).placeholder(R.drawable.defautplaceholder).into(bannerImage);
        }
        view.findViewById(R.id.btn_install).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openStore(context, packageName);
            }
        });
        container.setVisibility(View.VISIBLE);
        container.addView(view);
    }

    /**
     * The store app when one is there, else the store's web page.
     */
    static void openStore(Context context, String packageName) {
        // A market URI opens in an installed store app. With none, startActivity throws
        // ActivityNotFoundException and the web address is opened instead.
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }
}
