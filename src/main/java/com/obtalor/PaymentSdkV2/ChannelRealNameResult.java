package com.obtalor.PaymentSdkV2;

/**
 * A channel's answer on the player's real name.
 */
public class ChannelRealNameResult {
    /**
     * True when the channel reports the player as real-named.
     */
    public boolean isSuccess;
}
