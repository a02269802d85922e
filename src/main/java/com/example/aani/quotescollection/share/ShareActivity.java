/*
 * Displays one saved picture from its file path and offers to share it. onCreate builds the File
 * from the imagePath extra, loads it with Glide and wires the share button to shareImage. Back and
 * the toolbar's up button wait for an AdManager request before finishing.
 */
package com.example.aani.quotescollection.share;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;

import java.io.File;

import app.ads.AdBannerLoader;
import app.ads.AdManager;
import myapp.shayari.allinoneshayari.R;

/**
 * Shows a saved picture, the "imagePath" extra, and shares it.
 */
public class ShareActivity extends AppCompatActivity {

    Toolbar toolbar;
    File image;
    AdManager adHelper;

    /**
     * Sends the picture through the app's FileProvider, with the app's name and store link.
     */
    public void shareImage() {
        // The authority is the package name plus ".provider" and must match the app's declared
        // FileProvider. A file outside that provider's configured paths makes getUriForFile throw.
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".provider", image);
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/png");
        share.putExtra(Intent.EXTRA_STREAM, uri);
        share.putExtra(Intent.EXTRA_TEXT, getString(R.string.app_name) + "\n\nOpen this Link on Play Store\n\nhttps://play.google.com/store/apps/details?id=" + getPackageName());
        // The read grant lets the receiving app open the content URI without a storage permission
        // of its own.
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(share, "Share Image"));
    }

    @Override
    public void onBackPressed() {
        // finish runs in the callback whatever the ad outcome.
        adHelper.requestAd(new AdManager.Callback() {
            @Override
            public void onResult(boolean success) {
                finish();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);

        adHelper = new AdManager(this);
        AdBannerLoader.loadBanner(this, findViewById(R.id.adContainer));
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Share");
        setSupportActionBar(toolbar);
        toolbar.setTitleTextAppearance(this, R.style.toolbarTextAppearance);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The extra must be set, because a missing imagePath gives a null path and the File
        // constructor throws.
        image = new File(getIntent().getStringExtra("imagePath"));
        Glide.with(this).load(image).into((ImageView) findViewById(R.id.share_image));
        findViewById(R.id.btnShareImage).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareImage();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
