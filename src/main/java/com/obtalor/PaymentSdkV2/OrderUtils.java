package com.obtalor.PaymentSdkV2;

import com.obtalor.PaymentSdkV2.model.PayParam;
import com.obtalor.sdk.base.GLog;
import com.obtalor.sdk.base.utils.HttpUtils;
import com.obtalor.sdk.inf.GAction;
import com.obtalor.sdk.inf.GAction2;

import org.json.JSONObject;

/**
 * Asks the server for an order.
 */
class OrderUtils {

    /**
     * Posts the order parameters to the order URL; answers the order id and the server's JSON, or
     * an empty id on any failure.
     */
    static void requestOrder(String orderUrl, PayParam param, JSONObject params, final GAction2<String, JSONObject> call) {
        GLog.i("requestOrder chargeIndex=" + param.chargeIndex + " " + params);
        HttpUtils.postJson(orderUrl, params, new GAction<JSONObject>() {
            @Override
            public void onResult(JSONObject answer) {
                // This runs on the main thread, where HttpUtils delivers. A failed post gives
                // null, and optString gives "" for a reply without orderId, so an empty id is the
                // one failure sign callers can rely on.
                call.onResult(answer == null ? "" : answer.optString("orderId"), answer);
            }
        });
    }
}
