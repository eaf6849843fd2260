/*
 * Keeps one JSON record for the current charge in a static field. startSession replaces the record
 * with the charge's details, a timestamp and an empty status array. Each addRetStatus then appends
 * a code and message to that array. Every change logs the whole record.
 */
package com.obtalor.sdk.applog;

import android.content.Context;

import com.obtalor.sdk.base.GLog;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The pay log: one record a charge, with each result added to it; the record is written to GLog.
 */
public class PayLogManager {
    private static JSONObject mSession = new JSONObject();

    public static void startSession(Context context, boolean isRealName, int age, String plat, int chargeIndex, String price, String platform) {
        // A fresh object, so results from an earlier charge never carry over.
        mSession = new JSONObject();
        try {
            mSession.put("realName", isRealName).put("age", age).put("plat", plat).put("chargeIndex", chargeIndex)
                    .put("price", price).put("platform", platform).put("time", System.currentTimeMillis())
                    .put("status", new JSONArray());
        } catch (Exception e) {
            GLog.e("paylog: " + e);
        }
        GLog.i("paylog " + mSession);
    }

    public static void addRetStatus(int code, String msg) {
        try {
            // Before any startSession the record has no status array; the resulting exception is
            // caught and only logged.
            mSession.optJSONArray("status").put(new JSONObject().put("code", code).put("msg", msg));
        } catch (Exception e) {
            GLog.e("paylog: " + e);
        }
        GLog.i("paylog " + mSession);
    }
}
