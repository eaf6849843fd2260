package com.obtalor.PaymentSdkV2.channelLogin;

/**
 * A channel's answer to its login.
 */
public class ChannelLoginResult {
    /**
     * True only when the channel login went through.
     */
    public boolean isSuccess;
    public String username;
}
