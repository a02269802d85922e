/*
 * Launch screen that decides, from the result of ConfigManager's checkForUpdate, whether the app
 * may continue. A true result with isEnabled true leads to goToStart, which requests an ad and
 * then replaces this screen with StartActivity. A true result with isEnabled false shows a dialog
 * that cannot be cancelled and can only be left by pressing back several times. A false result
 * shows a connection toast and leaves the user on this screen.
 */
package com.example.aani.quotescollection.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.dialog.PlayStoreInstallDialog;
import app.ads.AdManager;
import app.ads.ConfigManager;
import com.example.aani.quotescollection.start.StartActivity;

import myapp.shayari.allinoneshayari.R;

public class SplashActivity extends AppCompatActivity {
    /**
     * Counts back presses inside the dialog. Each press also schedules its own reset to zero 4000
     * ms later.
     */
    int backPressCount = 0;
    Context context;
    AdManager adHelper;
    ConfigManager connectionChecker;

    public void goToStart() {
        adHelper = new AdManager(this);
        adHelper.requestAd(new AdManager.Callback() {
            @Override
            public void onResult(boolean success) {
                startActivity(new Intent(SplashActivity.this, StartActivity.class));
                // finish removes the splash screen from the back stack, so pressing back from
                // StartActivity does not return here.
                finish();
            }
        });
    }

    public void checkConnectionAndStart() {

        connectionChecker.checkForUpdate(new ConfigManager.ResultCallback() {
            @Override
            public void onResult(boolean shouldOpen) {
                if (shouldOpen) {
                    if (!connectionChecker.isEnabled()) {

                        PlayStoreInstallDialog dialog = new PlayStoreInstallDialog();

                        final Dialog installDialog = dialog.createDialog(context, connectionChecker.getPrivacyUrl(), R.mipmap.ic_launcher_round);

                        // With cancelable set to false, the back key does not dismiss the dialog;
                        // only the key listener below can close it.
                        installDialog.setCancelable(false);
                        installDialog.show();

                        installDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                            @Override
                            public boolean onKey(final DialogInterface dialog, int keyCode, KeyEvent event) {
                                if (keyCode == KeyEvent.KEYCODE_BACK) {
                                    // For example, presses one to three raise the count to 3, and
                                    // the fourth press dismisses the dialog and finishes. This
                                    // only happens if the fourth press comes before the reset
                                    // scheduled by the first press; once that reset fires,
                                    // counting starts again from 0.
                                    if (backPressCount == 3) {
                                        dialog.dismiss();
                                        finish();

                                    } else {

                                        backPressCount++;
                                        Toast.makeText(SplashActivity.this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();

                                        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                backPressCount = 0;
                                            }
                                        }, 4000);
                                    }

                                }

                                // Returning false leaves the key event unconsumed, so the dialog
                                // still gets its default handling.
                                return false;
                            }
                        });
                    } else {
                        goToStart();
                    }
                } else {
                    Toast.makeText(SplashActivity.this, "Check Your Internet Connetion..", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stored for the dialog built in the callback, which needs a Context.
        context = this;
        setContentView(R.layout.activity_splash);
        connectionChecker = new ConfigManager(this);

        // Nothing else starts from onCreate; the next screen depends entirely on this callback.
        checkConnectionAndStart();

    }
}
