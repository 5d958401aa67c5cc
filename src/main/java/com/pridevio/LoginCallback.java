/*
 * Callbacks for a phone login; both success hooks do nothing by default, and ServiceClient picks
 * which one a request calls.
 */
package com.pridevio;

import com.hnyl.core.model.UserBean;
import com.pridevio.sdk.base.BaseView;

public interface LoginCallback extends BaseView {
    default void onLoginSuccess(UserBean userBean) {
    }

    default void onLoginSuccessCallback(UserBean userBean) {
    }
}
