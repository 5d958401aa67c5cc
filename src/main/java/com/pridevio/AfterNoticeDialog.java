/*
 * Shows a full-screen dialog that cannot be cancelled, with a WebView that loads the after-notice
 * page set in the package details. Device, app and role data go to the page as URL query
 * parameters. onCreate inflates the layout, finds the WebView and configures it, and show then
 * builds the query string and loads the URL. Page script can close the dialog through the
 * JavaScript bridge registered as Native.
 */
package com.pridevio;

import android.app.Activity;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.hnyl.core.YLManager;
import com.hnyl.core.model.PackageDetailBean;
import com.pridevio.sdk.base.BaseDialog;
import com.pridevio.sdk.utils.LogUtil;
import com.pridevio.sdk.utils.MappingDerUtil;

import java.util.HashMap;
import java.util.Locale;

public class AfterNoticeDialog extends BaseDialog {
    public Activity activity;
    public WebView webView;

    public AfterNoticeDialog(Activity activity) {
        // The style is looked up by name at runtime through MappingDerUtil rather than through a
        // compiled constant; the layout and view id are found the same way.
        super(activity, MappingDerUtil.getResource(activity, "style", "yj_common_custom_dialog"));
        this.activity = activity;
    }

    private void initView() {
        this.webView = findViewById(MappingDerUtil.getResource(this.activity, "id", "wv_xj_after_notice_view"));
    }

    private void initWebView() {
        WebSettings settings = this.webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(false);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        // -1 is MATCH_PARENT for both width and height, so the dialog window fills the screen.
        getWindow().setLayout(-1, -1);
        // Pages loaded here can call closeNoticeView and shareImage as methods of a global object
        // named Native.
        this.webView.addJavascriptInterface(new JsBridge(), "Native");
    }

    @Override
    public void setCancelable(boolean cancelable) {
        super.setCancelable(cancelable);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(MappingDerUtil.getResource(this.activity, "layout", "xj_after_notice_layout"));
        setCancelable(false);
        initView();
        initWebView();
    }

    @Override
    public void show() {
        // super.show() must run first: on the first show, Android's Dialog calls onCreate, and
        // onCreate is what assigns webView and configures it before loadUrl below.
        super.show();
        // The notice's text value serves as the base URL of the page that gets loaded.
        String text = YLManager.getInstance().packageDetailBean.getAfter_notice().getText();
        StringBuilder sb = new StringBuilder();
        HashMap<String, Object> hashMap = new HashMap<>();
        String deviceId;
        // Reuse the stored device id; otherwise pick the first usable identifier and store it
        if (DeviceStore.getDeviceId().length() > 0) {
            deviceId = DeviceStore.getDeviceId();
        } else {
            deviceId = AppInfo.getDefaultDeviceId();
            // With nothing stored, the preference order is: an OAID that is non-empty and passes
            // the regex check, then the IMEI, then the Android ID, and otherwise the default id.
            if (!TextUtils.isEmpty(AppInfo.getOaid()) && !AppInfo.getOaid().matches("0+")) {
                deviceId = AppInfo.getOaid();
            } else if (!TextUtils.isEmpty(DeviceInfo.getInstance().getImei())) {
                deviceId = DeviceInfo.getInstance().getImei();
            } else if (!TextUtils.isEmpty(AppInfo.getAndroidId())) {
                deviceId = AppInfo.getAndroidId();
            }
            // Storing the chosen id means later shows send the same devid, even if a preferred
            // identifier appears or disappears afterwards.
            DeviceStore.setDeviceId(deviceId);
        }
        hashMap.put("devid", deviceId);
        hashMap.put("oaid", AppInfo.getOaid());
        hashMap.put("imei", DeviceInfo.getInstance().getImei());
        hashMap.put("androidid", AppInfo.getAndroidId());
        hashMap.put("gameid", AppInfo.getMetaData(SdkConstants.GAME_ID_KEY));
        hashMap.put("pkgbnd", AppInfo.getContext().getPackageName());
        hashMap.put("sdkver", SdkConstants.SDK_VERSION);
        hashMap.put("os", SdkConstants.OS_NAME);
        hashMap.put("lang", Locale.getDefault().getLanguage());
        hashMap.put("osver", Build.VERSION.RELEASE);
        hashMap.put("exmodel", Build.MODEL);
        hashMap.put("versioncode", AppInfo.getVersionCode());
        hashMap.put("adid", DeviceInfo.getInstance().getAdId());
        hashMap.put("pkgid", DeviceInfo.getInstance().getPackageId());
        hashMap.put("extend_id", YLManager.getInstance().getPromotionId());
        hashMap.put("uid", YLManager.getInstance().getUserBean().getUid());
        // Without role data, every role and server field is sent as the string "0", so the page
        // always receives the same set of keys.
        if (YLManager.getInstance().getYLUserExtraData() != null) {
            hashMap.put("roleId", YLManager.getInstance().getYLUserExtraData().getRoleID());
            hashMap.put("roleName", YLManager.getInstance().getYLUserExtraData().getRoleName());
            hashMap.put("roleLevel", YLManager.getInstance().getYLUserExtraData().getRoleLevel());
            hashMap.put("roleCreateTime", YLManager.getInstance().getYLUserExtraData().getRoleCreateTime());
            hashMap.put("serverId", YLManager.getInstance().getYLUserExtraData().getServerID());
            hashMap.put("serverName", YLManager.getInstance().getYLUserExtraData().getServerName());
            hashMap.put("sex", YLManager.getInstance().getYLUserExtraData().getGender());
        } else {
            hashMap.put("roleId", "0");
            hashMap.put("roleName", "0");
            hashMap.put("roleLevel", "0");
            hashMap.put("roleCreateTime", "0");
            hashMap.put("serverId", "0");
            hashMap.put("serverName", "0");
            hashMap.put("sex", "0");
        }
        hashMap.put("brand", Build.BRAND);
        hashMap.put("model", Build.MODEL);
        hashMap.put("sdkInt", SdkConstants.SDK_VERSION);
        hashMap.put("relese", Build.VERSION.RELEASE);
        // HashMap iteration order is unspecified, so the order of parameters in the URL can vary.
        // Each value goes through String.valueOf (a null becomes "null") and then Uri.encode. Each
        // pair ends with &, so after_notice can be appended last with no separator of its own.
        for (String key : hashMap.keySet()) {
            sb.append(key);
            sb.append("=");
            sb.append(Uri.encode(String.valueOf(hashMap.get(key))));
            sb.append("&");
        }
        sb.append("after_notice");
        sb.append("=");
        PackageDetailBean.AfterNotice after_notice = YLManager.getInstance().getPackageDetailBean().getAfter_notice();
        // A fresh AfterNotice is built from state, close and close_time only, then serialised to
        // JSON and URL-encoded as the after_notice value.
        sb.append(Uri.encode(JsonParser.toJson(new PackageDetailBean.AfterNotice(after_notice.getState(), after_notice.getClose(), after_notice.getClose_time()))));
        // For a base P the result looks like P?k1=v1&k2=v2&...&after_notice=J, where J is the
        // encoded JSON.
        String url = text + "?" + sb.toString();
        LogUtil.e("url:" + url);
        this.webView.loadUrl(url);
    }

    public class JsBridge {
        @JavascriptInterface
        public void closeNoticeView() {
            AfterNoticeDialog.this.dismiss();
        }

        @JavascriptInterface
        public void shareImage() {
            AfterNoticeDialog.this.dismiss();
        }
    }
}
