/*
 * Process-wide singleton that holds the session state: the activity and callback from init, the
 * package detail fetched at init, the logged-in user, role data and the floating badge. init must
 * run first, because it hands the application context to AppInfo, and later meta-data and
 * preference reads go through that context.
 */
package com.hnyl.core;

import android.app.Activity;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.hnyl.core.model.PackageDetailBean;
import com.hnyl.core.model.UserBean;
import com.pridevio.AppInfo;
import com.pridevio.HeartbeatScheduler;
import com.pridevio.JsonParser;
import com.pridevio.ServiceClient;

import java.util.HashMap;

public class YLManager {
    private static final YLManager instance = new YLManager();
    /**
     * Stays null until the package/detail answer is parsed, and stays null if that request fails,
     * because the callback only overrides onSuccess.
     */
    public PackageDetailBean packageDetailBean;
    public YLSDKCallBack sdkCallBack;
    public String channelUserData;
    public TextView floatView;
    private Activity activity;
    private UserBean userBean;
    private YLUserExtraData ylUserExtraData;

    public static YLManager getInstance() {
        return instance;
    }

    public void init(Activity activity, YLSDKCallBack callBack) {
        this.activity = activity;
        this.sdkCallBack = callBack;
        AppInfo.setContext(activity.getApplicationContext());
        // Each call sends a new request and then replaces the field with a freshly parsed object,
        // which is how SdkTest.init detects the new answer.
        new ServiceClient().post("package/detail", new HashMap(), data -> packageDetailBean = JsonParser.fromJson(data, PackageDetailBean.class));
    }

    public Activity getActivity() {
        return activity;
    }

    public PackageDetailBean getPackageDetailBean() {
        return packageDetailBean;
    }

    public String getPromotionId() {
        return AppInfo.getMetaData("YL_PROMOTION_ID");
    }

    public UserBean getUserBean() {
        return userBean;
    }

    public void setUserBean(UserBean userBean) {
        this.userBean = userBean;
        // The user is stored before the heartbeat is requested, so code that reads getUserBean
        // sees the new user.
        HeartbeatScheduler.getInstance().requestHeartbeat();
    }

    public YLUserExtraData getYLUserExtraData() {
        return ylUserExtraData;
    }

    public void setYLUserExtraData(YLUserExtraData ylUserExtraData) {
        this.ylUserExtraData = ylUserExtraData;
    }

    public void setChannelUserData(String channelUserData) {
        this.channelUserData = channelUserData;
    }

    public void showFloat() {
        // The badge is reused only while it belongs to the current activity; after init with
        // another activity a new TextView is built.
        if (floatView != null && floatView.getContext() == activity) {
            return;
        }
        // The badge is added to the activity's content view, wrap-content on both axes (-2).
        floatView = new TextView(activity);
        floatView.setText("SDK");
        floatView.setTextColor(Color.WHITE);
        floatView.setBackgroundColor(Color.DKGRAY);
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(floatView, new FrameLayout.LayoutParams(-2, -2));
    }
}
