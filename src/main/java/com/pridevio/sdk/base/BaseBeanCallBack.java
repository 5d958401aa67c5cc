/*
 * Callback that ServiceClient.post reports to: onSuccess gets the data as JSON text, and onFailure
 * gets the message and ignores it by default.
 */
package com.pridevio.sdk.base;

public interface BaseBeanCallBack {
    void onSuccess(String data);

    default void onFailure(String msg) {
    }
}
