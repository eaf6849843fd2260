package com.obtalor.PaymentSdkV2.Logic;

/**
 * A channel's answer to a charge: 100 paid, 101 init failed, 102 cancelled.
 */
public interface PaymentCallback {
    /**
     * code is 100, 101 or 102 as above; msg and ext carry the channel's detail.
     */
    void onCallback(int code, String msg, Object ext);
}
