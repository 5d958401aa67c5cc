/*
 * Shows each message it receives as a short toast, using the context of the owner's target.
 */
package com.pridevio;

import android.widget.Toast;

public class ToastCallback implements MessageCallback {
    public final ActionHandler owner;

    public ToastCallback(ActionHandler owner) {
        this.owner = owner;
    }

    @Override
    public void onMessage(String msg) {
        Toast.makeText(owner.target.context, msg, Toast.LENGTH_SHORT).show();
    }
}
