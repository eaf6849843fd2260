/*
 * Single holder of the logo JSON; getConfig is null until loadConfigFile has run.
 */
package com.obtalor.sdk.splashlogo;

import android.content.Context;

import com.obtalor.sdk.base.utils.Utils;

import org.json.JSONObject;

/**
 * The launch logos, read once per process from their config asset.
 */
public class LogoConfig {
    private static final LogoConfig instance = new LogoConfig();
    private JSONObject config;

    public static LogoConfig getIntance() {
        return instance;
    }

    public void loadConfigFile(String name, Context context) {
        // Only the first call reads the asset; later calls, even with another name, keep the first
        // result.
        if (config == null) {
            config = Utils.readAssetJson(context, name);
        }
    }

    public JSONObject getConfig() {
        return config;
    }
}
