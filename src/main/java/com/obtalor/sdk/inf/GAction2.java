package com.obtalor.sdk.inf;

/**
 * Callback that hands back two results.
 */
public interface GAction2<T, K> {
    /**
     * OrderUtils passes the order id and the server's JSON here.
     */
    void onResult(T obj, K data);
}
