/*
 * Shows a full-screen ad for one app picked at random from the stored ad config, in one of two
 * randomly chosen layouts. onCreate reads the config and finishes early when it is missing,
 * switched off or holds no apps; otherwise it stores the chosen item in ad and calls a layout
 * method. Each layout method inflates its layout, binds views and fills text, rating and images.
 * The install button opens the app's store page, and the close controls end the screen and notify
 * the AdCloseListener given to setCloseListener.
 */
package com.simple.ads_pro.handle.view;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatRatingBar;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.MemoryPolicy;

import app.Constants;
import app.R;
import app.model.AdConfig;
import app.model.AppsListItem;
import app.prefs.SettingsStore;
import ads.library.core.util.helper.ActivitySetup;
import app.ads.listener.AdCloseListener;

import java.util.Random;

public class AaniInterstialActivity extends AppCompatActivity implements View.OnClickListener{
    AppsListItem ad;
    AlertDialog  dialog;
    private ImageView  iconImage,bannerImage,closeImage;
    AdCloseListener listener;
    private TextView titleView, subtitleView, subdescriptionView;
    private AppCompatButton closeButton,installButton;
    private AppCompatRatingBar ratingBar;
    private void showLayoutOne() {
        setContentView(R.layout.interstial_1);
        bindViews();
            try {
                // NO_STORE keeps the loaded bitmaps out of Picasso's memory cache, and the
                // placeholder shows until each image arrives. Any exception here is swallowed, so
                // the text fields below are still filled.
                Picasso.get().load(ad.getBanner()).memoryPolicy(MemoryPolicy.NO_STORE).placeholder(R.drawable.defautplaceholder).into(bannerImage);
                Picasso.get().load(ad.getIcon()).memoryPolicy(MemoryPolicy.NO_STORE).placeholder(R.drawable.defautplaceholder).into(iconImage);
            }catch (Exception e){}
        titleView.setText(ad.getName());
        subtitleView.setText(ad.getName());
        subdescriptionView.setText(ad.getDescription());
        ratingBar.setRating(ad.getRating());
        closeImage.setOnClickListener(this);
        installButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
    }
    private void showLayoutTwo() {


        setContentView(R.layout.interstial_2);
        bindViews();
        titleView.setText(ad.getName());
        subtitleView.setText(ad.getName());
        subdescriptionView.setText(ad.getDescription());
        ratingBar.setRating(ad.getRating());
        installButton.setOnClickListener(this);
        try {
            // The images load last here, after the text and rating are set, and failures are
            // ignored just as in the first layout.
            Picasso.get().load(ad.getBanner()).memoryPolicy(MemoryPolicy.NO_STORE).placeholder(R.drawable.defautplaceholder).into(bannerImage);
            Picasso.get().load(ad.getIcon()).memoryPolicy(MemoryPolicy.NO_STORE).placeholder(R.drawable.defautplaceholder).into(iconImage);
        }catch (Exception z){}

    }
    /**
     * Must run after setContentView, because findViewById searches only the current content view.
     * btn_close may be absent from a layout, so only that listener is guarded against null.
     */
    void bindViews(){
        installButton = findViewById(R.id.btn_install);
        closeImage=findViewById(R.id.iv_close);
        subdescriptionView = findViewById(R.id.tv_subdescription);
        subtitleView = findViewById(R.id.tv_subtitle);
        ratingBar=findViewById(R.id.app_start);
        titleView = findViewById(R.id.tv_title);
        iconImage = findViewById(R.id.iv_icon);
        bannerImage = findViewById(R.id.iv_banner);

        closeButton = findViewById(R.id.btn_close);
        closeImage.setOnClickListener(this);
        installButton.setOnClickListener(this);

        if (null != closeButton)
            closeButton.setOnClickListener(this);
    }

    /**
     * The listener is notified on back, close image and close button; the install branch finishes
     * without calling it.
     */
    public void setCloseListener(AdCloseListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBackPressed() {
        // The default back handling finishes the activity before the listener is told.
        super.onBackPressed();
        if (listener != null)
            listener.onDismissed();
    }
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_close) {
            if (null != listener)
                listener.onDismissed();

        }else if (v.getId()==R.id.btn_install){
            String packageName = ad.getPackageName();
            try {
                // The market scheme targets the store app; if no activity handles it, the web URL
                // for the same package opens instead, e.g. package x.y gives details?id=x.y.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
            } catch (ActivityNotFoundException anfe) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
            }

        }else if (v.getId() == R.id.btn_close) {
            finish();
            if (null != listener)
                listener.onDismissed();
            return;
        }else {
            return;
        }
        // Only the close-image and install branches fall through to here; the close button has
        // already finished and unknown ids return without closing.
        finish();

        return;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features and flags are set before super.onCreate and any setContentView, since
        // requestWindowFeature must precede adding content.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        ActivitySetup.apply(AaniInterstialActivity.this);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        AdConfig adConfig =new SettingsStore(this).getObject(Constants.CONFIG_KEY,AdConfig.class);
        if (adConfig == null){
            finish();
            return;
        }
        // The status string is compared case-sensitively, so only exactly "OFF" closes the screen.
        if(adConfig.getAdStatus().equals("OFF")){
            finish();
            return;
        }
        int max = adConfig.getAllAppItems().size() - 1;
        int rndnum = 0;
        try {
                // For 3 apps, max is 2 and nextInt(3) yields 0 to 2. For 0 apps, max is -1,
                // nextInt(0) throws and is caught, leaving rndnum at 0, and the size check below
                // then finishes before get is reached.
                rndnum = rndnum + new Random().nextInt((max - 0) + 1);
        }catch (Exception e){}
        if (adConfig.getAllAppItems().size()<=0){
            finish();
            return;
        }
        ad = adConfig.getAllAppItems().get(rndnum);
        int max1 = 1;
        int rndnum1 = 0;
        // nextInt(2) yields 0 or 1, so each layout is chosen about half the time.
        rndnum1 = rndnum1 + new Random().nextInt((max1 - 0) + 1);
        if (rndnum1 == 0) {
            showLayoutOne();
        } else {
            showLayoutTwo();
        }
    }
    @Override
    protected void onPause() {
        if (dialog != null)
            if (dialog.isShowing())
                dialog.dismiss();
        super.onPause();
    }
    @Override
    protected void onResume() {
        super.onResume();
    }
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The hide flags are reapplied each time focus returns, so the status and navigation bars
        // stay hidden after the window regains the front.
        if (hasFocus) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);
        }
    }
}
