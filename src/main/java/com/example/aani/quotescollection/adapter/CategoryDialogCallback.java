/*
 * Runs when the ad request from a category tap finishes, succeeded or not, and opens
 * SubCategoryActivity with the tapped category.
 */
package com.example.aani.quotescollection.adapter;

import android.content.Intent;

import app.ads.AdManager;
import com.example.aani.quotescollection.activity.SubCategoryActivity;

class CategoryDialogCallback implements AdManager.Callback {
    final CategoryClickListener listener;

    CategoryDialogCallback(CategoryClickListener l) {
        listener = l;
    }

    @Override
    public void onResult(boolean success) {
        // Puts a new AdManager on the adapter before navigating, so the next tap uses a new
        // instance.
        listener.adapter.adHelper = new AdManager(listener.adapter.context);
        Intent i = new Intent(listener.adapter.context, SubCategoryActivity.class);
        // The category is read from the adapter's list at the stored position.
        i.putExtra("category", listener.adapter.categories.get(listener.position));
        listener.adapter.context.startActivity(i);
    }
}
