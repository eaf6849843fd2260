package com.kwai.monitor.log;

import android.util.Log;

/**
 * Stand-in for an ad attribution SDK's payment report: it logs what it is given.
 */
public class TurboAgent {

    public static void onPay(float amount) {
        Log.i("TurboAgent", "pay " + amount);
    }
}
