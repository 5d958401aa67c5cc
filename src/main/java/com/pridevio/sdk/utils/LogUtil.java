/*
 * Logs at error level under the tag YLSDK; the login test finds the registered entry through
 * ShadowLog.
 */
package com.pridevio.sdk.utils;

import android.util.Log;

public class LogUtil {
    public static void e(String msg) {
        Log.e("YLSDK", msg);
    }
}
