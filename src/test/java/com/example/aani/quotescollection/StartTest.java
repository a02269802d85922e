/*
 * Robolectric tests for the launch path. The splash fetches the remote config and stores it, the
 * start screen compares versions and shows ads, and the exit screen finishes on either answer.
 * Tests shape the fetch through configEdit and status before the splash is built, or seed the
 * stored config with saveConfig before building a later screen. Because the fetch and the ads
 * finish later on the main looper, tests wait with waitFor or run idle before asserting.
 */
package com.example.aani.quotescollection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.RelativeLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.Constants;
import app.ads.AdManager;
import app.model.AdConfig;
import app.prefs.SettingsStore;
import com.example.aani.quotescollection.activity.HomeActivity;
import com.example.aani.quotescollection.activity.SplashActivity;
import com.example.aani.quotescollection.start.ExitActivity;
import com.example.aani.quotescollection.start.StartActivity;
import myapp.shayari.allinoneshayari.R;

/** Remote config, splash, start screen and exit screen. */
public class StartTest extends AppTest {

    /**
     * Reads back the AdConfig that the app stored under Constants.CONFIG_KEY.
     */
    private AdConfig savedConfig() {
        return new SettingsStore(app).getObject(Constants.CONFIG_KEY, AdConfig.class);
    }

    @Test
    public void splashSavesTheFetchedConfigThenOpensTheStartScreen() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // A one-slot array lets the lambda keep the intent it polled, since a lambda cannot assign
        // to a local variable.
        final Intent[] next = new Intent[1];
        // The config names Audience Network: its interstitial shows, then closes by itself.
        waitFor(() -> (next[0] = nextStarted()) != null);

        // The stored config reflects the fetched one: ad type FACEBOOK and two shuffled app
        // entries.
        AdConfig config = savedConfig();
        assertEquals("FACEBOOK", config.getAdType());
        assertEquals(2, config.getShuffledAppListItems().size());
        assertEquals("Calm Words", config.getShuffledAppInfos().get(0).getName());
        assertEquals(StartActivity.class.getName(), next[0].getComponent().getClassName());
        // The splash finishes once it has started the start screen.
        assertTrue(splash.isFinishing());
    }

    @Test
    public void disabledAppOffersTheNewAppAndFourBackEventsClose() throws Exception {
        // With app_status set to false, the splash must not move on; instead it shows a dialog
        // that cannot be cancelled.
        configEdit = c -> c.replace("\"app_status\": true", "\"app_status\": false");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertFalse(shadowOf(dialog).isCancelable());

        dialog.findViewById(R.id.yesexit).performClick();
        Intent store = nextStarted();
        // The yes button opens the other app's store page, addressed to the Play Store package so
        // that no chooser appears.
        assertEquals("https://play.google.com/store/apps/details?id=com.example.versesnew", store.getDataString());
        assertEquals("com.android.vending", store.getPackage());

        // Each pass checks first and then sends one key event: passes 1 and 3 send DOWN, and
        // passes 2 and 4 send UP, making two full BACK presses. The splash must still be running
        // after three events and finish only after the fourth.
        for (int i = 1; i <= 4; i++) {
            assertFalse(splash.isFinishing());
            dialog.dispatchKeyEvent(new KeyEvent(i % 2 == 1 ? KeyEvent.ACTION_DOWN : KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        }
        assertTrue(splash.isFinishing());
        // Closing this way starts nothing.
        assertNull(nextStarted());
    }

    @Test
    public void serverErrorClearsTheConfigAndKeepsTheSplash() throws Exception {
        // A stored config exists before the failing fetch, so the later check shows that it was
        // overwritten.
        saveConfig(c -> c);
        status = 500;
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor(() -> "Check Your Internet Connetion..".equals(ShadowToast.getTextOfLatestToast()));

        // The key is not removed; it holds the four-letter string null.
        assertEquals("null", new SettingsStore(app).getString(Constants.CONFIG_KEY));
        assertNull(nextStarted());
        // After a failed fetch, the splash stays open and starts nothing.
        assertFalse(splash.isFinishing());
    }

    @Test
    public void startScreenOffersAnUpdateShowsANativeAdAndOpensHome() throws Exception {
        // Raising app_version from 15 to 16 in the stored config makes the start screen offer an
        // update.
        saveConfig(c -> c.replace("\"app_version\": 15", "\"app_version\": 16"));
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        idle();
        // Once idle has run, the native ad shows as one child of nativeContainer.
        assertEquals(1, ((RelativeLayout) start.findViewById(R.id.nativeContainer)).getChildCount());

        ShadowDialog.getLatestDialog().findViewById(R.id.yesexit).performClick();
        // Accepting opens the app's own store page through a market: URI, unlike the web link of
        // the disabled-app dialog.
        assertEquals("market://details?id=myapp.shayari.allinoneshayari", nextStarted().getDataString());

        // Every other request shows no ad: this one goes straight on.
        AdManager.adsEnabled = false;
        start.findViewById(R.id.btnStart).performClick();
        follow(HomeActivity.class);
    }

    @Test
    public void noUpdateIsOfferedForTheAppsOwnVersion() {
        // With the config unedited, no update dialog may appear; getLatestDialog stays null when
        // no dialog was ever shown.
        saveConfig(c -> c);
        Robolectric.buildActivity(StartActivity.class).setup();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void exitScreenLeavesOrGoesBack() {
        saveConfig(c -> c);
        ExitActivity exit = Robolectric.buildActivity(ExitActivity.class).setup().get();
        idle();
        // The exit screen also shows a native ad as one child of nativeContainer.
        assertEquals(1, ((RelativeLayout) exit.findViewById(R.id.nativeContainer)).getChildCount());
        // Both answers end the screen: No on this instance, and Yes on a fresh instance, since the
        // first one is already finishing.
        exit.findViewById(R.id.btnNo).performClick();
        assertTrue(exit.isFinishing());

        exit = Robolectric.buildActivity(ExitActivity.class).setup().get();
        exit.findViewById(R.id.btnYes).performClick();
        assertTrue(exit.isFinishing());
    }
}
