/*
 * Logs the device in on a game server. It builds a JSON body from the Android ID, server id,
 * server name and role id, and posts it to the config's serverUrl plus /login. When the answer
 * carries a uid, the uid is stored in SdkAPI. The caller gets nothing back; the player sees a
 * toast.
 */
package com.obtalor.gamecenter.sdk.p50011;

import android.provider.Settings;
import android.text.TextUtils;

import com.obtalor.gamecenter.sdk.offline.api.SdkAPI;
import com.obtalor.sdk.base.GHandler;
import com.obtalor.sdk.base.SDKConfig;
import com.obtalor.sdk.base.config.GameBaseConfig;
import com.obtalor.sdk.base.utils.HttpUtils;
import com.obtalor.sdk.inf.GAction;

import org.json.JSONObject;

/**
 * Logs the player in on a game server.
 */
public class GameAPI {

    public static void doGameLogin(String serverId) {
        // Short form that sends an empty server name and an empty role id.
        doGameServerLogin(serverId, "", "");
    }

    /**
     * Logs in on the chosen server, with its name and role as given; the uid goes to SdkAPI.
     */
    public static void doGameServerLogin(String serverId, String serverName, String roleId) {
        JSONObject body = new JSONObject();
        try {
            // Reads the Android ID through the SDK's registered activity. A JSONException here
            // stops the login silently, before any request is made.
            body.put("deviceId", Settings.Secure.getString(SDKConfig.getActivity().getContentResolver(), Settings.Secure.ANDROID_ID))
                    .put("serverId", serverId).put("serverName", serverName).put("roleId", roleId);
        } catch (Exception e) {
            return;
        }
        HttpUtils.postJson(GameBaseConfig.getInstance().getServerUrl() + "/login", body, new GAction<JSONObject>() {
            @Override
            public void onResult(JSONObject answer) {
                String uid = answer == null ? "" : answer.optString("uid");
                // A null answer (network or parse failure) and an answer without a uid both end
                // here, and the uid already in SdkAPI stays unchanged.
                if (TextUtils.isEmpty(uid)) {
                    GHandler.showToast("登录失败");
                    return;
                }
                SdkAPI.setUid(uid);
                GHandler.showToast("登录成功 uid=" + uid);
            }
        });
    }
}
