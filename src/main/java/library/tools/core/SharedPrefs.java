/*
 * Wraps one private preferences file named "ccpark" in static helpers. Any call made before init
 * fails, because prefs is still null.
 */
package library.tools.core;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored values (login data, location, switches). init must run first (App.onCreate).
 */
public class SharedPrefs {
    private static SharedPreferences prefs;

    public static void init(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("ccpark", Context.MODE_PRIVATE);
    }

    public static void saveLoginValue(String key, String value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // read right after the call already sees the new value.
        prefs.edit().putString(key, value).apply();
    }

    public static void saveLoginValue(String key, int value) {
        saveInt(key, value);
    }

    public static void saveInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    public static void saveLong(String key, long value) {
        prefs.edit().putLong(key, value).apply();
    }

    public static String getString(String key) {
        // A missing key reads as an empty string here, and as 0 in getInt and getLong.
        return prefs.getString(key, "");
    }

    public static int getInt(String key) {
        return prefs.getInt(key, 0);
    }

    public static long getLong(String key) {
        return prefs.getLong(key, 0);
    }

    public static void clearAll() {
        prefs.edit().clear().apply();
    }
}
