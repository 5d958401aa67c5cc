/*
 * Dialog built from the yj_prompt layout whose close button dismisses it. The wrong-password test
 * shows that a back press leaves it open.
 */
package com.pridevio;

import android.app.Activity;

import com.pridevio.sdk.base.BaseDialog;
import com.pridevio.sdk.utils.MappingDerUtil;

public class PromptDialog extends BaseDialog {
    public PromptDialog(Activity activity) {
        super(activity, MappingDerUtil.getResource(activity, "style", "yj_common_custom_dialog"));
        setContentView(MappingDerUtil.getResource(activity, "layout", "yj_prompt_layout"));
        findViewById(MappingDerUtil.getResource(activity, "id", "btn_yj_prompt_close")).setOnClickListener(view -> dismiss());
    }

    /**
     * Only sets whether a back press can cancel the dialog; the close button dismisses it either
     * way.
     */
    public void setDismissable(boolean dismissable) {
        setCancelable(dismissable);
    }
}
