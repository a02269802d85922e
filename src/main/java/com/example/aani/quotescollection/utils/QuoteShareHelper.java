/*
 * Turns an on-screen view into a PNG that is either saved to a public app folder or shared through
 * a send intent, copies quote text to the clipboard, checks a quote against the favourites table,
 * and offers a dialog to pick text or image sharing. Saving and image sharing both check storage
 * permission first; without it they only ask for it and return, so the caller must act again after
 * the grant. Both render through createBitmapFromView, and the dialog's image button goes through
 * shareImageFromView.
 */
package com.example.aani.quotescollection.utils;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.example.aani.quotescollection.database.DatabaseHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import myapp.shayari.allinoneshayari.R;

public class QuoteShareHelper {
    /**
     * Reused by both share paths; each share builds a fresh intent into it.
     */
    Intent shareIntent;
    Activity activity;
    DatabaseHelper database;
    /**
     * Rebuilt from the database on every isFavorite call; entry i of this list pairs with entry i
     * of favoriteTypeIds.
     */
    ArrayList<Integer> favoriteQuoteIds;
    ArrayList<Integer> favoriteTypeIds;
    /**
     * Public folder named after the app where saved images go; shared images use the cache folder
     * instead.
     */
    File imageDir;

    public QuoteShareHelper(Activity activity) {
        this.activity = activity;
        // mkdir creates only the last level and its result is not checked, so a failure surfaces
        // later as a write exception in saveImageFromView.
        imageDir = new File(Environment.getExternalStorageDirectory() + "/" + activity.getResources().getString(R.string.app_name));
        if (!imageDir.exists()) {
            imageDir.mkdir();
        }
        database = new DatabaseHelper(activity);
    }

