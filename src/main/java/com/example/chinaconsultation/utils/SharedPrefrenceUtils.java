/*
 * Reads and writes booleans and strings in the private "config" preferences file; writes use apply
 * and are saved in the background.
 */
package com.example.chinaconsultation.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The column selection state, in one preferences file. A missing list reads as "[]".
 */
public class SharedPrefrenceUtils {
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("config", Context.MODE_PRIVATE);
    }

    public static void saveBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key) {
        // A key never saved reads as false.
        return prefs(context).getBoolean(key, false);
    }

    public static void saveString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key) {
        // A missing string reads as "[]", the same as a saved empty JSON list, so callers cannot
        // tell the two apart.
        return prefs(context).getString(key, "[]");
    }
}
