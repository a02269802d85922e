/*
 * Stores values and the ad config in the app's default SharedPreferences. The config is kept as a
 * Gson JSON string under one key.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import app.model.AdConfig;

import com.google.gson.Gson;

public class SettingsStore
{
    private SharedPreferences prefs;

    public SettingsStore(Context context) {
        this.prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public int getInt(String key) {
        return this.prefs.getInt(key, 0);
    }

    /**
     * A missing key yields an empty string, which Gson parses to null, so a config that was never
     * saved comes back as null.
     */
    public AdConfig getObject(String key, Class<AdConfig> type) {
        String value = getString(key);
        Gson gson = new Gson();

        return gson.fromJson(value, type);
    }

    // throws NullPointerException for a null key
    public void requireKey(String key) {
        key.getClass();
    }

    // throws NullPointerException for a null value
    public void requireValue(String value) {
        value.getClass();
    }

    public String getString(String key) {
        return this.prefs.getString(key, "");
    }

    public void putInt(String key, int value) {
        requireKey(key);

        this.prefs.edit().putInt(key, value).apply();
    }

    /**
     * A null object is written as the text "null", which getObject reads back as null.
     */
    public void putObject(String key, Object object) {
        requireKey(key);

        Gson gson = new Gson();

        putString(key, gson.toJson(object));
    }

    public void putString(String key, String value) {
        requireKey(key);
        requireValue(value);
        // apply writes asynchronously: the call returns before the value reaches disk, but later
        // reads in this process already see it.
        this.prefs.edit().putString(key, value).apply();
    }
}
