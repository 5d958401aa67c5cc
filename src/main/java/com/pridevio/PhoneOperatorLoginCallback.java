/*
 * Parses the reply to a phone-operator login as a UserBean and passes it to the login callback.
 * Unlike the channel login handler, it stores nothing locally.
 */
package com.pridevio;

import com.hnyl.core.model.UserBean;
import com.pridevio.sdk.base.BaseBeanCallBack;

public class PhoneOperatorLoginCallback implements BaseBeanCallBack {
    public final StatisticsReporter reporter;
    public final ThirdPartyLoginCallback callback;

    public PhoneOperatorLoginCallback(final StatisticsReporter reporter, final ThirdPartyLoginCallback authCallback) {
        super();
        this.reporter = reporter;
        this.callback = authCallback;
    }

    @Override
    public void onSuccess(final String data) {
        UserBean userBean = JsonParser.fromJson(data, UserBean.class);
        this.callback.onSuccessPhoneNumberOperatorLogin(userBean);
    }
}
