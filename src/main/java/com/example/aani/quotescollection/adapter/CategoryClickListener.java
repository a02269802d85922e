/*
 * Handles a tap on one category row: it keeps the adapter and row position, and requests an ad
 * whose callback opens that category.
 */
package com.example.aani.quotescollection.adapter;

import android.view.View;

class CategoryClickListener implements View.OnClickListener {
    final CategoryAdapter adapter;
    final int position;

    CategoryClickListener(CategoryAdapter a, int p) {
        adapter = a;
        position = p;
    }

    @Override
    public void onClick(View v) {
        adapter.adHelper.requestAd(new CategoryDialogCallback(this));
    }
}
