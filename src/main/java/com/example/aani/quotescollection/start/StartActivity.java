/*
 * Shows a banner in the native container, offers an update dialog when the saved config names a
 * newer version than the one kept in settings, and sends the start button through an ad request
 * before it opens the home screen. onCreate builds the AdManager that openHome uses, so openHome
 * can only run after onCreate.
 */
package com.example.aani.quotescollection.start;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.AppConstants;
import app.ads.AdManager;
import app.ads.AdPlacer;
import app.ads.ConfigManager;
import app.dialog.UpdateDialog;
import app.prefs.SettingsStore;
import com.example.aani.quotescollection.activity.HomeActivity;
import myapp.shayari.allinoneshayari.R;

/**
 * The screen after the splash: a native ad and the way into the app.
 */
public class StartActivity extends AppCompatActivity {

    AdManager adHelper;

    /**
     * Home opens after the ad request reports, and this screen stays beneath it.
     */
    public void openHome() {
        // Home opens whatever flag the callback passes. Before that, a new AdManager replaces the
        // one that made this request, so a later tap asks through a fresh manager.
        adHelper.requestAd(new AdManager.Callback() {
            @Override
            public void onResult(boolean success) {
                adHelper = new AdManager(StartActivity.this);
                startActivity(new Intent(StartActivity.this, HomeActivity.class));
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);

        adHelper = new AdManager(this);
        AdPlacer.showBanner(this, findViewById(R.id.nativeContainer));
        findViewById(R.id.btnStart).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openHome();
            }
        });

        // AppClassUtils saves the app's own version code at start; a newer one in the config
        // offers the update.
        if (new ConfigManager(this).getUpdateVersion() > new SettingsStore(this).getInt(AppConstants.PREF_KEY)) {
            new UpdateDialog().createDialog(this, R.mipmap.ic_launcher_round).show();
        }
    }
}
