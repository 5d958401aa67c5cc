/*
 * Callback for report requests. Implementers must handle failures, which arrive with a code, a
 * type, a message and a retry count; the three success hooks default to nothing.
 */
package com.pridevio;

import com.pridevio.sdk.bean.CurrencyDataBean;
import com.pridevio.sdk.bean.HeartbeatEventBean;

public interface ReportCallback {
    void onFailure(int code, int type, String msg, int retries);

    default void onSuccessHeartbeatEvent(HeartbeatEventBean bean) {
    }

    default void onSuccessMediaRegistrationEventReport(CurrencyDataBean bean) {
    }

    default void onSuccessReportLog() {
    }
}
