/*
 * Static empty bodies for BaseView's onSuccess and onFailure, taking the view as the first
 * argument.
 */
package com.pridevio.sdk.base;

public final class BaseView$_CC {
    public static void $default$onSuccess(BaseView baseView) {
    }

    public static void $default$onFailure(BaseView baseView, String msg) {
    }
}
