/*
 * Checks, under Robolectric, what each ad network that the saved config chooses shows on the
 * favourites, start and category screens, and how interstitial requests answer their callbacks.
 * Each test first saves an edited copy of the config through saveConfig, swapping the network name
 * or blanking unit ids. It then builds real activities and reads the first text found in each ad
 * view. The result field carries the latest interstitial answer from request to the assertions, so
 * requests are checked one at a time on the main looper.
 */
package com.example.aani.quotescollection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContextWrapper;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.Constants;
import app.ads.AdBannerLoader;
import app.ads.AdManager;
import app.ads.listener.AdCloseListener;
import app.ads2.InterstitialAdManager;
import app.model.AdConfig;
import app.prefs.SettingsStore;
import com.example.aani.quotescollection.activity.CategoryActivity;
import com.example.aani.quotescollection.activity.FavouriteActivity;
import com.example.aani.quotescollection.activity.HomeActivity;
import com.example.aani.quotescollection.start.StartActivity;
import com.simple.ads_pro.handle.view.AaniInterstialActivity;
import myapp.shayari.allinoneshayari.R;

/** Banner, native and interstitial ads of each network that the config names, and none. */
@Config(qualifiers = "w360dp-h800dp")
public class AdsTest extends AppTest {

    /**
     * Holds what the last request's callback passed. Null means it has not answered yet; a
     * one-element array lets the lambda in request write to it.
     */
    private final Boolean[] result = new Boolean[1];

