/*
 * Wraps one private shared preferences file, named by PREFERENCES_NAME, with typed reads and
 * writes; each getter returns the caller's default when the key is absent, and each setter saves
 * one key at once.
 */
package net.zenvevik.arcub.data;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps simple values across restarts in the app's shared preferences.
 */
public class Storage {

    private static final String PREFERENCES_NAME = "arcub_storage";
    private final SharedPreferences preferences;

    public Storage(Context context) {
        // MODE_PRIVATE keeps the file readable only by this app.
        preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public String get(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public boolean get(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public void setString(String key, String value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // get right after this call already sees the new value.
        preferences.edit().putString(key, value).apply();
    }

    public void setBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }
}
