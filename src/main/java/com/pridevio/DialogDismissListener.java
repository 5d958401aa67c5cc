/*
 * Keeps a reference to the activity window's LayoutParams and reapplies them on dismiss. The same
 * params object is changed in place, so any other holder of that object also sees alpha become 1.
 */
package com.pridevio;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.WindowManager;

public class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final WindowManager.LayoutParams lp;
    public final Activity activity;

    public DialogDismissListener(WindowManager.LayoutParams lp, Activity activity) {
        this.lp = lp;
        this.activity = activity;
    }

    // Restores the window's full opacity once the dialog is gone
    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        lp.alpha = 1.0f;
        activity.getWindow().setAttributes(lp);
    }
}
