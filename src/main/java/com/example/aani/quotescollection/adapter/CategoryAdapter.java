/*
 * Binds each category to a row that shows its name and an image loaded from the app's assets. A
 * tap becomes an ad request followed by opening SubCategoryActivity. That click path runs through
 * CategoryClickListener and CategoryDialogCallback, which read and replace this adapter's
 * package-private fields.
 */
package com.example.aani.quotescollection.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import app.ads.AdManager;
import com.example.aani.quotescollection.model.Category;
import myapp.shayari.allinoneshayari.R;

public class CategoryAdapter extends RecyclerView.Adapter {

    ArrayList<Category> categories;
    ArrayList<String> images;
    /**
     * Replaced by CategoryDialogCallback after each completed ad request.
     */
    AdManager adHelper;
    Context context;

    public CategoryAdapter(Context ctx, ArrayList<Category> categories, ArrayList<String> imagepaths) {
        adHelper = new AdManager(ctx);
        this.context = ctx;
        this.images = imagepaths;
        this.categories = categories;
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {

        CategoryViewHolder holder = (CategoryViewHolder) viewHolder;
        Category category = categories.get(position);
        // The same position indexes both lists, so images needs at least as many entries as
        // categories. Inside NativeAdAdapter this is already the data position, with ad rows
        // excluded.
        String imagePath = "file:///android_asset/category/" + images.get(position);
        holder.nameView.setText(category.getName());
        // Glide shows the placeholder drawable until the asset image has loaded.
        Glide.with(context).load(imagePath).placeholder(R.drawable.placeholder).into(holder.imageView);
        // The listener keeps this position, so a tap opens the category at that index in the list.
        holder.itemView.setOnClickListener(new CategoryClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.categories_list, parent, false);
        return new CategoryViewHolder(view);
    }

    public class CategoryViewHolder extends RecyclerView.ViewHolder {

        ImageView imageView;
        TextView nameView;

        public CategoryViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.sub_cat_img);
            nameView = view.findViewById(R.id.sub_cat_name);
        }
    }
}
