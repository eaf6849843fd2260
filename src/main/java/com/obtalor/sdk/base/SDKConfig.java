package com.obtalor.sdk.base;

import android.app.Activity;
import android.content.Context;

import com.obtalor.sdk.base.config.GameBaseConfig;

/**
 * The SDK's running state: its game activity and the module init.
 */
public class SDKConfig {
    /**
     * Set by GGameActivity.onCreate and null until then; toasts and saved values need it.
     */
    private static Activity mActivity;

    public static Activity getActivity() {
        return mActivity;
    }

    public static void setActivity(Activity activity) {
        mActivity = activity;
    }

    /**
     * Loads the game's config asset once per process.
     */
    public static void doModuleInit(Context context) {
        if (GameBaseConfig.getInstance().getConfig() == null) {
            GameBaseConfig.getInstance().load(context);
        }
    }
}
