// Stand-in for the bridge to the ad platforms' attribution SDKs, which are not part of this library: it logs each event.
package com.pridevio.sdk.plugins;

import com.pridevio.sdk.utils.LogUtil;

public class XJStatistics {
    private static final XJStatistics instance = new XJStatistics();

    public static XJStatistics getInstance() {
        return instance;
    }

    public void registered(String type, String uid) {
        LogUtil.e("registered: " + type + " " + uid);
    }
}
