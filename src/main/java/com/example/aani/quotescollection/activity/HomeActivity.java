/*
 * Home screen with four buttons. Three of them open other screens after an ad request, and one
 * shares a link to the app's store page. onCreate creates the AdManager and a banner before
 * initViews, which runs the first-run database setup and then makes this activity the listener for
 * all four buttons. openActivity is the shared path: request an ad, then start the chosen screen
 * once the ad flow reports back. The back key uses the same path to open ExitActivity instead of
 * closing.
 */
package com.example.aani.quotescollection.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.AdManager;
import app.ads.AdPlacer;
import com.example.aani.quotescollection.creation.AllIMGGridActivity;
import com.example.aani.quotescollection.database.DatabaseHelper;
import com.example.aani.quotescollection.start.ExitActivity;

import java.io.IOException;

import myapp.shayari.allinoneshayari.R;

public class HomeActivity extends AppCompatActivity implements View.OnClickListener {

    DatabaseHelper dbHelper = null;
    SharedPreferences prefs;
    /**
     * Replaced after each completed ad request in openActivity, so every request after the first
     * goes through a new instance.
     */
    AdManager adHelper;
    private FrameLayout shayriButton;
    private FrameLayout downloadButton;
    private FrameLayout favoriteButton;
    private FrameLayout shareButton;


    /**
     * With no stored flag, getBoolean returns true, so the database is created once. The flag is
     * cleared only once creation has worked, so a launch after an IOException tries again.
     */
    private void checkFirstRun() {
        prefs = getSharedPreferences("quotes", MODE_PRIVATE);
        if (prefs.getBoolean("isFirstRun", true)) {

            if (!createDatabase()) return;

            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("isFirstRun", false);
            editor.commit();
        }
    }

    private void initViews() {
        shayriButton = findViewById(R.id.btnShayri);
        downloadButton = findViewById(R.id.btnDownload);
        favoriteButton = findViewById(R.id.btnFavorite);
        shareButton = findViewById(R.id.btnShare);

        checkFirstRun();

        shayriButton.setOnClickListener(this);
        downloadButton.setOnClickListener(this);
        favoriteButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
    }

    /**
     * Reports whether createDatabaseIfNeeded finished without an IOException. On failure the error
     * is only printed to the log.
     */
    public boolean createDatabase() {
        dbHelper = new DatabaseHelper(this);
        try {
            dbHelper.createDatabaseIfNeeded();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * c is started whether or not the ad succeeded, because the success flag is ignored.
     */
    public void openActivity(final Class c) {
        adHelper.requestAd(new AdManager.Callback() {
            @Override
            public void onResult(boolean success) {
                adHelper = new AdManager(HomeActivity.this);
                Intent i = new Intent(HomeActivity.this, c);
                startActivity(i);
            }
        });
    }

    @Override
    public void onBackPressed() {

        // The back key does not close this screen directly; it opens ExitActivity after an ad.
        openActivity(ExitActivity.class);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        // Must exist before initViews attaches the button listeners, because their clicks reach
        // openActivity, which uses it.
        adHelper = new AdManager(this);
        AdPlacer.showBanner(this, findViewById(R.id.ad_Container));
        initViews();
    }

    @Override
    public void onClick(View v) {
        Class c = null;

        switch (v.getId()) {
            case R.id.btnShayri:
                c = CategoryActivity.class;
                break;
            case R.id.btnDownload:
                c = AllIMGGridActivity.class;
                break;
            case R.id.btnFavorite:
                c = FavouriteActivity.class;
                break;
            // Sharing skips the ad. It builds plain text from the app name and a store link based
            // on the package name, shows the system chooser and returns before openActivity.
            case R.id.btnShare: {
                String appName = getString(R.string.app_name);
                String strAppLink = "https://play.google.com/store/apps/details?id=" + getPackageName();

                Intent share = new Intent(android.content.Intent.ACTION_SEND);
                share.setType("text/plain");
                share.putExtra(android.content.Intent.EXTRA_TEXT, appName + "\n\nOpen this Link on Play Store\n\n" + strAppLink);
                startActivity(Intent.createChooser(share, "Share Application"));
                return;
            }
            // Clicks from any other view return here, so openActivity is never called with a null
            // class.
            default:
                return;
        }

        openActivity(c);
    }
}
