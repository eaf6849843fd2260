/*
 * Single shared holder of the JSON read from the asset joy_config.json. getConfig returns null
 * until load has run. The getters for appId, channelId and serverUrl give empty strings when a key
 * is absent.
 */
package com.obtalor.sdk.base.config;

import android.content.Context;

import com.obtalor.sdk.base.utils.Utils;

import org.json.JSONObject;

/**
 * The game's settings from the asset joy_config.json.
 */
public class GameBaseConfig {
    private static final GameBaseConfig instance = new GameBaseConfig();
    private JSONObject config;

    public static GameBaseConfig getInstance() {
        return instance;
    }

    public void load(Context context) {
        // A missing or malformed asset leaves an empty object, not null.
        config = Utils.readAssetJson(context, "joy_config.json");
    }

    public JSONObject getConfig() {
        return config;
    }

    public String getAppId() {
        return config.optString("appId");
    }

    public String getChannelId() {
        return config.optString("channelId");
    }

    public String getServerUrl() {
        return config.optString("serverUrl");
    }
}
