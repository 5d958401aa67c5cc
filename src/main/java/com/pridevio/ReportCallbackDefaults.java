/*
 * Static empty bodies that match ReportCallback's three default methods, each taking the callback
 * as its first argument. None of them uses its arguments.
 */
package com.pridevio;

import com.pridevio.sdk.bean.CurrencyDataBean;
import com.pridevio.sdk.bean.HeartbeatEventBean;

public final class ReportCallbackDefaults {
    public static void $default$onSuccessHeartbeatEvent(ReportCallback reportCallback, HeartbeatEventBean heartbeatEventBean) {
    }

    public static void $default$onSuccessMediaRegistrationEventReport(ReportCallback reportCallback, CurrencyDataBean currencyDataBean) {
    }

    public static void $default$onSuccessReportLog(ReportCallback reportCallback) {
    }
}
