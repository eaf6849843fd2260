/*
 * Holds the current player's uid in one static field and posts heartbeats for it. GameAPI sets the
 * uid after a successful login; until then it is an empty string, and a heartbeat sends that empty
 * uid as it is. The server's answer is shown as a toast.
 */
package com.obtalor.gamecenter.sdk.offline.api;

import com.obtalor.sdk.base.GHandler;
import com.obtalor.sdk.base.config.GameBaseConfig;
import com.obtalor.sdk.base.utils.HttpUtils;
import com.obtalor.sdk.inf.GAction;

import org.json.JSONObject;

/**
 * The logged-in player on the game server.
 */
public class SdkAPI {
    /**
     * Lives only in memory, so it is empty again after each process start until a login sets it.
     */
    private static String mUid = "";

    public static String getUid() {
        return mUid;
    }

    public static void setUid(String uid) {
        mUid = uid;
    }

    /**
     * Sends the logged-in uid's heartbeat to the server and shows its answer.
     */
    public static void checkHeartT(String serverId) {
        JSONObject body = new JSONObject();
        try {
            body.put("uid", mUid).put("serverId", serverId);
        } catch (Exception e) {
            // A JSONException while building the body ends the heartbeat with no request sent.
            return;
        }
        HttpUtils.postJson(GameBaseConfig.getInstance().getServerUrl() + "/heartbeat", body, new GAction<JSONObject>() {
            @Override
            public void onResult(JSONObject answer) {
                GHandler.showToast(answer == null ? "心跳失败" : "心跳: " + answer.optString("msg"));
            }
        });
    }
}
