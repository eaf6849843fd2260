/*
 * Walks the loaded game config down to one platform's object, then to one charge point inside that
 * platform's charges object. Each level uses optJSONObject, so a missing platforms, platform,
 * charges or charge entry yields null rather than an exception.
 */
package com.obtalor.PaymentSdkV2.config;

import android.content.Context;

import com.obtalor.sdk.base.config.GameBaseConfig;

import org.json.JSONObject;

/**
 * Each platform's part of joy_config.json: its adapter, whether it is a channel's, its charge points.
 */
public class PlatformConfig {

    public static JSONObject getPlatformConfig(String platform) {
        JSONObject platforms = GameBaseConfig.getInstance().getConfig().optJSONObject("platforms");
        return platforms == null ? null : platforms.optJSONObject(platform);
    }

    public static JSONObject getPaymentChargeInfo(Context context, String platform, String chargeIndex) {
        JSONObject config = getPlatformConfig(platform);
        JSONObject charges = config == null ? null : config.optJSONObject("charges");
        return charges == null ? null : charges.optJSONObject(chargeIndex);
    }
}
