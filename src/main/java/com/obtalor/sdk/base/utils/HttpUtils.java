/*
 * Each call starts a new thread that posts the body as UTF-8 JSON and parses the reply as a JSON
 * object. The outcome goes to the callback through GHandler.runOnMainThread. Any exception becomes
 * a null answer: a connect failure, a timeout, an HTTP error status (getInputStream throws) or a
 * reply that isn't JSON. So callers only need a null check.
 */
package com.obtalor.sdk.base.utils;

import com.obtalor.sdk.base.GHandler;
import com.obtalor.sdk.base.GLog;
import com.obtalor.sdk.inf.GAction;

import org.json.JSONObject;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * JSON POST on a background thread; the answer, or null on any failure, comes back on the main
 * thread.
 */
public class HttpUtils {

    public static void postJson(final String url, final JSONObject body, final GAction<JSONObject> call) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                JSONObject answer = null;
                try {
                    HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                    // Five-second limits on connecting and on each read, so an unresponsive server
                    // yields null instead of blocking the thread indefinitely.
                    conn.setConnectTimeout(5000);
                    conn.setReadTimeout(5000);
                    conn.setRequestMethod("POST");
                    conn.setRequestProperty("Content-Type", "application/json");
                    conn.setDoOutput(true);
                    OutputStream out = conn.getOutputStream();
                    out.write(body.toString().getBytes("UTF-8"));
                    out.close();
                    answer = new JSONObject(Utils.readText(conn.getInputStream()));
                } catch (Exception e) {
                    GLog.e("post " + url + ": " + e);
                }
                // Copied into a final local so the main-thread runnable can capture it.
                final JSONObject result = answer;
                GHandler.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        call.onResult(result);
                    }
                });
            }
        }).start();
    }
}
