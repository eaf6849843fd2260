/*
 * Test game screen that hides the system bars, hands itself to an ActivityHelper, and adds a set
 * of labelled test buttons once the helper reports back through its GAction callback. Each button
 * fires one SDK call, such as a charge, exit, online login, heartbeat or uid toast. dealAddButtons
 * is called only from that callback, so buttons appear after the helper's onCreate signals a
 * result.
 */
package com.obtalor.sdk;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.obtalor.PaymentSdkV2.PaymentJoy;
import com.obtalor.gamecenter.sdk.offline.api.SdkAPI;
import com.obtalor.gamecenter.sdk.p50011.GameAPI;
import com.obtalor.sdk.base.GHandler;
import com.obtalor.sdk.base.GLog;
import com.obtalor.sdk.base.SDKConfig;
import com.obtalor.sdk.core.GGameActivity;
import com.obtalor.sdk.inf.GAction;
import com.support.utils.Support;

public class GameActivity extends GGameActivity {

    private Context mcontext;
    private ActivityHelper helper = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mcontext = this;
        hideBottomMenu();

        helper = new ActivityHelper();
        helper.onCreate(this, new GAction() {
            @Override
            public void onResult(Object obj) {
                dealAddButtons(helper);
            }
        });
    }

    /**
     * Picks flags by API level: levels 12 to 18 get only the hide-navigation flag, 19 and above
     * add fullscreen and immersive-sticky (flags that exist from API 19), and level 11 and below
     * set nothing.
     */
    protected void hideBottomMenu() {
        if (Build.VERSION.SDK_INT > 11 && Build.VERSION.SDK_INT < 19) { // lower api
            View v = this.getWindow().getDecorView();
            v.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        } else if (Build.VERSION.SDK_INT >= 19) {
            // for new api versions.
            View decorView = getWindow().getDecorView();
            // Hide-navigation, fullscreen and immersive-sticky: the bars come back only on swipe
            // and hide again.
            int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            decorView.setSystemUiVisibility(uiOptions);
        }

    }

    protected void dealAddButtons(ActivityHelper helper) {
        helper.addButton("实名", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logs the result of Support.parse on a fixed encoded string with argument 200;
                // the empty-string prefix turns any result, including null, into text.
                GLog.i("" + Support.parse("ZrBXp9OQMpLfaPEpF54FerocYI39V6FpRP2sDAQSe6I=", 200));
            }
        });
        helper.addButton("支付", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Requests charge number 1; what that number selects is decided inside PaymentJoy.
                PaymentJoy.doCharge(1);
            }
        });
        helper.addButton("退出", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Exits through the activity held by SDKConfig rather than this one.
                PaymentJoy.exitGame(SDKConfig.getActivity());
            }
        });
        helper.addButton("闪退", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        helper.addButton("网游登录", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fixed test server id; the heartbeat button sends the same value.
                String serverId = "1111";
                GameAPI.doGameLogin(serverId);
            }
        });
        helper.addButton("网游模拟选服登录", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Simulated server-select login with server "1" and two empty strings.
                GameAPI.doGameServerLogin("1", "", "");
            }
        });
        helper.addButton("心跳", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SdkAPI.checkHeartT("1111");
            }
        });
        helper.addButton("显示uid", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the uid currently held by SdkAPI.
                GHandler.showToast("uid=" + SdkAPI.getUid());
            }
        });
    }

}
