/*
 * Reads and writes the device id and the saved login fields in the yl_device preferences. Each
 * call fetches the preferences through AppInfo's context, so setContext must have run first.
 */
package com.pridevio;

import android.content.SharedPreferences;

public class DeviceStore {
    private static SharedPreferences prefs() {
        return AppInfo.getContext().getSharedPreferences("yl_device", 0);
    }

    public static String getDeviceId() {
        // Empty string until setDeviceId has stored a value.
        return prefs().getString("devid", "");
    }

    public static void setDeviceId(String deviceId) {
        prefs().edit().putString("devid", deviceId).apply();
    }

    /**
     * apply() writes to disk in the background; reads in the same process see the new value at
     * once.
     */
    public static void saveCredentials(String mobile, String pwd) {
        prefs().edit().putString("mobile", mobile).putString("pwd", pwd).apply();
    }

    public static void saveAutoLogin(String mobile, String pwd) {
        prefs().edit().putString("auto_mobile", mobile).putString("auto_pwd", pwd).apply();
    }
}
