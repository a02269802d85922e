/*
 * Lists one category's verses. onCreate reads the Category extra, titles the toolbar with its
 * name, and loads its quotes from DatabaseHelper. The quotes are shown through SubCategoryAdapter
 * wrapped by NativeAdAdapter, with a banner in the ad container. Tapping a verse, pressing back or
 * pressing up first goes through AdManager.requestAd, and the next step runs in its callback.
 */
package com.example.aani.quotescollection.activity;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.ads.AdBannerLoader;
import app.ads.AdManager;
import com.example.aani.quotescollection.adapter.NativeAdAdapter;
import com.example.aani.quotescollection.adapter.SubCategoryAdapter;
import com.example.aani.quotescollection.database.DatabaseHelper;
import com.example.aani.quotescollection.model.Category;
import com.example.aani.quotescollection.model.Quote;
import myapp.shayari.allinoneshayari.R;

/**
 * The verses of the category passed as the "category" extra.
 */
public class SubCategoryActivity extends AppCompatActivity implements SubCategoryAdapter.ItemClickListener {

    Toolbar toolbar;
    RecyclerView recyclerView;
    Category category;
    ArrayList<Quote> quotes;
    AdManager adHelper;

    /**
     * Reads column 0 as the quote id, column 1 as the category id and column 2 as the text.
     */
    public void loadQuotes() {
        quotes = new ArrayList<>();
        Cursor cursor = new DatabaseHelper(this).getQuotes(category.getId());
        if (cursor.moveToFirst()) {
            do {
                // The Quote constructor takes the category id first, so column 1 is passed before
                // column 0. For example, a row (5, 2, text) becomes categoryId 2 and quoteId 5.
                quotes.add(new Quote(cursor.getInt(1), cursor.getInt(0), cursor.getString(2)));
            } while (cursor.moveToNext());
        }
        // With no rows, moveToFirst is false and the list stays empty. The cursor is closed either
        // way.
        cursor.close();
    }

    /**
     * The editor opens after the ad request reports, whatever the outcome.
     */
    @Override
    public void onItemClick(int position, final Quote quote) {
        adHelper.requestAd(new AdManager.Callback() {
            @Override
            public void onResult(boolean success) {
                // A fresh AdManager replaces the used one before the editor opens, so the next tap
                // or back press asks a new instance.
                adHelper = new AdManager(SubCategoryActivity.this);
                Intent intent = new Intent(SubCategoryActivity.this, EditorActivity.class);
                intent.putExtra("quote", quote);
                intent.putExtra("category", category);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back waits for the ad request to report, and finish runs whatever the outcome. The
        // toolbar's up button routes here too.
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
        setContentView(R.layout.activity_sub_category);

        adHelper = new AdManager(this);
        AdBannerLoader.loadBanner(this, findViewById(R.id.adContainer));
        // The extra must be present, since its name is used right below and its id in loadQuotes.
        category = (Category) getIntent().getSerializableExtra("category");
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(category.getName());
        setSupportActionBar(toolbar);
        toolbar.setTitleTextAppearance(this, R.style.toolbarTextAppearance);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        loadQuotes();
        recyclerView = findViewById(R.id.quote_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(NativeAdAdapter.Builder
                .create(new SubCategoryAdapter(this, quotes, this))
                .build());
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
