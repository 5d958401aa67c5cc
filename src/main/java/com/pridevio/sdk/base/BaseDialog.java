/*
 * Plain Dialog tied to an activity and a theme id, which callers look up by name through
 * MappingDerUtil.
 */
package com.pridevio.sdk.base;

import android.app.Activity;
import android.app.Dialog;

public class BaseDialog extends Dialog {
    public BaseDialog(Activity activity, int themeResId) {
        super(activity, themeResId);
    }
}
