/*
 * Parses the JSON reply of a phone-number change request as a UserBean and passes it to the
 * AccountCallback's change-phone handler.
 */
package com.pridevio;

import com.hnyl.core.model.UserBean;
import com.pridevio.sdk.base.BaseBeanCallBack;

public class ChangePhoneCallback implements BaseBeanCallBack {
    public final StatisticsReporter reporter;
    public final AccountCallback callback;

    public ChangePhoneCallback(final StatisticsReporter reporter, final AccountCallback accountCallback) {
        super();
        this.reporter = reporter;
        this.callback = accountCallback;
    }

    @Override
    public void onSuccess(final String data) {
        UserBean userBean = JsonParser.fromJson(data, UserBean.class);
        this.callback.onSuccessChangePhone(userBean);
    }
}
