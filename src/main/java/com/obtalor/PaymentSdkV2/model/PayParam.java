package com.obtalor.PaymentSdkV2.model;

/**
 * What a charge is for: the charge point, its price in yuan and name, and the channel's data.
 */
public class PayParam {
    public int chargeIndex;
    /**
     * Price in yuan as a float, e.g. 6.0 for a 6-yuan point.
     */
    public float price;
    public String chargeName;
    public String platId;
    public Object extra;
}
