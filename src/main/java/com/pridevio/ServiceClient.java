/*
 * HTTP client for the SDK's API. Each request is a form-encoded POST to the base URL from
 * meta-data plus a path, sent on a new thread. The JSON answer is turned into success data or a
 * failure message on the main looper. The login and report methods build their parameters and wrap
 * their callback with answer, which parses the data into the right bean or forwards the failure.
 * queryCurrency and sendHeartbeat need a logged-in user, because userParams reads its uid.
 */
package com.pridevio;

import android.os.Handler;
import android.os.Looper;

import com.hnyl.core.YLManager;
import com.hnyl.core.model.UserBean;
import com.pridevio.sdk.base.BaseBeanCallBack;
import com.pridevio.sdk.base.BaseView;
import com.pridevio.sdk.bean.CurrencyDataBean;
import com.pridevio.sdk.bean.HeartbeatEventBean;
import com.pridevio.sdk.utils.LogUtil;

import org.json.JSONObject;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Scanner;
import java.util.function.Consumer;

public class ServiceClient implements LoginService {

    @Override
    public void loginByPhone(String phone, String pwd, LoginCallback callback) {
        // loginByPhone and loginByPhoneCallback send the same request; they differ only in which
        // LoginCallback method receives the parsed UserBean.
        post("user/login", loginParams(phone, pwd), answer(callback, data -> callback.onLoginSuccess(JsonParser.fromJson(data, UserBean.class))));
    }

    @Override
    public void loginByPhoneCallback(String phone, String pwd, LoginCallback callback) {
        post("user/login", loginParams(phone, pwd), answer(callback, data -> callback.onLoginSuccessCallback(JsonParser.fromJson(data, UserBean.class))));
    }

    public void queryCurrency(CurrencyHeartbeatCallback callback) {
        post("currency", userParams(), answer(callback, data -> callback.onCurrencyData(JsonParser.fromJson(data, CurrencyDataBean.class))));
    }

    public void sendHeartbeat(CurrencyHeartbeatCallback callback) {
        post("heartbeat", userParams(), answer(callback, data -> callback.onHeartbeatEvent(JsonParser.fromJson(data, HeartbeatEventBean.class))));
    }

    private static HashMap loginParams(String phone, String pwd) {
        HashMap params = new HashMap();
        params.put("mobile", phone);
        params.put("password", pwd);
        // gameid and pkgid are empty strings when the manifest lacks the keys.
        params.put("gameid", AppInfo.getMetaData(SdkConstants.GAME_ID_KEY));
        params.put("pkgid", DeviceInfo.getInstance().getPackageId());
        return params;
    }

    private static HashMap userParams() {
        HashMap params = new HashMap();
        params.put("uid", YLManager.getInstance().getUserBean().getUid());
        return params;
    }

    // Form POST off the main thread; the answer {"code":0,"msg":"…","data":{…}} is handed back on it
    public void post(final String path, final HashMap params, final BaseBeanCallBack callBack) {
        // Base and path are joined with no separator, so the base meta-data must end with a slash
        // for paths like user/login.
        final String url = AppInfo.getMetaData(SdkConstants.BASE_URL_KEY) + path;
        new Thread(() -> {
            JSONObject answer = new JSONObject();
            try {
                StringBuilder body = new StringBuilder();
                for (Object key : params.keySet()) {
                    // Keys are sent as they are and values are URL-encoded, with a trailing & left
                    // on the end. For example {mobile=1, password=a b} becomes
                    // mobile=1&password=a+b& (order follows the map). A null value becomes the
                    // text null.
                    body.append(key).append('=').append(URLEncoder.encode(String.valueOf(params.get(key)), "UTF-8")).append('&');
                }
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                // Requesting output makes HttpURLConnection send a POST instead of a GET.
                connection.setDoOutput(true);
                connection.getOutputStream().write(body.toString().getBytes("UTF-8"));
                // The \\A delimiter makes next() return the whole stream as one token; an empty
                // body throws here and is caught like a network error.
                answer = new JSONObject(new Scanner(connection.getInputStream(), "UTF-8").useDelimiter("\\A").next());
            } catch (Exception e) {
                LogUtil.e(url + ": " + e);
            }
            // answer is reassigned inside the try, so it is copied into a final local for the
            // lambda.
            final JSONObject result = answer;
            new Handler(Looper.getMainLooper()).post(() -> {
                // Only code 0 counts as success. An empty answer gives -1 and "network error",
                // unless the server sent a msg. When data is an object, optString returns its JSON
                // text, and a missing data key gives "{}".
                if (result.optInt("code", -1) == 0) {
                    callBack.onSuccess(result.optString("data", "{}"));
                } else {
                    callBack.onFailure(result.optString("msg", "network error"));
                }
            });
        }).start();
    }

    /**
     * Adapts a BaseView to BaseBeanCallBack: data goes to onData and failures go to
     * view.onFailure. BaseView.onSuccess is not called here.
     */
    private static BaseBeanCallBack answer(final BaseView view, final Consumer<String> onData) {
        return new BaseBeanCallBack() {
            @Override
            public void onSuccess(String data) {
                onData.accept(data);
            }

            @Override
            public void onFailure(String msg) {
                view.onFailure(msg);
            }
        };
    }
}
