package com.obtalor.sdk.inf;

/**
 * Callback that hands back one result.
 */
public interface GAction<T> {
    /**
     * Some callers pass null as the result, e.g. HttpUtils after a failed post.
     */
    void onResult(T obj);
}
