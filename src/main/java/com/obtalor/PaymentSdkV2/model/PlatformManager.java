package com.obtalor.PaymentSdkV2.model;

import com.obtalor.PaymentSdkV2.config.PlatformConfig;
import com.obtalor.sdk.base.GLog;
import com.obtalor.sdk.base.config.GameBaseConfig;

import org.json.JSONObject;

/**
 * The payment platforms that joy_config.json names, and their adapters.
 */
public class PlatformManager {

    public static String getCurrentPlatform() {
        // "" when the config names no platform.
        return GameBaseConfig.getInstance().getConfig().optString("platform");
    }

    /**
     * The adapter class that the config names for the platform, or null when it can't be made.
     */
    public static PlatformAdapter get(String platform) {
        try {
            // The class needs an accessible no-argument constructor. A missing platform entry,
            // adapter key or class, or a class that is no PlatformAdapter, all end in the catch
            // and give null.
            return (PlatformAdapter) Class.forName(PlatformConfig.getPlatformConfig(platform).getString("adapter"))
                    .getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            GLog.e("adapter of " + platform + ": " + e);
            return null;
        }
    }

    public static boolean supportChannelPlatform(String platform) {
        JSONObject config = PlatformConfig.getPlatformConfig(platform);
        // A missing platform entry or channel key counts as false.
        return config != null && config.optBoolean("channel");
    }
}