    /**
     * Both read and write must be granted before saving or sharing goes ahead.
     */
    private boolean hasStoragePermission() {
        int readPermission = ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE);
        int writePermission = ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return readPermission == PackageManager.PERMISSION_GRANTED &&
                writePermission == PackageManager.PERMISSION_GRANTED;
    }

    private void requestStoragePermission() {
        // The grant result is delivered to the activity's onRequestPermissionsResult under request
        // code 92, not back to this class.
        ActivityCompat.requestPermissions(activity,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                92);
    }

    /**
     * The view must already be laid out: a zero width or height makes Bitmap.createBitmap throw,
     * which the callers' catch blocks absorb.
     */
    private Bitmap createBitmapFromView(View view) {
        Bitmap bitmap = Bitmap.createBitmap(
                view.getWidth(),
                view.getHeight(),
                Bitmap.Config.ARGB_8888
        );

        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);

        return bitmap;
    }

    public void copyToClipboard(String text) {
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("quotes", text);

        if (clipboard != null) {
            clipboard.setPrimaryClip(clip);
        }

        // Shown even when the clipboard service is unavailable and nothing was copied.
        Toast.makeText(activity, "Copy Text", Toast.LENGTH_SHORT).show();
    }

    public boolean isFavorite(int quoteId, int quoteTypeId) {
        // The whole favourites cursor is read on each call, with column 1 as the quote id and
        // column 2 as the type id.
        Cursor cursor = database.getFavourites();

        favoriteQuoteIds = new ArrayList<>();
        favoriteTypeIds = new ArrayList<>();

        cursor.moveToFirst();
        if (cursor.moveToFirst()) {
            do {
                favoriteQuoteIds.add(cursor.getInt(1));
                favoriteTypeIds.add(cursor.getInt(2));
            } while (cursor.moveToNext());
        }
        cursor.close();

        // Both ids must stand in the same row.
        for (int i = 0; i < favoriteQuoteIds.size(); i++) {
            // get(i) returns an Integer, and comparing it with the int argument unboxes it, so
            // values are compared rather than references.
            if (favoriteQuoteIds.get(i) == quoteId && favoriteTypeIds.get(i) == quoteTypeId) return true;
        }
        return false;
    }

    public void saveImageFromView(View view, ShareCallback callback) {
        if (hasStoragePermission()) {
            try {
                Bitmap bitmap = createBitmapFromView(view);
                // Named by the current time in milliseconds, so saves made at different moments
                // get distinct names.
                File file = new File(imageDir, System.currentTimeMillis() + ".png");
                FileOutputStream outputStream = new FileOutputStream(file);
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);

                outputStream.flush();
                outputStream.close();
                // Lets the media store index the new file so gallery apps can show it.
                MediaScannerConnection.scanFile(activity, new String[]{file.getPath()},
                        new String[]{"image/png"}, null);

                if (callback != null) {
                    callback.onSaved(file.getAbsolutePath());
                }
            } catch (Exception e) {
                // Any failure, such as a file that cannot be created, reports onSaveFailed instead
                // of onSaved.
                if (callback != null) {
                    callback.onSaveFailed();
                }
                e.printStackTrace();
            }
        } else {
            // Nothing is saved and the callback is not called; the caller must try again after the
            // grant.
            requestStoragePermission();
        }
    }

    public void shareImageFromView(View view) {
        if (hasStoragePermission()) {
            try {
                Bitmap bitmap = createBitmapFromView(view);
                File file = new File(activity.getCacheDir(), System.currentTimeMillis() + ".png");
                FileOutputStream outputStream = new FileOutputStream(file);
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                outputStream.flush();
                outputStream.close();
                // Only matters for the file URI branch below; the FileProvider branch relies on
                // the read grant flag.
                file.setReadable(true, false);

                final Uri screenshotUri;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // The authority is the package name plus ".provider" and must match a
                    // FileProvider declared in the manifest, otherwise getUriForFile throws and
                    // the share is dropped by the catch.
                    screenshotUri = FileProvider.getUriForFile(activity,
                            activity.getPackageName() + ".provider", file);
                } else {
                    screenshotUri = Uri.fromFile(file);
                }

                shareIntent = new Intent(Intent.ACTION_SEND);
                // setFlags replaces all flags, so it must come before addFlags or the read grant
                // would be lost.
                shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                shareIntent.addCategory(Intent.CATEGORY_DEFAULT);
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                shareIntent.putExtra(Intent.EXTRA_STREAM, screenshotUri);
                shareIntent.putExtra(Intent.EXTRA_TEXT, activity.getResources().getString(R.string.app_name) + "\n\nOpen this Link on Play Store\n\nhttps://play.google.com/store/apps/details?id=" + activity.getPackageName());
                shareIntent.setType("image/*");
                activity.startActivity(shareIntent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            requestStoragePermission();
        }
    }

    public void showShareDialog(final FrameLayout frameLayout, final TextView textView) {

        final Dialog dialog = new Dialog(activity);

        // Must come before setContentView, since window features cannot be requested once content
        // is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Only the layout's own background shows.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // The views looked up below exist only after this call.
        dialog.setContentView(R.layout.share_dailog);

        dialog.setCancelable(true);

        dialog.show();

        TextView txt = dialog.findViewById(R.id.share_text);
        TextView img = dialog.findViewById(R.id.share_img);

        txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                // The shared text is the TextView's current content followed by the app name and
                // the store link.
                shareIntent.putExtra(Intent.EXTRA_TEXT, textView.getText().toString() + "\n\n" + activity.getResources().getString(R.string.app_name) + "\n\nOpen this Link on Play Store\n\n" + "https://play.google.com/store/apps/details?id=" + activity.getPackageName());
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                try {
                    activity.startActivity(shareIntent);
                } catch (ActivityNotFoundException ex) {
                    // Shown when no installed app accepts plain-text sends.
                    Toast.makeText(activity, "something is wrong", Toast.LENGTH_SHORT).show();
                }
                dialog.dismiss();
            }
        });

        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes even when this only asks for permission, so the user must open
                // it again after granting.
                shareImageFromView(frameLayout);
                dialog.dismiss();
            }
        });
    }

    /**
     * onSaved receives the absolute path of the written PNG; onSaveFailed runs when any step of
     * saving throws.
     */
    public interface ShareCallback {
        void onSaved(String path);

        void onSaveFailed();
    }
}
