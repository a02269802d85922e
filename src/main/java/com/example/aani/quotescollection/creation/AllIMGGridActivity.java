/*
 * Shows the PNG pictures in the app-named folder of external storage as a three-column grid, or an
 * empty-state text when there are none. loadImages fills the images list, which the inner
 * ImageAdapter reads for count and binding. A tap goes through AdManager.requestAd and then opens
 * ShareActivity with the file's absolute path. Back and up also wait for an ad request before
 * finishing.
 */
package com.example.aani.quotescollection.creation;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import app.ads.AdBannerLoader;
import app.ads.AdManager;
import com.example.aani.quotescollection.share.ShareActivity;
import myapp.shayari.allinoneshayari.R;

/**
 * The pictures saved from the editor, newest first.
 */
public class AllIMGGridActivity extends AppCompatActivity {

    Toolbar toolbar;
    RecyclerView recyclerView;
    TextView emptyText;
    ArrayList<File> images;
    AdManager adHelper;

    /**
     * Lists the PNG files of the folder that the editor saves into. The names are the save
     * times, so the reversed order puts the newest first.
     */
    public void loadImages() {
        images = new ArrayList<>();
        // The folder is named after the app_name string. listFiles returns null when the folder is
        // missing or unreadable, and the check below turns that into an empty list.
        File[] files = new File(Environment.getExternalStorageDirectory() + "/" + getString(R.string.app_name)).listFiles();
        if (files != null) {
            for (File file : files) {
                // Only the name's suffix is tested, case-sensitively, so a name ending in .PNG is
                // left out.
                if (file.getName().endsWith(".png")) {
                    images.add(file);
                }
            }
        }
        // Files compare by path name, so reverseOrder lists them from the last name to the first;
        // for example, b.png comes before a.png.
        Collections.sort(images, Collections.reverseOrder());
    }

    public void openImage(final File image) {
        adHelper.requestAd(new AdManager.Callback() {
            @Override
            public void onResult(boolean success) {
                // The AdManager is renewed before the picture opens, so the next request uses a
                // fresh instance.
                adHelper = new AdManager(AllIMGGridActivity.this);
                Intent intent = new Intent(AllIMGGridActivity.this, ShareActivity.class);
                intent.putExtra("imagePath", image.getAbsolutePath());
                startActivity(intent);
            }
        });
    }

    @Override
    public void onBackPressed() {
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
        setContentView(R.layout.activity_all_img_grid);

        adHelper = new AdManager(this);
        AdBannerLoader.loadBanner(this, findViewById(R.id.adContainer));
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("My Creations");
        setSupportActionBar(toolbar);
        toolbar.setTitleTextAppearance(this, R.style.toolbarTextAppearance);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        recyclerView = findViewById(R.id.image_recycler);
        emptyText = findViewById(R.id.nodata_text);

        loadImages();
        // With no pictures the grid never gets a layout manager or adapter; it is simply hidden.
        if (images.isEmpty()) {
            recyclerView.setVisibility(View.GONE);
            emptyText.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
            recyclerView.setAdapter(new ImageAdapter());
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Reads the enclosing activity's images list directly, without a copy. The list is filled by
     * loadImages before this adapter is set.
     */
    class ImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public int getItemCount() {
            return images.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.creation_item, parent, false);
            // An empty anonymous holder is enough because binding looks up the image view on
            // itemView each time.
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            ImageView imageView = holder.itemView.findViewById(R.id.creation_img);
            Glide.with(AllIMGGridActivity.this).load(images.get(position)).into(imageView);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is captured at bind time. Nothing shown changes the list
                    // afterwards, so it still names the tapped file.
                    openImage(images.get(position));
                }
            });
        }
    }
}
