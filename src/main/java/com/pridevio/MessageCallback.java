/*
 * Single-method receiver for a message text, such as the onMessage call in MessageView.
 */
package com.pridevio;

public interface MessageCallback {
    void onMessage(String msg);
}
