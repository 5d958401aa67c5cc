/*
 * Builds and shows the real-name verification dialog; its style, layout and view ids are looked up
 * by name at runtime. The submit button posts the name and id number, with the current user's uid,
 * to user/auth, and only a successful answer dismisses the dialog. show reads the settings from
 * configure once, so configure must be called before show. While the dialog is open the activity
 * window is dimmed.
 */
package com.pridevio;

import android.app.Activity;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.EditText;

import com.hnyl.core.YLManager;
import com.hnyl.core.utils.ToastUtils;
import com.pridevio.sdk.base.BaseBeanCallBack;
import com.pridevio.sdk.base.BaseDialog;
import com.pridevio.sdk.utils.MappingDerUtil;

import java.util.HashMap;

public class AuthDialog {
    public BaseDialog dialog;
    private boolean cancelable = true;
    /**
     * -2 means wrap content and is applied to the dialog window's width.
     */
    private int width = -2;
    private boolean cancelOnTouchOutside;

    public void configure(boolean cancelable, int width, boolean cancelOnTouchOutside) {
        this.cancelable = cancelable;
        this.width = width;
        this.cancelOnTouchOutside = cancelOnTouchOutside;
    }

    public void show(final Activity activity) {
        dialog = new BaseDialog(activity, MappingDerUtil.getResource(activity, "style", "yj_common_custom_dialog"));
        dialog.setContentView(MappingDerUtil.getResource(activity, "layout", "yj_auth_layout"));
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
        final EditText name = dialog.findViewById(MappingDerUtil.getResource(activity, "id", "et_yj_auth_name"));
        final EditText idNumber = dialog.findViewById(MappingDerUtil.getResource(activity, "id", "et_yj_auth_id_number"));
        dialog.findViewById(MappingDerUtil.getResource(activity, "id", "btn_yj_auth_submit")).setOnClickListener(view -> {
            // An empty field shows a toast and sends no request. A logged-in user is required,
            // because the uid comes from YLManager.getUserBean().
            if (TextUtils.isEmpty(name.getText()) || TextUtils.isEmpty(idNumber.getText())) {
                ToastUtils.toastShow(activity, "请填写姓名和身份证号");
                return;
            }
            HashMap params = new HashMap();
            params.put("uid", YLManager.getInstance().getUserBean().getUid());
            params.put("name", name.getText().toString());
            params.put("idcard", idNumber.getText().toString());
            // On failure the dialog stays open and the server's msg, or "network error" from
            // ServiceClient, is shown, so the user can submit again.
            new ServiceClient().post("user/auth", params, new BaseBeanCallBack() {
                @Override
                public void onSuccess(String data) {
                    dialog.dismiss();
                }

                @Override
                public void onFailure(String msg) {
                    ToastUtils.toastShow(activity, msg);
                }
            });
        });
        // Dim the game behind the dialog until it is dismissed
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 0.5f;
        activity.getWindow().setAttributes(lp);
        // The listener receives the same LayoutParams whose alpha was lowered; the test expects
        // alpha to be 1 again after dismissal.
        dialog.setOnDismissListener(new DialogDismissListener(lp, activity));
        dialog.show();
        // The size is set after show(): width from configure, height wrap content (-2).
        dialog.getWindow().setLayout(width, -2);
    }
}