    /**
     * Searches depth-first in child order and returns the text of the first TextView reached, or
     * null when the tree has none. An ad's first label therefore stands for the whole ad.
     */
    private static String firstText(View view) {
        if (view instanceof TextView) return ((TextView) view).getText().toString();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String text = firstText(((ViewGroup) view).getChildAt(i));
                if (text != null) return text;
            }
        }
        return null;
    }

    /** What the banner (favourites), the native ad (start) and a native-banner row (categories) show. */
    private List<String> shownAds() throws Exception {
        // The database is created before the screens that list quotes are built.
        createDatabase();
        Activity favourites = Robolectric.buildActivity(FavouriteActivity.class).setup().get();
        Activity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        Activity categories = Robolectric.buildActivity(CategoryActivity.class).setup().get();
        // Runs the tasks that the three setups posted to the main looper, so ad loads finish
        // before the containers are read.
        idle();
        // Adapter position 4 is read as the category list's native-banner row.
        RecyclerView rows = categories.findViewById(R.id.cat_recycler);
        return Arrays.asList(firstText(favourites.findViewById(R.id.adContainer)),
                firstText(start.findViewById(R.id.nativeContainer)),
                firstText(rows.findViewHolderForAdapterPosition(4).itemView));
    }

    private void request(AdManager ads) {
        // Cleared first, so a callback that never fires leaves null rather than the previous
        // answer.
        result[0] = null;
        ads.requestAd(shown -> result[0] = shown);
    }

    /** A ready ad shows, and its close lets the caller go on; the next request shows none. */
    private void interstitialShowsWhenReadyOrAfterLoading() throws Exception {
        Activity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        AdManager ads = new AdManager(start);
        // Idling before the request lets this manager finish loading, so the request below finds
        // an ad ready.
        idle();
        request(ads);
        idle();
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        // The callback stays silent while the ad is on screen.
        assertNull(result[0]);
        ((ViewGroup) ad.findViewById(android.R.id.content)).getChildAt(0).performClick();
        idle();
        assertEquals(false, result[0]);
        // The same manager answers false again at once, with no idle in between and no ad shown.
        request(ads);
        assertEquals(false, result[0]);

        // Not loaded yet: the loading dialog shows, then the ad, which closes by itself.
        request(new AdManager(start));
        assertEquals("Loading ad…", firstText(ShadowDialog.getLatestDialog().findViewById(android.R.id.content)));
        waitFor(() -> result[0] != null);
        assertEquals(false, result[0]);
    }

    @Test
    public void audienceNetworkAds() throws Exception {
        // The unedited config names FACEBOOK, so these ads come from the Audience Network; the
        // other tests swap that name for another network.
        saveConfig(c -> c);
        assertEquals(Arrays.asList("Audience Network banner", "Audience Network native ad", "Audience Network native banner"), shownAds());
        interstitialShowsWhenReadyOrAfterLoading();
    }

    @Test
    public void adMobAds() throws Exception {
        saveConfig(c -> c.replace("FACEBOOK", "ADMOB"));
        assertEquals(Arrays.asList("AdMob ad", "AdMob ad", "AdMob ad"), shownAds());
        interstitialShowsWhenReadyOrAfterLoading();
    }

    @Test
    public void aFailedInterstitialLetsTheCallerGoOn() throws Exception {
        // Blanking the AdMob interstitial unit makes the load fail. The callback then answers
        // true, where a closed ad answered false, and no dialog remains showing.
        saveConfig(c -> c.replace("\"admob-interstitial-unit\"", "\"\"").replace("FACEBOOK", "ADMOB"));
        request(new AdManager(Robolectric.buildActivity(StartActivity.class).setup().get()));
        waitFor(() -> result[0] != null);
        assertEquals(true, result[0]);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aFailedBannerFallsBackToTheHouseBanner() {
        for (String network : new String[]{"FACEBOOK", "ADMOB"}) {
            // With both networks' banner ids blank, either network's banner fails and the promoted
            // apps' banner takes its place.
            saveConfig(c -> c.replace("\"fb-banner-placement\"", "\"\"").replace("\"admob-banner-unit\"", "\"\"")
                    .replace("FACEBOOK", network));
            Activity start = Robolectric.buildActivity(StartActivity.class).setup().get();
            RelativeLayout banner = new RelativeLayout(start);
            AdBannerLoader.loadBanner(start, banner);
            // Only the next main-looper task runs, and that is enough for the fallback banner to
            // appear.
            shadowOf(Looper.getMainLooper()).runOneTask();
            assertTrue(Arrays.asList("Daily Verses", "Poem Pad").contains(firstText(banner)));
        }
    }

    /** Each manager loads and shows with its own screen; a ready ad is reloaded only once it closes. */
    @Test
    public void audienceNetworkInterstitialKeepsItsScreenAndReloadsAfterClosing() {
        saveConfig(c -> c);
        List<String> told = new ArrayList<>();
        AdCloseListener listener = new AdCloseListener() {
            @Override
            public void onFailed() {
                told.add("failed");
            }

            @Override
            public void onDismissed() {
                told.add("dismissed");
            }
        };
        Activity first = Robolectric.buildActivity(StartActivity.class).setup().get();
        // This manager loads with the Audience Network placement, and the idle below lets it
        // finish.
        InterstitialAdManager ready = new InterstitialAdManager(first, "fb-interstitial-placement");
        idle();
        ready.show(listener);
        idle();
        // Showing uses up the loaded ad. A new one is loaded only after the close, as the check
        // after the click shows.
        assertFalse(ready.interstitialAd.isAdLoaded());
        ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0).performClick();
        idle();
        // The listener hears the close exactly once, and never hears a failure.
        assertEquals(Arrays.asList("dismissed"), told);
        assertTrue(ready.interstitialAd.isAdLoaded());

        // With no ad loaded the loading dialog shows, on the screen that made this manager.
        InterstitialAdManager older = new InterstitialAdManager(first, "");
        // A second screen makes its own manager and is then destroyed. The dialog must still open
        // on the first screen, whose manager is asked to show.
        ActivityController<StartActivity> later = Robolectric.buildActivity(StartActivity.class).setup();
        new InterstitialAdManager(later.get(), "fb-interstitial-placement");
        later.destroy();
        older.show(listener);
        // The dialog's context wraps the activity, so its base context identifies the screen the
        // dialog opened on.
        assertSame(first, ((ContextWrapper) ShadowDialog.getLatestDialog().getContext()).getBaseContext());
    }

    @Test
    public void houseAdsShowThePromotedApps() throws Exception {
        // ABADS switches every placement to the app's own promotions, drawn from applist.json and
        // appdetails.json.
        saveConfig(c -> c.replace("FACEBOOK", "ABADS"));
        List<String> shown = shownAds();
        List<String> promoted = Arrays.asList("Daily Verses", "Poem Pad");
        assertTrue(promoted.contains(shown.get(0)));
        // Unlike the banners, which pick among the promoted apps, the start screen's native ad is
        // always Calm Words.
        assertEquals("Calm Words", shown.get(1));
        assertTrue(promoted.contains(shown.get(2)));

        Activity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        start.findViewById(R.id.nativeContainer).findViewById(R.id.btn_install).performClick();
        // The install button opens the Play Store link built from the promoted app's package.
        assertEquals("market://details?id=com.example.calmwords", nextStarted().getDataString());
    }

    @Test
    public void houseInterstitialInstallsOrClosesAndTellsTheCaller() {
        saveConfig(c -> c.replace("FACEBOOK", "ABADS"));
        Activity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        request(new AdManager(start));
        AaniInterstialActivity ad = follow(AaniInterstialActivity.class);
        String name = ((TextView) ad.findViewById(R.id.tv_title)).getText().toString();
        assertTrue(Arrays.asList("Daily Verses", "Poem Pad", "Calm Words").contains(name));
        // The callback waits until the house interstitial activity is closed or installs.
        assertNull(result[0]);
        ad.findViewById(R.id.iv_close).performClick();
        assertEquals(false, result[0]);
        assertTrue(ad.isFinishing());

        // The static flag is set to true again before the second request, as startApp does before
        // each test.
        AdManager.adsEnabled = true;
        request(new AdManager(start));
        ad = follow(AaniInterstialActivity.class);
        ad.findViewById(R.id.btn_install).performClick();
        // Installing opens a Play Store link for one of the promoted packages and closes the ad
        // activity.
        assertTrue(nextStarted().getDataString().startsWith("market://details?id=com.example."));
        assertTrue(ad.isFinishing());
    }

    @Test
    public void houseInterstitialWithNoPromotedAppsAnswersAtOnce() {
        saveConfig(c -> c.replace("FACEBOOK", "ABADS"));
        SettingsStore store = new SettingsStore(app);
        AdConfig config = store.getObject(Constants.CONFIG_KEY, AdConfig.class);
        // Both promoted-app lists are emptied and saved back, so the house interstitial has
        // nothing to show.
        config.setAppListItems(new ArrayList<>());
        config.setAppInfos(new ArrayList<>());
        store.putObject(Constants.CONFIG_KEY, config);

        request(new AdManager(Robolectric.buildActivity(StartActivity.class).setup().get()));
        // The answer comes synchronously, with no looper run, and no activity is started.
        assertEquals(true, result[0]);
        assertNull(nextStarted());
    }

    @Test
    public void adsOffOrNoConfigShowNothingAndLetNavigationGoOn() {
        for (boolean off : new boolean[]{true, false}) {
            // The first pass turns ads off in the config, and the second removes the config
            // altogether.
            if (off) saveConfig(c -> c.replace("\"ad_status\": \"ON\"", "\"ad_status\": \"OFF\""));
            else new SettingsStore(app).putObject(Constants.CONFIG_KEY, null);
            // Reset on each pass, so the second pass does not depend on what the first pass left
            // in the static flag.
            AdManager.adsEnabled = true;
            StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
            idle();
            // The native container gets no child in either case, yet the start button still opens
            // home.
            assertEquals(0, ((ViewGroup) start.findViewById(R.id.nativeContainer)).getChildCount());
            start.findViewById(R.id.btnStart).performClick();
            follow(HomeActivity.class);
        }
    }
}
