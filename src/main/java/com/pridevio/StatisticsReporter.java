/*
 * Central client for SDK reports and account requests. Each request method posts its params to a
 * fixed relative path through one ServiceClient and wraps the caller's callback in an adapter that
 * parses the reply into the matching bean. Registration reporting first asks the server through
 * queryCurrency, and records with XJStatistics only when the server sets isReg or the query fails.
 * Log uploads carry a retry count that is lowered on each failure.
 */
package com.pridevio;

import com.pridevio.sdk.base.BaseBeanCallBack;
import com.pridevio.sdk.base.BaseView$_CC;
import com.pridevio.sdk.bean.CurrencyDataBean;
import com.pridevio.sdk.plugins.XJStatistics;

import java.util.HashMap;

public class StatisticsReporter {

    /**
     * Created on the first getInstance call and reused after that.
     */
    public static StatisticsReporter instance;
    public ServiceClient callback;

    public StatisticsReporter() {
        this.callback = new ServiceClient();
    }

    public static StatisticsReporter getInstance() {
        if (instance == null) {
            instance = new StatisticsReporter();
        }
        return instance;
    }

    /**
     * A failed query still records the registration; with a reply, the registration is recorded
     * only when isReg is 1.
     */
    public void reportRegistration(final String type, final String uid) {
        this.callback.queryCurrency(new CurrencyHeartbeatCallback() {
            @Override
            public void onSuccess() {
                BaseView$_CC.$default$onSuccess(this);
            }

            @Override
            public void onFailure(String message) {
                XJStatistics.getInstance().registered(type, uid);
            }

            @Override
            public void onCurrencyData(CurrencyDataBean bean) {
                if (bean.getIsReg() == 1) {
                    XJStatistics.getInstance().registered(type, uid);
                }
            }

        });
    }

    public void accountCancellation(HashMap params, AccountCallback accountCallback) {
        callback.post("account/cancel", params, new AccountCancelCallback(this, accountCallback));
    }

    public void changePhone(HashMap params, AccountCallback accountCallback) {
        callback.post("account/phone", params, new ChangePhoneCallback(this, accountCallback));
    }

    public void channelLogin(HashMap params, ThirdPartyLoginCallback authCallback) {
        callback.post("login/channel", params, new ChannelLoginCallback(this, authCallback));
    }

    public void phoneNumberOperatorLogin(HashMap params, ThirdPartyLoginCallback authCallback) {
        callback.post("login/operator", params, new PhoneOperatorLoginCallback(this, authCallback));
    }

    public void wxLogin(HashMap params, ThirdPartyLoginCallback authCallback) {
        callback.post("login/wx", params, new WXLoginCallback(this, authCallback));
    }

    public void channelCreateOrder(HashMap params, PaymentCallback paymentCallback) {
        callback.post("order/create", params, new CreateOrderCallback(this, paymentCallback));
    }

    public void channelOrderNotify(HashMap params, PaymentCallback paymentCallback) {
        callback.post("order/notify", params, new OrderNotifyCallback(this, paymentCallback));
    }

    public void heartbeatEvent(HashMap params, ReportCallback reportCallback) {
        callback.post("report/heartbeat", params, new HeartbeatEventCallback(this, reportCallback));
    }

    public void mediaRegistrationEventReport(HashMap params, ReportCallback reportCallback) {
        callback.post("report/media", params, new MediaReportCallback(this, reportCallback));
    }

    /**
     * retries is the number of further attempts left. For example, reportLog(p, 3, cb) makes at
     * most four posts (3, 2, 1, 0) before it gives up.
     */
    public void reportLog(final HashMap params, final int retries, final ReportCallback reportCallback) {
        callback.post("report/log", params, new BaseBeanCallBack() {
            @Override
            public void onSuccess(String data) {
                reportCallback.onSuccessReportLog();
            }

            @Override
            public void onFailure(String msg) {
                // A new wrapper is built for each failure. Its onFailure reads only retries, so
                // the fixed -1 and 0 have no effect there.
                new ReportCallbackWrapper(StatisticsReporter.this, params, reportCallback).onFailure(-1, 0, msg, retries);
            }
        });
    }

    /**
     * Lowering the count before reposting is what makes the retry chain end once it reaches 0.
     */
    public static void retryReport(StatisticsReporter reporter, int retries, HashMap params, ReportCallback delegate) {
        reporter.reportLog(params, retries - 1, delegate);
    }
}
