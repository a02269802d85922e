/*
 * Opens the quotes SQLite database that ships prebuilt in assets. createDatabaseIfNeeded copies it
 * to the database path once, and SQLiteOpenHelper opens that file from then on. It must run before
 * the first get*Database call, or the helper would create an empty file, and the empty onCreate
 * would leave it with no tables. The query methods return raw cursors that callers read by column
 * index. Only favourites is written to.
 */
package com.example.aani.quotescollection.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The quotes database. It ships in assets with its tables and verses, and is copied into the
 * app's database folder on the first run.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "quotes.db";
    private final Context context;

    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, 1);
        this.context = context;
    }

    /**
     * Copies the bundled database unless the app already holds one, so favourites survive.
     */
    public void createDatabaseIfNeeded() throws IOException {
        File file = context.getDatabasePath(DATABASE_NAME);
        if (file.exists()) {
            return;
        }
        // mkdirs makes the databases folder, which need not exist before the app's first database
        // is opened.
        file.getParentFile().mkdirs();
        try (InputStream in = context.getAssets().open(DATABASE_NAME);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            // read returns -1 at the end of the asset, so the loop stops on any count that is not
            // positive.
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            // A half-written copy would pass for the database on the next try.
            file.delete();
            // The next call retries the copy because the partial file is gone, and the caller
            // still hears of the failure.
            throw e;
        }
    }

    /**
     * The tables come with the bundled database, so there is nothing to create.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** Columns: 0 id, 1 name. */
    public Cursor getCategories() {
        return getReadableDatabase().rawQuery("SELECT id, name FROM categories ORDER BY id", null);
    }

    /** One category's verses. Columns: 0 quote id, 1 category id, 2 text. */
    public Cursor getQuotes(int categoryId) {
        // The id is bound as an argument in its decimal form; for example, 3 becomes "3".
        return getReadableDatabase().rawQuery(
                "SELECT id, category_id, text FROM quotes WHERE category_id = ? ORDER BY id",
                new String[]{String.valueOf(categoryId)});
    }

    /** Columns: 0 id, 1 quote id, 2 category id, 3 text. */
    public Cursor getFavourites() {
        return getReadableDatabase().rawQuery(
                "SELECT id, quote_id, category_id, text FROM favourites ORDER BY id", null);
    }

    /** The favourites' columns, then 4 the category's id and 5 its name. */
    public Cursor getFavouriteQuotes() {
        // The inner join drops any favourite whose category_id has no row in categories.
        return getReadableDatabase().rawQuery(
                "SELECT f.id, f.quote_id, f.category_id, f.text, c.id, c.name FROM favourites f"
                        + " JOIN categories c ON c.id = f.category_id ORDER BY f.id", null);
    }

    public void addFavourite(int quoteId, int categoryId, String text) {
        ContentValues values = new ContentValues();
        values.put("quote_id", quoteId);
        values.put("category_id", categoryId);
        values.put("text", text);
        getWritableDatabase().insert("favourites", null, values);
    }

    public void deleteFavourite(int quoteId, int categoryId) {
        // Every row matching both ids is removed in one call.
        getWritableDatabase().delete("favourites", "quote_id = ? AND category_id = ?",
                new String[]{String.valueOf(quoteId), String.valueOf(categoryId)});
    }
}
