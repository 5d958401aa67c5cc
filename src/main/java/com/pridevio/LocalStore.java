/*
 * Saves the user JSON under the key user in yl_user, where the login test looks for the sign.
 */
package com.pridevio;

import android.content.Context;

public class LocalStore {
    public static void save(Context context, String userJson) {
        context.getSharedPreferences("yl_user", 0).edit().putString("user", userJson).apply();
    }
}
