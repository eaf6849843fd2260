/*
 * Runs one purchase for a numbered charge point, from platform lookup to the final result handed
 * to the caller's GAction2. doCharge switches to the main thread, reads the charge point's price
 * and name from the platform config, and applies a 3-second repeat-click guard. It then chains
 * asynchronous checks: user login, then real-name certification, then the anti-addiction check.
 * Only when all three pass does doPayLogic run. doPayLogic lets the adapter act before payment,
 * requests an order, and starts the adapter's charge. Every failure path ends by calling the same
 * callback with false and the shared PayResult, whose message and code describe the outcome.
 */
package com.obtalor.PaymentSdkV2;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.applog.GameReportHelper;
import com.fxlib.util.android.FAToast;
import com.obtalor.PaymentSdkV2.Logic.PaymentCallback;
import com.obtalor.PaymentSdkV2.channelLogin.ChannelLoginResult;
import com.obtalor.PaymentSdkV2.config.CertifiactionConfig;
import com.obtalor.PaymentSdkV2.config.PlatformConfig;
import com.obtalor.PaymentSdkV2.model.OrderItem;
import com.obtalor.PaymentSdkV2.model.PayParam;
import com.obtalor.PaymentSdkV2.model.PayResult;
import com.obtalor.PaymentSdkV2.model.PlatformAdapter;
import com.obtalor.PaymentSdkV2.model.PlatformManager;
import com.obtalor.sdk.applog.PayLogManager;
import com.obtalor.sdk.base.GHandler;
import com.obtalor.sdk.base.GLog;
import com.obtalor.sdk.base.SDKConfig;
import com.obtalor.sdk.base.utils.Sysgetter;
import com.obtalor.sdk.certification.CertificationAPI;
import com.obtalor.sdk.inf.GAction;
import com.obtalor.sdk.inf.GAction2;
import com.kwai.monitor.log.TurboAgent;
import com.qq.gdt.action.GDTAction;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

class PayLogic {

    /**
     * Repeat-click guard shared by all calls. It is set when a charge passes the early checks, and
     * cleared either by a 3000 ms timer or by any result coming back from the adapter's doCharge
     * callback, whichever happens first.
     */
    private static AtomicBoolean mChargeFlag = new AtomicBoolean(false);

