/*
 * Reads and writes single values in the private preferences file gsdk.
 */
package com.obtalor.sdk.base;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Values that last across launches, kept in the SDK's SharedPreferences.
 */
public class SharePreSaver {

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("gsdk", Context.MODE_PRIVATE);
    }

    @SuppressWarnings("unchecked")
    public static <T> T get(Context context, String key, T defValue) {
        // Reads through getAll, so a value of any stored type comes back. The cast is unchecked,
        // so defValue must match the type stored under the key, or the caller's use of the result
        // throws ClassCastException.
        Object value = prefs(context).getAll().get(key);
        return value == null ? defValue : (T) value;
    }

    public static void set(Context context, String key, Object value) {
        SharedPreferences.Editor editor = prefs(context).edit();
        // Integers and floats keep their type; every other value, booleans included, is stored as
        // its string form.
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            editor.putString(key, String.valueOf(value));
        }
        editor.apply();
    }
}
