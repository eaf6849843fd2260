package com.obtalor.PaymentSdkV2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Process;
import android.provider.Settings;

import com.obtalor.PaymentSdkV2.model.PayResult;
import com.obtalor.gamecenter.sdk.offline.api.SdkAPI;
import com.obtalor.sdk.base.GHandler;
import com.obtalor.sdk.base.GLog;
import com.obtalor.sdk.base.config.GameBaseConfig;
import com.obtalor.sdk.inf.GAction2;

/**
 * The game's payment entry points.
 */
public class PaymentJoy {

    /**
     * Charges the given charge point and shows the player the result.
     */
    public static void doCharge(int chargeIndex) {
        PayLogic.doCharge(chargeIndex, new GAction2<Boolean, PayResult>() {
            @Override
            public void onResult(Boolean ok, PayResult result) {
                // On failure the player sees the result's own message, so it should be readable
                // text.
                GLog.i("charge " + result.chargeId + " code=" + result.code + " " + result.message);
                GHandler.showToast(ok ? "支付成功" : result.message);
            }
        });
    }

    /**
     * Ends the game: finishes the activity and the process.
     */
    public static void exitGame(Activity activity) {
        activity.finish();
        // Finishing alone would leave the process and its static state alive: uid, config,
        // listeners and pay log. Killing it makes the next launch start fresh.
        Process.killProcess(Process.myPid());
    }

    public static String getUid() {
        return SdkAPI.getUid();
    }

    /**
     * The platforms that may charge under 1 yuan.
     */
    public static String getChannelpaysmall() {
        // Needs SDKConfig.doModuleInit first, since the config is null until loaded. A missing key
        // gives "".
        return GameBaseConfig.getInstance().getConfig().optString("channelpaysmall");
    }

    /**
     * Opens the system's mobile-data settings, so that the player can turn mobile data on.
     */
    public static void setMobileNet(Context context, boolean enabled) {
        // Only the on case opens settings; false does nothing.
        if (enabled) {
            context.startActivity(new Intent(Settings.ACTION_DATA_ROAMING_SETTINGS));
        }
    }
}
