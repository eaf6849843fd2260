/*
 * Stand-in for an ad attribution SDK's payment report: it logs what it is given.
 */

package com.kwai.monitor.log;

import android.util.Log;

public class TurboAgent {

    public static void onPay(float amount) {
        Log.i("TurboAgent", "pay " + amount);
    }
}
