/*
 * Holds a MessageView for ToastCallback; MessageView.showMessage builds a new one for each
 * message.
 */
package com.pridevio;

public class ActionHandler {
    public final MessageView target;

    public ActionHandler(MessageView target) {
        this.target = target;
    }
}
