/*
 * Callbacks for account cancellation and phone change; a phone change returns the updated
 * UserBean.
 */
package com.pridevio;

import com.hnyl.core.model.UserBean;

public interface AccountCallback {
    void onSuccessAccountCancellation();

    void onSuccessChangePhone(UserBean userBean);
}
