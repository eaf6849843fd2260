/*
 * Stand-in for an ad attribution SDK's action report: it logs what it is given.
 */

package com.qq.gdt.action;

import android.util.Log;

import org.json.JSONObject;

public class GDTAction {

    public static void logAction(String action, JSONObject params) {
        Log.i("GDTAction", action + " " + params);
    }
}
