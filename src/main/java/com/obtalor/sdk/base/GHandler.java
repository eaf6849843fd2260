/*
 * Sends work to the main thread through one Handler bound to the main looper. showToast relies on
 * this, so a toast can be requested from any thread.
 */
package com.obtalor.sdk.base;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Runs work on the main thread and shows toasts on the SDK's activity.
 */
public class GHandler {
    private static final Handler mHandler = new Handler(Looper.getMainLooper());

    public static void runOnMainThread(Runnable runnable) {
        // On the main thread the runnable runs at once and synchronously; on any other thread it
        // is queued.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mHandler.post(runnable);
        }
    }

    public static void waitForSecondMillis(Runnable runnable, long millis) {
        // Always posted, even from the main thread; the delay is in milliseconds.
        mHandler.postDelayed(runnable, millis);
    }

    public static void showToast(final String text) {
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(SDKConfig.getActivity(), text, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
