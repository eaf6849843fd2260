package com.obtalor.PaymentSdkV2.model;

import org.json.JSONObject;

/**
 * An order from the server.
 */
public class OrderItem {
    public String orderId;
    /**
     * The whole server reply, kept beside the id it held.
     */
    public JSONObject orderJson;
}
