package com.obtalor.sdk.core;

import android.app.Activity;
import android.os.Bundle;

import com.obtalor.sdk.base.SDKConfig;

/**
 * Base of the game screen: registers it as the SDK's activity.
 */
public class GGameActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered after super.onCreate, so toasts and saved values use this screen from here
        // on.
        SDKConfig.setActivity(this);
    }
}
