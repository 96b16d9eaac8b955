/*
 * Reads and writes string and int values in a private preferences file named by the caller, so
 * each file groups its own keys.
 */
package com.example.chinaconsultation.utils;

import android.content.Context;

/**
 * Values kept in a named SharedPreferences file.
 */
public class SharedUtils {

    public static void putValue(Context context, String file, String key, String value) {
        context.getSharedPreferences(file, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    public static void putValue(Context context, String file, String key, int value) {
        context.getSharedPreferences(file, Context.MODE_PRIVATE).edit().putInt(key, value).apply();
    }

    /**
     * Only strings are read back; reading a key written by the int overload here throws
     * ClassCastException.
     */
    public static String getValue(Context context, String file, String key, String defValue) {
        return context.getSharedPreferences(file, Context.MODE_PRIVATE).getString(key, defValue);
    }

    /**
     * Removes every key in the file.
     */
    public static void clearValue(Context context, String file) {
        context.getSharedPreferences(file, Context.MODE_PRIVATE).edit().clear().apply();
    }
}
