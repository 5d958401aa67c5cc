/*
 * Singleton that reads device and package identifiers: the IMEI from the telephony service, and
 * the ad and package ids from manifest meta-data through AppInfo.
 */
package com.pridevio;

import android.telephony.TelephonyManager;

public class DeviceInfo {
    private static final DeviceInfo instance = new DeviceInfo();

    public static DeviceInfo getInstance() {
        return instance;
    }

    public String getImei() {
        // A null IMEI and a missing permission (SecurityException) both give an empty string.
        try {
            String imei = ((TelephonyManager) AppInfo.getContext().getSystemService("phone")).getDeviceId();
            return imei == null ? "" : imei;
        } catch (SecurityException e) {
            return "";
        }
    }

    public String getAdId() {
        return AppInfo.getMetaData("YL_AD_ID");
    }

    public String getPackageId() {
        return AppInfo.getMetaData("YL_PACKAGE_ID");
    }
}
