/*
 * Robolectric tests that drive the quote screens through their real views: each test builds
 * activities, taps views with performClick and checks what the app stores in its database or
 * starts next. Helpers inherited from AppTest carry the shared steps. createDatabase and
 * saveConfig prepare the data, and idle is called before list rows are read. follow is handed the
 * activity class each step must start and yields that screen, while nextStarted yields the next
 * intent the app started. Several tests depend on the order of steps within them, such as running
 * idle before reading RecyclerView rows, or pausing and resuming a screen before checking that it
 * reloaded.
 */
package com.example.aani.quotescollection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.File;

import app.ads.AdManager;
import com.example.aani.quotescollection.activity.CategoryActivity;
import com.example.aani.quotescollection.activity.EditorActivity;
import com.example.aani.quotescollection.activity.FavouriteActivity;
import com.example.aani.quotescollection.activity.HomeActivity;
import com.example.aani.quotescollection.activity.SubCategoryActivity;
import com.example.aani.quotescollection.creation.AllIMGGridActivity;
import com.example.aani.quotescollection.database.DatabaseHelper;
import com.example.aani.quotescollection.model.Category;
import com.example.aani.quotescollection.model.Quote;
import com.example.aani.quotescollection.start.ExitActivity;
import myapp.shayari.allinoneshayari.R;

/** Quotes database, Home, categories, a category's quotes and favourites. */
public class QuotesTest extends AppTest {

