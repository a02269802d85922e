/*
 * Lists the categories stored in the database, each with an image, and mixes native ads into the
 * list. onCreate finds the views first, then loadCategories fills the two lists, and then
 * showCategories builds the adapter from them. That order matters because showCategories reads
 * both the views and the lists. Leaving the screen by the back key or the toolbar arrow first goes
 * through an ad request.
 */
package com.example.aani.quotescollection.activity;

import android.database.Cursor;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;

import app.ads.AdBannerLoader;
import app.ads.AdManager;
import com.example.aani.quotescollection.adapter.CategoryAdapter;
import com.example.aani.quotescollection.adapter.NativeAdAdapter;
import com.example.aani.quotescollection.database.DatabaseHelper;
import com.example.aani.quotescollection.model.Category;
import myapp.shayari.allinoneshayari.R;

public class CategoryActivity extends AppCompatActivity {

    Toolbar toolbar;
    CategoryAdapter adapter;
    RecyclerView recyclerView;
    TextView emptyText;
    /**
     * Holds the image file names from the cat_img array in resource order. CategoryAdapter pairs
     * entry i with category i, so the array must follow the cursor's row order and hold at least
     * as many entries.
     */
    public ArrayList<String> categoryImages;

    DatabaseHelper dbHelper = null;
    ArrayList<Category> categories;
    AdManager adHelper;


    public void loadCategories() {
        dbHelper = new DatabaseHelper(this);
        categoryImages = new ArrayList<>();
        categories = new ArrayList<>();
        categoryImages.addAll(Arrays.<String>asList(getResources().getStringArray(R.array.cat_img)));
        Cursor cursor = dbHelper.getCategories();
        cursor.moveToFirst();
        // An empty cursor leaves categories empty, and showCategories then shows the empty text.
        if (cursor.moveToFirst()) {
            do {
                // Column 0 holds the id as text and is parsed to an int, which throws if it is not
                // numeric. Column 1 is the name.
                categories.add(new Category(Integer.parseInt(cursor.getString(0)), cursor.getString(1)));
            } while (cursor.moveToNext());
        }
        cursor.close();
    }


    public void showCategories() {

        if (categories.size() == 0) {
            recyclerView.setVisibility(View.GONE);
            emptyText.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            emptyText.setVisibility(View.GONE);

            adapter = new CategoryAdapter(this, categories, categoryImages);


            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);


            recyclerView.setLayoutManager(mLayoutManager);
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            // The wrapper inserts an ad row after every four categories. For example, eight
            // categories give ten rows, with ads at rows 4 and 9.
            NativeAdAdapter wrappedAdapter = NativeAdAdapter.Builder
                    .create(adapter)
                    .build();
            recyclerView.setAdapter(wrappedAdapter);

        }
    }

    @Override
    public void onBackPressed() {
        // finish runs once the ad flow reports back, whether or not the ad succeeded.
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
        setContentView(R.layout.activity_category);

        adHelper = new AdManager(this);
        AdBannerLoader.loadBanner(this, findViewById(R.id.adContainer));
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Category");
        setSupportActionBar(toolbar);
        toolbar.setTitleTextAppearance(this, R.style.toolbarTextAppearance);
        // To add the back arrow on the toolbar
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        recyclerView = findViewById(R.id.cat_recycler);
        emptyText = findViewById(R.id.nodata_text);

        // These calls must come after the findViewById calls above, because showCategories uses
        // recyclerView and emptyText.
        loadCategories();

        showCategories();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The toolbar arrow reuses onBackPressed, so it also waits for an ad before finishing.
        if (id == android.R.id.home) {

            // Go back to previous activity
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
