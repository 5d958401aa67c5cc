/*
 * Empty default bodies for UserCallback's changed, loaded and saved notifications, each taking the
 * callback as its first argument.
 */
package com.pridevio;

import com.hnyl.core.model.UserBean;

public final class UserCallbackDefaults {
    public static void $default$onUserChanged(UserCallback userCallback, UserBean userBean) {
    }

    public static void $default$onUserLoaded(UserCallback userCallback, UserBean userBean) {
    }

    public static void $default$onUserSaved(UserCallback userCallback, UserBean userBean) {
    }
}
