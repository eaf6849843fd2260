package com.obtalor.sdk.splashlogo;

import android.app.Activity;

import org.json.JSONObject;

/**
 * A logo of the launch screen, made from its entry in joy_logo.chg.
 */
public abstract class AbsLogo {
    /**
     * The logo's own entry; ImageLogo reads image and time from it.
     */
    protected final JSONObject mConfig;

    protected AbsLogo(JSONObject config) {
        mConfig = config;
    }

    public abstract void showLoge(Activity activity);
}
