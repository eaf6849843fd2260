/*
 * Shows a modal alert with the policy text and two buttons, and passes the player's choice to the
 * callback given at construction. Back and outside taps cannot cancel it, so the callback runs
 * only from one of the two buttons, once per show. What follows a refusal is up to the caller.
 */
package com.obtalor.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.obtalor.sdk.inf.GAction;

/**
 * Asks the player to agree to the privacy policy: 同意 answers true, 不同意 false.
 */
public class PrivacyConfirmDialog {
    private final Activity mActivity;
    private final GAction<Boolean> mCallback;

    public PrivacyConfirmDialog(Activity activity, GAction<Boolean> callback) {
        mActivity = activity;
        mCallback = callback;
    }

    public void show() {
        // The builder needs an activity; each call to show opens a new dialog.
        new AlertDialog.Builder(mActivity)
                .setTitle("用户协议与隐私政策")
                .setMessage("为了提供登录、支付和防沉迷服务，游戏会收集设备标识、实名信息和支付记录。请阅读并同意隐私政策后开始游戏。")
                .setCancelable(false)
                .setPositiveButton("同意", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mCallback.onResult(true);
                    }
                })
                .setNegativeButton("不同意", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mCallback.onResult(false);
                    }
                })
                .show();
    }
}
