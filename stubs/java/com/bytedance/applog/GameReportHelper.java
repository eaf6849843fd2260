/*
 * Stand-in for an ad attribution SDK's purchase report: it logs what it is given.
 */

package com.bytedance.applog;

import android.util.Log;

public class GameReportHelper {

    public static void onEventPurchase(String type, String name, String id, int num, String channel,
                                       String currency, boolean isSuccess, int amount) {
        Log.i("GameReportHelper", "purchase num=" + num + " success=" + isSuccess + " amount=" + amount);
    }
}
