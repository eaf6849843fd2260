/*
 * Writes info, debug and error messages to the Android log under the single tag GSDK, so one
 * logcat filter shows all SDK output.
 */
package com.obtalor.sdk.base;

import android.util.Log;

/**
 * The SDK's log, under one tag.
 */
public class GLog {
    private static final String TAG = "GSDK";

    public static void i(String msg) {
        Log.i(TAG, msg);
    }

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
