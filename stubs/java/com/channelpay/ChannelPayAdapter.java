/*
 * Stand-in for the channel's payment module (a billing service). It has no channel login, real-name
 * or anti-addiction of its own, orders on the config's serverUrl, and answers every charge unpaid
 * (102); only a test's own call to answerPaid makes it answer paid (100).
 */

package com.channelpay;

import com.obtalor.PaymentSdkV2.ChannelRealNameResult;
import com.obtalor.PaymentSdkV2.Logic.PaymentCallback;
import com.obtalor.PaymentSdkV2.channelLogin.ChannelLoginResult;
import com.obtalor.PaymentSdkV2.model.OrderItem;
import com.obtalor.PaymentSdkV2.model.PayParam;
import com.obtalor.PaymentSdkV2.model.PlatformAdapter;
import com.obtalor.gamecenter.sdk.offline.api.SdkAPI;
import com.obtalor.sdk.base.GLog;
import com.obtalor.sdk.base.config.GameBaseConfig;
import com.obtalor.sdk.inf.GAction;
import com.obtalor.sdk.inf.GAction2;

import org.json.JSONObject;

public class ChannelPayAdapter implements PlatformAdapter {
    private static boolean sPaid = false;

    public static void answerPaid(boolean paid) {
        sPaid = paid;
    }

    @Override
    public boolean hasChannelLogin() {
        return false;
    }

    @Override
    public boolean isChannelLoginSuccess() {
        return false;
    }

    @Override
    public void showChannelLogin(GAction<ChannelLoginResult> call) {
        call.onResult(new ChannelLoginResult());
    }

    @Override
    public String getChannelUserName() {
        return null;
    }

    @Override
    public boolean hasChannelCertification() {
        return false;
    }

    @Override
    public void getRealNameResult(String uname, GAction<ChannelRealNameResult> call) {
        call.onResult(new ChannelRealNameResult());
    }

    @Override
    public boolean canShowChannelRealName() {
        return false;
    }

    @Override
    public void showChannelRealName(String uname, GAction<ChannelRealNameResult> call) {
        call.onResult(new ChannelRealNameResult());
    }

    @Override
    public boolean hasChannelPreventAddition() {
        return false;
    }

    @Override
    public void doBeforePayment(PayParam param, GAction2<Boolean, Object> call) {
        call.onResult(true, null);
    }

    @Override
    public String getOrderUrl(PayParam param) {
        return GameBaseConfig.getInstance().getServerUrl() + "/order";
    }

    @Override
    public JSONObject getOrderParams(PayParam param) {
        JSONObject params = new JSONObject();
        try {
            params.put("uid", SdkAPI.getUid()).put("chargeIndex", param.chargeIndex).put("price", param.price)
                    .put("goodsName", param.chargeName).put("platIndex", param.platId);
        } catch (Exception e) {
            GLog.e("order params: " + e);
        }
        return params;
    }

    @Override
    public void onStartPay(PayParam param, OrderItem order) {
        GLog.i("channel pay " + order.orderId);
    }

    @Override
    public void doCharge(PayParam param, OrderItem order, PaymentCallback callback) {
        if (sPaid) {
            callback.onCallback(100, "paid", order.orderId);
        } else {
            callback.onCallback(102, "unpaid", order.orderId);
        }
    }
}
