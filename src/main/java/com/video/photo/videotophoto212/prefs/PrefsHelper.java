/*
 * Reads and writes strings and ints in the private "settings" preferences file, which is looked up
 * again on every call. The same file is used whatever context is passed. Saves use apply, so a
 * read right after a save already sees the new value, while the write to disk happens in the
 * background.
 */
package com.video.photo.videotophoto212.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings, kept in one SharedPreferences file.
 */
public class PrefsHelper {
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    public static String loadString(Context context, String key, String defaultValue) {
        return prefs(context).getString(key, defaultValue);
    }

    public static void saveString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static int getInt(Context context, String key, int defaultValue) {
        return prefs(context).getInt(key, defaultValue);
    }

    public static void saveInt(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }
}
