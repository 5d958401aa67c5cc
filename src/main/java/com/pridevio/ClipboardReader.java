/*
 * Callable that reads the current clipboard text through the android.text ClipboardManager. It
 * returns an empty string rather than null when there is no text; "clipboard" is the service name
 * used to obtain the manager.
 */
package com.pridevio;

import android.app.Activity;
import android.text.ClipboardManager;

import java.util.concurrent.Callable;

public class ClipboardReader implements Callable<String> {
    public final Activity context;

    public ClipboardReader(Activity activity) {
        this.context = activity;
    }

    @Override
    public String call() throws Exception {
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService("clipboard");
        return clipboardManager.hasText() ? clipboardManager.getText().toString() : "";
    }
}
