/*
 * Callback pair through which ProgressSubscriber reports a reply's description and payload, or a
 * failure message.
 */
package com.wellaria.beauty4emp.network;

/**
 * @Description: 操作回调
 */

public interface ResponseListener<T> {
    void onSuccess(String ackDesc, T t);
    void onFail(String ackDesc);
}
