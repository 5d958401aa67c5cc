/*
 * Wraps a ReportCallback for log uploads so that a failed upload is retried with the same params
 * through StatisticsReporter, with the remaining count reduced by one each time. The success
 * methods fall through to the ReportCallback defaults.
 */
package com.pridevio;

import com.pridevio.sdk.bean.CurrencyDataBean;
import com.pridevio.sdk.bean.HeartbeatEventBean;

import java.util.HashMap;

public class ReportCallbackWrapper implements ReportCallback {
    public final StatisticsReporter reporter;
    public final HashMap params;
    public final ReportCallback delegate;

    public ReportCallbackWrapper(final StatisticsReporter reporter, final HashMap params, final ReportCallback delegate) {
        super();
        this.reporter = reporter;
        this.params = params;
        this.delegate = delegate;
    }

    @Override
    public void onFailure(final int code, final int type, final String msg, final int retries) {
        // Retry while attempts remain
        if (retries > 0) {
            // For example, retries 2 reposts with 1, a failure then reposts with 0, and the next
            // failure stops. This wrapper never passes a failure on to the delegate.
            StatisticsReporter.retryReport(this.reporter, retries, this.params, this.delegate);
        }
    }

    public void onSuccessHeartbeatEvent(HeartbeatEventBean bean) {
        ReportCallbackDefaults.$default$onSuccessHeartbeatEvent(this, bean);
    }

    public void onSuccessMediaRegistrationEventReport(CurrencyDataBean bean) {
        ReportCallbackDefaults.$default$onSuccessMediaRegistrationEventReport(this, bean);
    }

    @Override
    public void onSuccessReportLog() {
        ReportCallbackDefaults.$default$onSuccessReportLog(this);
    }
}
