package com.example.aani.quotescollection.utils;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

/**
 * Loads Bitmap from assets.
 */
public class AssetBitmapLoader {

    /**
     * Load Bitmap from assets.
     *
     * @param context    of caller
     * @param pathString of bitmap file
     * @return Bitmap of the given file name string.
     */
    public static Bitmap loadBitmapFromAssets(Context context, String pathString) {
        AssetManager assetManager = context.getAssets();
        // Stays null if the asset cannot be opened or decoded, so callers must handle a null
        // Bitmap.
        Bitmap bitmap = null;
        InputStream istr;
        try {
            istr = assetManager.open(pathString);
            bitmap = BitmapFactory.decodeStream(istr);
            istr.close();
        } catch (IOException ignored) {
        }

        return bitmap;
    }
}
