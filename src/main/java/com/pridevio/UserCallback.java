/*
 * Optional hooks for user changes, loads and saves; all three do nothing by default.
 */
package com.pridevio;

import com.hnyl.core.model.UserBean;

public interface UserCallback {
    default void onUserChanged(UserBean userBean) {
    }

    default void onUserLoaded(UserBean userBean) {
    }

    default void onUserSaved(UserBean userBean) {
    }
}
