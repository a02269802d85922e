/*
 * Shows the quotes marked as favourites and opens one in EditorActivity when it is tapped.
 * loadFavourites rebuilds the list from a fresh cursor. showFavourites switches between the list
 * and the empty layout, building a new SubCategoryAdapter each time. onCreate runs both after
 * finding the views, and onResume runs them again. The back key and the toolbar arrow finish only
 * after an ad request reports back.
 */
package com.example.aani.quotescollection.activity;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.ads.AdBannerLoader;
import app.ads.AdManager;
import com.example.aani.quotescollection.adapter.SubCategoryAdapter;
import com.example.aani.quotescollection.database.DatabaseHelper;
import com.example.aani.quotescollection.model.Category;
import com.example.aani.quotescollection.model.Quote;
import myapp.shayari.allinoneshayari.R;

public class FavouriteActivity extends AppCompatActivity implements SubCategoryAdapter.ItemClickListener {

    RecyclerView recyclerView;
    SubCategoryAdapter adapter;
    ArrayList<Quote> favourites;
    LinearLayout emptyLayout;

    Toolbar toolbar;
    AdManager adHelper;

    DatabaseHelper dbHelper = null;

    public void loadFavourites() {
        dbHelper = new DatabaseHelper(this);
        favourites = new ArrayList<>();
        Cursor cursor = dbHelper.getFavouriteQuotes();
        cursor.moveToFirst();
        if (cursor.moveToFirst()) {
            do {
                // Column 2 becomes the Quote's first int argument, column 1 its second and column
                // 3 its text. Both int columns are parsed from strings and throw on non-numeric
                // values.
                Quote q = new Quote(Integer.parseInt(cursor.getString(2)), Integer.parseInt(cursor.getString(1)), cursor.getString(3));
                // Column 5 becomes the label, which onItemClick later reuses as the category name.
                q.setLabel(cursor.getString(5));
                favourites.add(q);

            } while (cursor.moveToNext());
        }
        cursor.close();
    }

    public void showFavourites() {

        // This also covers a reload that finds every favourite removed: the old adapter stays
        // attached, but the list is hidden.
        if (favourites.size() == 0) {
            recyclerView.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);

            // This activity is passed as the click listener, so taps come back to onItemClick.
            adapter = new SubCategoryAdapter(this, favourites, this);
            LinearLayoutManager llm = new LinearLayoutManager(this);
            recyclerView.setLayoutManager(llm);
            recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public void onItemClick(int position, Quote quote) {

        // The Category is built from the quote's id and label rather than from a separate lookup.
        // It is sent along with the quote under the keys "category" and "quote".
        Category category = new Category(quote.getQuoteId(), quote.getLabel());
        Intent intent = new Intent(this, EditorActivity.class);
        intent.putExtra("quote", quote);
        intent.putExtra("category", category);


        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        adHelper.requestAd(new AdManager.Callback() {
            @Override
            public void onResult(boolean success) {
                // Runs whether or not the ad succeeded.
                finish();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favourite);

        toolbar = findViewById(R.id.toolbar);
        adHelper = new AdManager(this);
        AdBannerLoader.loadBanner(this, findViewById(R.id.adContainer));
        toolbar.setTitle("Favourite Shayari");
        setSupportActionBar(toolbar);
        toolbar.setTitleTextAppearance(this, R.style.toolbarTextAppearance);
        // To add the back arrow on the toolbar
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        recyclerView = findViewById(R.id.favourite_recycler);
        emptyLayout = findViewById(R.id.not_found);

        loadFavourites();

        showFavourites();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {

            // The toolbar arrow takes the same ad-then-finish path as the back key.
            case android.R.id.home:
                // Go back to previous activity
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to the foreground reads the database again, so a favourite added or removed
        // while another screen was on top appears here.
        loadFavourites();
        showFavourites();
    }
}
