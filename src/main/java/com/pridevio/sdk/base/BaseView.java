/*
 * Success and failure hooks that the SDK's view callbacks extend; ServiceClient.answer sends
 * failures to onFailure.
 */
package com.pridevio.sdk.base;

public interface BaseView {
    void onSuccess();

    void onFailure(String msg);
}
