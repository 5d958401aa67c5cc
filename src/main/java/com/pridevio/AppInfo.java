/*
 * Static access to the application context and what can be read through it: meta-data values, the
 * version code and the Android ID, plus a random UUID and the OAID string. setContext must be
 * called first, by YLManager.init or the test setup. Until then every method that uses the context
 * fails with a NullPointerException.
 */
package com.pridevio;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.Settings;

import com.hnyl.core.model.UserBean;

import java.util.UUID;

public class AppInfo {
    private static Context context;
    // Handed in by the device's OAID service
    public static String oaid = "";

    public static Context getContext() {
        return context;
    }

    public static void setContext(Context context) {
        AppInfo.context = context;
    }

    /**
     * Returns a new UUID on every call, so a caller that needs a stable id must store it, for
     * example through DeviceStore.setDeviceId.
     */
    public static String getDefaultDeviceId() {
        return UUID.randomUUID().toString();
    }

    public static String getOaid() {
        return oaid;
    }

    public static String getAndroidId() {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getMetaData(String key) {
        try {
            Bundle metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            // A missing bundle and a missing key both give an empty string; any other value is
            // converted to text with String.valueOf.
            return metaData == null || metaData.get(key) == null ? "" : String.valueOf(metaData.get(key));
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static int getVersionCode() {
        try {
            // If the package can't be found, the version code is 0.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    public static String serializeUser(UserBean userBean) {
        return JsonParser.toJson(userBean);
    }
}
