/*
 * Declares what a channel's payment module offers the pay logic: optional channel login and
 * real-name steps, an anti-addiction flag, a hook before payment, the order URL and order
 * parameters, and the charge itself. The charge's outcome comes back through a PaymentCallback.
 * PlatformManager creates implementations from the class name in the config.
 */
package com.obtalor.PaymentSdkV2.model;

import com.obtalor.PaymentSdkV2.ChannelRealNameResult;
import com.obtalor.PaymentSdkV2.Logic.PaymentCallback;
import com.obtalor.PaymentSdkV2.channelLogin.ChannelLoginResult;
import com.obtalor.sdk.inf.GAction;
import com.obtalor.sdk.inf.GAction2;

import org.json.JSONObject;

/**
 * A channel's payment module, as the pay logic drives it.
 */
public interface PlatformAdapter {
    boolean hasChannelLogin();

    boolean isChannelLoginSuccess();

    void showChannelLogin(GAction<ChannelLoginResult> call);

    String getChannelUserName();

    boolean hasChannelCertification();

    void getRealNameResult(String uname, GAction<ChannelRealNameResult> call);

    boolean canShowChannelRealName();

    void showChannelRealName(String uname, GAction<ChannelRealNameResult> call);

    boolean hasChannelPreventAddition();

    void doBeforePayment(PayParam param, GAction2<Boolean, Object> call);

    String getOrderUrl(PayParam param);

    JSONObject getOrderParams(PayParam param);

    void onStartPay(PayParam param, OrderItem order);

    void doCharge(PayParam param, OrderItem order, PaymentCallback callback);
}
