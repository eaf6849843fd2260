package com.obtalor.PaymentSdkV2.model;

/**
 * The result of a charge: code 1 paid, 4 cancelled, 2 failed with its message.
 */
public class PayResult {
    public int chargeId;
    /**
     * One of 1 paid, 4 cancelled or 2 failed; message explains a failure.
     */
    public int code;
    public String platform;
    public float price;
    public String orderId;
    public Object extra;
    public String message;

    public void setMessage(String message) {
        this.message = message;
    }
}
