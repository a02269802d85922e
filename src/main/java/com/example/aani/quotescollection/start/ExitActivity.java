/*
 * Shows the exit prompt layout, puts an ad into its native container through AdPlacer.showBanner,
 * and wires the two buttons.
 */
package com.example.aani.quotescollection.start;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.AdPlacer;
import myapp.shayari.allinoneshayari.R;

/**
 * Asks before leaving, with a native ad.
 */
public class ExitActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit);

        AdPlacer.showBanner(this, findViewById(R.id.nativeContainer));
        // Yes closes every screen of the app; no returns to Home, which is still beneath.
        findViewById(R.id.btnYes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finishAffinity finishes this activity and every activity below it in the task
                // that shares its affinity.
                finishAffinity();
            }
        });
        findViewById(R.id.btnNo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