    /**
     * Reads the text of one view in a bound row. findViewHolderForAdapterPosition gives null for a
     * row that has not been laid out, which ends in a NullPointerException here, so callers let
     * the list fill, with idle, before asking.
     */
    private static String rowText(RecyclerView list, int position, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    /**
     * The first launch must create a database holding 5 categories. The favourite added between
     * the launches is still there after the second launch, count 1, which shows the second launch
     * did not copy the database over again.
     */
    @Test
    public void homeCreatesTheDatabaseOnceAndLaterRunsKeepIt() {
        Robolectric.buildActivity(HomeActivity.class).setup();
        DatabaseHelper db = new DatabaseHelper(app);
        assertEquals(5, db.getCategories().getCount());
        db.addFavourite(1, 1, "kept");

        Robolectric.buildActivity(HomeActivity.class).setup();
        assertEquals(1, new DatabaseHelper(app).getFavourites().getCount());
    }

    @Test
    public void aFailedDatabaseCopyIsTriedAgainOnTheNextLaunch() throws Exception {
        // A file where the database folder belongs makes the copy fail.
        File folder = app.getDatabasePath("quotes.db").getParentFile();
        // File.delete removes only an empty folder or a plain file, so this setup assumes no
        // database exists yet; if one did, createNewFile would return false and the assert would
        // stop the test.
        folder.delete();
        assertTrue(folder.createNewFile());
        // The first launch must not crash although the copy cannot write; the test makes no claim
        // about what it shows.
        Robolectric.buildActivity(HomeActivity.class).setup();
        // The delete succeeds only if the blocking plain file is still there, so no database
        // folder was written in its place; the next launch then finds the path free.
        assertTrue(folder.delete());

        // With the block gone, the second launch has to redo the copy, which the 5 categories
        // prove.
        Robolectric.buildActivity(HomeActivity.class).setup();
        assertEquals(5, new DatabaseHelper(app).getCategories().getCount());
    }

    @Test
    public void homeButtonsOpenTheirScreensAndBackOpensExit() {
        // Home stays the current activity, so each button can be pressed in turn on the same
        // instance.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.btnShayri).performClick();
        follow(CategoryActivity.class);
        home.findViewById(R.id.btnDownload).performClick();
        follow(AllIMGGridActivity.class);
        home.findViewById(R.id.btnFavorite).performClick();
        follow(FavouriteActivity.class);

        home.findViewById(R.id.btnShare).performClick();
        // Share goes through a chooser, and the text sits on the wrapped intent in EXTRA_INTENT,
        // not on the chooser itself.
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        // The message starts with the app's name and ends with the store link for the app's own
        // package.
        assertTrue(text.startsWith("All in One Shayari"));
        assertTrue(text.endsWith("https://play.google.com/store/apps/details?id=myapp.shayari.allinoneshayari"));

        // BACK on Home does not simply finish; it must start the exit screen.
        home.onBackPressed();
        follow(ExitActivity.class);
    }

    @Test
    public void categoriesListWithAnAdRowAndOpenTheirQuotes() throws Exception {
        createDatabase();
        CategoryActivity categories = Robolectric.buildActivity(CategoryActivity.class).setup().get();
        idle();
        RecyclerView list = categories.findViewById(R.id.cat_recycler);
        // Six rows for the five categories: position 4 carries view type 900, the extra row, so
        // the fifth category, Motivation, moves to position 5.
        assertEquals(6, list.getAdapter().getItemCount());
        assertEquals("Love", rowText(list, 0, R.id.sub_cat_name));
        assertEquals(900, list.getAdapter().getItemViewType(4));
        assertEquals("Motivation", rowText(list, 5, R.id.sub_cat_name));

        // Tapping a category row opens its quotes, with the category's name as the screen title.
        list.findViewHolderForAdapterPosition(5).itemView.performClick();
        SubCategoryActivity quotes = follow(SubCategoryActivity.class);
        assertEquals("Motivation", quotes.getSupportActionBar().getTitle());

        // Unlike Home, BACK here finishes the screen.
        categories.onBackPressed();
        assertTrue(categories.isFinishing());
    }

    @Test
    public void aCategorysQuotesOpenTheEditor() throws Exception {
        createDatabase();
        // Saving the config unedited gives this screen ad settings; after idle, the test expects
        // exactly one view added to adContainer.
        saveConfig(c -> c);
        Intent intent = new Intent(app, SubCategoryActivity.class).putExtra("category", new Category(1, "Love"));
        SubCategoryActivity quotes = launch(SubCategoryActivity.class, intent);
        idle();
        assertEquals(1, ((android.widget.RelativeLayout) quotes.findViewById(R.id.adContainer)).getChildCount());
        RecyclerView list = quotes.findViewById(R.id.quote_recycler);
        // Love holds five quotes in the prepared database, and the text of row 1 is checked only
        // by its start.
        assertEquals(5, list.getAdapter().getItemCount());
        assertTrue(rowText(list, 1, R.id.txt).startsWith("I wrote your name upon the rain"));

        AdManager.adsEnabled = false;
        // The tap goes to the txt view inside the row, not to the row itself.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.txt).performClick();
        EditorActivity editor = follow(EditorActivity.class);
        // The editor receives the category as well as the quote: the category's name becomes the
        // title and the quote becomes the text.
        assertEquals("Love", editor.getSupportActionBar().getTitle());
        assertTrue(((TextView) editor.findViewById(R.id.txt)).getText().toString().startsWith("I wrote your name"));

        // BACK asks for the interstitial, which shows and closes, then the screen finishes.
        quotes.onBackPressed();
        // An immediate assert would fail because isFinishing turns true only after the ad has
        // closed, so waitFor keeps checking until it holds.
        waitFor(quotes::isFinishing);
    }

    @Test
    public void favouritesFollowTheEditorAndOpenIt() throws Exception {
        createDatabase();
        ActivityController<FavouriteActivity> favourites = Robolectric.buildActivity(FavouriteActivity.class).setup();
        // With no favourites stored, the empty-state view not_found is visible.
        assertEquals(View.VISIBLE, favourites.get().findViewById(R.id.not_found).getVisibility());

        Intent intent = new Intent(app, EditorActivity.class)
                .putExtra("quote", new Quote(2, 5, "A friend is the shade"))
                .putExtra("category", new Category(2, "Friendship"));
        // Tapping fav_img in the editor stores this quote as a favourite.
        launch(EditorActivity.class, intent).findViewById(R.id.fav_img).performClick();

        // Pausing and then resuming the favourites screen, which is still open, must make it
        // reload; the test relies on that rather than starting the screen again.
        favourites.pause().resume();
        idle();
        RecyclerView list = favourites.get().findViewById(R.id.favourite_recycler);
        assertEquals(View.GONE, favourites.get().findViewById(R.id.not_found).getVisibility());
        assertEquals("A friend is the shade", rowText(list, 0, R.id.txt));
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.txt).performClick();
        AppCompatActivity editor = follow(EditorActivity.class);
        // The favourite remembers its category, so the editor opened from it is titled Friendship.
        assertEquals("Friendship", editor.getSupportActionBar().getTitle());

        // A second tap on fav_img turns the favourite off again, so after another resume the empty
        // state is back.
        editor.findViewById(R.id.fav_img).performClick();
        favourites.pause().resume();
        assertEquals(View.VISIBLE, favourites.get().findViewById(R.id.not_found).getVisibility());
    }
}
