/*
 * Success callbacks for channel, operator phone-number and WX logins, each with the UserBean.
 */
package com.pridevio;

import com.hnyl.core.model.UserBean;

public interface ThirdPartyLoginCallback {
    void onSuccessChannelLogin(UserBean userBean);

    void onSuccessPhoneNumberOperatorLogin(UserBean userBean);

    void onSuccessWXLogin(UserBean userBean);
}
