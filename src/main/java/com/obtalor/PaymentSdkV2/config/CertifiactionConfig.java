/*
 * Stores and reads the player's real-name record under three SharePreSaver keys. save writes all
 * three together. The getters read through SDKConfig's activity, so that activity must be set
 * first. With nothing saved, the flag reads false, the age 0 and the platform an empty string.
 */
package com.obtalor.PaymentSdkV2.config;

import android.content.Context;

import com.obtalor.sdk.base.SDKConfig;
import com.obtalor.sdk.base.SharePreSaver;

/**
 * The player's saved real-name result, kept across launches.
 */
public class CertifiactionConfig {

    public static boolean isIsRealName() {
        return SharePreSaver.get(SDKConfig.getActivity(), "cert_real_name", 0) == 1;
    }

    public static int getAge() {
        return SharePreSaver.get(SDKConfig.getActivity(), "cert_age", 0);
    }

    public static String getPlat() {
        return SharePreSaver.get(SDKConfig.getActivity(), "cert_plat", "");
    }

    public static void save(Context context, int age, String plat) {
        SharePreSaver.set(context, "cert_real_name", 1);
        SharePreSaver.set(context, "cert_age", age);
        SharePreSaver.set(context, "cert_plat", plat);
    }
}
