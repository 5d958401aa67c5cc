/*
 * Wraps an activity as a target for messages. showMessage ignores the code and passes only the
 * text to a new ToastCallback.
 */
package com.pridevio;

import android.app.Activity;

public class MessageView {
    public final Activity context;

    public MessageView(Activity activity) {
        this.context = activity;
    }

    public void showMessage(int code, String msg) {
        new ToastCallback(new ActionHandler(this)).onMessage(msg);
    }
}
