package com.obtalor.sdk.base.utils;

import android.content.Context;

import com.obtalor.sdk.base.GLog;
import com.obtalor.sdk.base.config.GameBaseConfig;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class Utils {

    /**
     * Whether the game id is in the config's national-review list.
     */
    public static boolean isNationalReview(String gameId) {
        // Needs the config loaded. A missing list gives false.
        JSONArray ids = GameBaseConfig.getInstance().getConfig().optJSONArray("nationalReview");
        for (int i = 0; ids != null && i < ids.length(); i++) {
            // gameId must not be null.
            if (gameId.equals(ids.optString(i))) {
                return true;
            }
        }
        return false;
    }

    /**
     * A JSON asset, or an empty object when it can't be read.
     */
    public static JSONObject readAssetJson(Context context, String name) {
        try {
            return new JSONObject(readText(context.getAssets().open(name)));
        } catch (Exception e) {
            GLog.e(name + ": " + e);
            // An empty object, not null, so callers can use opt methods without a check.
            return new JSONObject();
        }
    }

    /**
     * Reads a whole stream as UTF-8 text and closes it.
     */
    public static String readText(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            // read gives -1 at the end of the stream. 0 comes only for an empty buffer, which a
            // 4096-byte buffer never is.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } finally {
            in.close();
        }
    }
}