    /**
     * 开始进行支付逻辑
     */
    static void doCharge(final int chargeIndex, final GAction2<Boolean, PayResult> call) {
        // One PayResult is created per call and filled in step by step. Every exit path, success
        // or failure, hands this same object to call.
        final PayResult resultItem = new PayResult();
        resultItem.chargeId = chargeIndex;
        // Code starts at 2. Only the adapter's pay callback changes it: 1 on code 100 and 4 on
        // code 102. Earlier failures report it unchanged as 2.
        resultItem.code = 2;
        GLog.i(">> doCharge()");
        // The activity is read on the calling thread and captured for the main-thread work below.
        final Context context = SDKConfig.getActivity();

        // Everything after this point runs on the main thread. Later results arrive from whatever
        // thread each adapter or order callback uses.
        GHandler.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                final String platform = PlatformManager.getCurrentPlatform();
                resultItem.platform = platform;
                GLog.d("platform =" + platform);
                // No current platform means no adapter can handle the charge, so the call fails
                // immediately.
                if (TextUtils.isEmpty(platform)) {
                    resultItem.setMessage("无支持平台");
                    call.onResult(false, resultItem);
                    return;
                }
                GLog.d("currentPlatform =" + platform);
                // The config is looked up by platform and by the charge index turned into a
                // string, for example index 3 becomes "3".
                JSONObject chargeInfo = PlatformConfig.getPaymentChargeInfo(context, platform, chargeIndex + "");
                GLog.d("chargeInfo =" + chargeInfo);
                final PayParam param = new PayParam();
                param.chargeIndex = chargeIndex;
                // When chargeInfo is null, none of these fields are set here. The empty-name check
                // below then decides, based on PayParam's own default chargeName.
                if (chargeInfo != null) {
                    // 这里的价格是元
                    final String goodsPriceStr = chargeInfo.optString("goodsPrice", "0"); // goodsPrice 缺省时为0
                    // The price is in yuan and parsed from a string. For example, "6" gives 6.0f,
                    // and a missing goodsPrice gives 0.0f.
                    param.price = Float.parseFloat(goodsPriceStr);
                    GLog.d("price =" + param.price);
                    param.chargeName = chargeInfo.optString("goodsName", "");
                    param.platId = chargeInfo.optString("platIndex", "");
                }
                // An empty goods name means the charge point is not open. Unlike the other
                // failures, this one also shows a toast.
                if (TextUtils.isEmpty(param.chargeName)) {
                    resultItem.setMessage("该计费点暂未开放");
                    call.onResult(false, resultItem);
                    FAToast.show(context, "该计费点暂未开放");
                    return;
                }
                resultItem.price = param.price;

                // Opens a pay log session with the cached certification state, age and plat, plus
                // the charge index, price and platform. Later addRetStatus calls record outcomes
                // against this session.
                PayLogManager.startSession(context, CertifiactionConfig.isIsRealName(), CertifiactionConfig.getAge(), CertifiactionConfig.getPlat(), chargeIndex, param.price + "", platform);
                // Without a network connection, PaymentJoy.setMobileNet is called with true before
                // continuing.
                if (!Sysgetter.isNetWorking(context)) {
                    PaymentJoy.setMobileNet(SDKConfig.getActivity(), true);
                }
                // If a previous charge set the flag less than 3 seconds ago and no pay callback
                // has cleared it, this request is rejected.
                if (mChargeFlag.get()) {
                    GLog.d("快速点击");
                    resultItem.setMessage("快速点击");
                    call.onResult(false, resultItem);
                    return;
                }
                mChargeFlag.set(true);
                // Clears the flag after 3000 ms even if the flow stops early, for example on login
                // or order failure. Those paths never reach the pay callback that would otherwise
                // clear it.
                GHandler.waitForSecondMillis(new Runnable() {
                    @Override
                    public void run() {
                        mChargeFlag.set(false);
                    }
                }, 3000);

                // The adapter for the platform name does the channel-specific login, certification
                // and charge work.
                final PlatformAdapter adapter = PlatformManager.get(platform);
                if (adapter == null) {
                    resultItem.setMessage("找不到模块");
                    call.onResult(false, resultItem);
                    return;
                }
                // 执行支付请求
                GLog.i("checkUserLogin");


                // Each stage runs inside the previous stage's callback. Login gives a username,
                // certification needs that username, and only a true certification result leads on
                // to the anti-addiction check.
                checkUserLogin(adapter, new GAction<String>() {// 登录和注册
                    @Override
                    public void onResult(String obj) {
                        // checkUserLogin reports failure as null, and an empty uid can also arrive
                        // here. Both are treated as a failed login.
                        if (TextUtils.isEmpty(obj)) {
                            resultItem.setMessage("登录失败");
                            call.onResult(false, resultItem);
                            return;
                        }
                        final String uname = obj;
                        GLog.i("登录成功 检测处理实名状态");

                        // Payment proceeds only if certification gives true and then
                        // checkPreventAddition gives true for this price. Otherwise it stops with
                        // a failure message for the stage that failed.
                        checkCertification(uname, adapter, new GAction<Boolean>() {// 实名处理
                            @Override
                            public void onResult(Boolean obj) {
                                if (obj) {
                                    checkPreventAddition(param.price, adapter, new GAction<Boolean>() {// 防沉迷
                                        @Override
                                        public void onResult(Boolean obj) {
                                            if (obj) {
                                                doPayLogic(adapter, param, platform, resultItem, call);
                                            } else {
                                                resultItem.setMessage("防沉迷失败");
                                                call.onResult(false, resultItem);
                                            }
                                        }
                                    });
                                } else {
                                    resultItem.setMessage("实名失败");
                                    call.onResult(false, resultItem);
                                }
                            }
                        });

                    }
                });

            }
        });

    }


    /**
     * 处理自实的登录和注册，
     */
    private static void checkUserLogin(final PlatformAdapter adapter, final GAction<String> call) {
        // Channels with their own login either reuse the logged-in channel user or show the
        // channel login screen and wait for it. Other channels fall back to PaymentJoy's uid.
        if (adapter.hasChannelLogin()) {
            // 渠道尚未登录时，先拉起渠道登录界面
            if (!adapter.isChannelLoginSuccess()) {
                adapter.showChannelLogin(new GAction<ChannelLoginResult>() {
                    @Override
                    public void onResult(ChannelLoginResult obj) {
                        if (obj.isSuccess) {
                            call.onResult(obj.username);
                        } else {
                            call.onResult(null);
                        }
                    }
                });
            } else {
                call.onResult(adapter.getChannelUserName());
            }
        } else {
            call.onResult(PaymentJoy.getUid());
        }
    }

    /**
     * 处理实名认证，
     */
    private static void checkCertification(final String uname, final PlatformAdapter adapter, final GAction<Boolean> call) {
        // 实名状态流程
        if (adapter.hasChannelCertification()) {
            // Asks the channel for the user's real-name status. On success the check passes at
            // once. Otherwise the channel's real-name screen decides, if the channel can show one.
            adapter.getRealNameResult(uname, new GAction<ChannelRealNameResult>() {
                @Override
                public void onResult(ChannelRealNameResult obj) {
                    if (!obj.isSuccess) {// 未实名时，尝试弹出渠道实名界面
                        // A channel that reports no real name but cannot show a real-name screen
                        // is passed as certified, per the existing comment on the else branch.
                        if (adapter.canShowChannelRealName()) {
                            adapter.showChannelRealName(uname, new GAction<ChannelRealNameResult>() {
                                @Override
                                public void onResult(ChannelRealNameResult obj) {
                                    call.onResult(obj.isSuccess);
                                }
                            });
                        } else {
                            // 内置的渠道没有实名的界面，则认为是实名成功
                            call.onResult(true);
                        }
                    } else {
                        call.onResult(true);
                    }
                }
            });
        } else {
            // Channels without their own certification always pass this stage.
            call.onResult(true);
        }
    }


    /**
     * 处理防沉迷检查，
     */
    private static void checkPreventAddition(final float price, final PlatformAdapter adapter, final GAction<Boolean> call) {
        // 防沉迷流程
        if (adapter.hasChannelPreventAddition()) {
            // 渠道实现了防沉迷，不需要自己调用
            call.onResult(true);
        } else {
            // 渠道没有防沉迷，使用自己的实现
            CertificationAPI.doBillingPayment(SDKConfig.getActivity(), price, call);
        }
    }


    /**
     * 充值流程命令启动
     */
    public static void doPayLogic(final PlatformAdapter adapter, final PayParam param, final String currentPlatform, final PayResult resultItem, final GAction2<Boolean, PayResult> call) {
        // The try only covers the synchronous part up to posting doBeforePayment. Exceptions
        // thrown later inside the asynchronous callbacks are not caught here.
        try {
            GLog.d("进入支付:");
            GLog.d("currentPlatform: " + currentPlatform);
            // Example: with a price of 0.5 on a supported channel platform, the charge is rejected
            // unless the platform name occurs in this string. The test uses String.contains, so
            // any occurrence inside the string counts.
            String smallPayChannels = PaymentJoy.getChannelpaysmall();
            GLog.d("channelpaysmall: " + smallPayChannels);
            /*渠道平台不在小额支付列表中时，不支持1元以下计费点*/
            if ((param.price < 1)
                    && (PlatformManager.supportChannelPlatform(currentPlatform))
                    && (!smallPayChannels.contains(currentPlatform))) {
                GLog.d("不支持1元下计费:");
                resultItem.setMessage("不支持1元下计费");
                call.onResult(false, resultItem);
                PayLogManager.addRetStatus(101, "不支持1元下计费");
                return;
            }

            // This is the continuation after the adapter's pre-payment step. The order request and
            // the actual charge happen only after doBeforePayment calls back with true.
            final GAction2<Boolean, Object> cb = new GAction2<Boolean, Object>() {
                @Override
                public void onResult(Boolean obj, Object extra) {
                    // A false result from doBeforePayment is reported as a cancelled payment, and
                    // no order is requested.
                    if (!obj) {
                        resultItem.setMessage("取消支付");
                        call.onResult(false, resultItem);
                        return;
                    }
                    param.extra = extra; // 渠道在支付前返回的附加数据
                    // The adapter builds both the order URL and the order parameters from the same
                    // param. That param now includes the extra data the channel returned before
                    // payment.
                    String orderUrl = adapter.getOrderUrl(param);
                    OrderUtils.requestOrder(orderUrl, param, adapter.getOrderParams(param), new GAction2<String, JSONObject>() {
                        @Override
                        public void onResult(String orderId, JSONObject orderJson) {
                            // An empty order id means ordering failed. The charge is not started.
                            if (TextUtils.isEmpty(orderId)) {
                                resultItem.setMessage("下单失败");
                                call.onResult(false, resultItem);
                                return;
                            }
                            OrderItem orderItem = new OrderItem();
                            orderItem.orderId = orderId;
                            orderItem.orderJson = orderJson;
                            // The order id is copied into the result so the caller can see it on
                            // both success and failure of the charge.
                            resultItem.orderId = orderId;
                            // onStartPay is called before doCharge, so the adapter is told about
                            // the order before the channel payment begins.
                            adapter.onStartPay(param, orderItem);
                            adapter.doCharge(param, orderItem, new PaymentCallback() {
                                @Override
                                public void onCallback(int code, String msg, Object ext) {
                                    GLog.i("callback:" + code + "|" + msg + "|" + ext);
                                    // Any callback code releases the repeat-click guard early,
                                    // before the 3-second timer would.
                                    mChargeFlag.set(false);
                                    resultItem.extra = ext;
                                    // Code 101 means init failure, 100 means success and 102 means
                                    // cancel. Any other code only logs, stores ext and clears the
                                    // flag, and does not invoke call.
                                    switch (code) {
                                        case 101:
                                            PayLogManager.addRetStatus(101, msg);
                                            resultItem.setMessage("初始化失败");
                                            call.onResult(false, resultItem);
                                            break;
                                        case 100:
                                            // The paid amount is added to the certification
                                            // module's running spend before the ad reporting
                                            // below.
                                            CertificationAPI.addGamePrice(SDKConfig.getActivity(), param.price);
                                            try {
                                                GLog.i("EventUtils 1");
                                                // Each reporting SDK is guarded by Class.forName. If
                                                // the class is absent, the exception is caught and
                                                // that report is skipped without affecting the
                                                // others.
                                                Class.forName("com.bytedance.applog.GameReportHelper");
                                                // Only purchases of 6 yuan or more are reported
                                                // here, with the price truncated to int. For
                                                // example, 12.5 is reported as 12 and 5.9 is not
                                                // reported.
                                                if (param.price >= 6f) {
                                                    GameReportHelper.onEventPurchase(null, null, null, 1, null, null, true, (int) param.price);// 推广的累计
                                                    GLog.i("EventUtils 3");
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            try {
                                                Class.forName("com.kwai.monitor.log.TurboAgent");
                                                TurboAgent.onPay(param.price);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            try {
                                                Class.forName("com.qq.gdt.action.GDTAction");
                                                JSONObject actionParam = new JSONObject();
                                                // The value is sent as a string in yuan, for example
                                                // "6.0", together with the charge name.
                                                actionParam.put("value", param.price + "");//单位是元
                                                actionParam.put("name", param.chargeName);
                                                GDTAction.logAction("PURCHASE", actionParam);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            PayLogManager.addRetStatus(100, "成功");
                                            GLog.e("pay suc  6");
                                            // Code 1 with true is the only success outcome passed
                                            // to the caller.
                                            resultItem.code = 1;
                                            call.onResult(true, resultItem);
                                            break;
                                        case 102:
                                            PayLogManager.addRetStatus(102, "取消支付");
                                            // Cancel reports code 4, unlike earlier failures,
                                            // which keep the initial 2.
                                            resultItem.code = 4;
                                            resultItem.setMessage("取消支付");
                                            call.onResult(false, resultItem);
                                            break;
                                        default:
                                            break;
                                    }
                                }
                            });
                        }
                    });

                }
            };

            // The adapter's pre-payment step is posted to the main thread. Any UI it shows is
            // created there.
            GHandler.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    adapter.doBeforePayment(param, cb);
                }
            });
        } catch (Throwable ex) {
            GLog.d("进入支付22");
            // A synchronous failure in the steps above is logged with status 101 and reported to
            // the caller as a payment error.
            PayLogManager.addRetStatus(101, "Exception=" + ex.getMessage());
            ex.printStackTrace();
            resultItem.setMessage("支付报错");
            call.onResult(false, resultItem);
        }

    }
}
