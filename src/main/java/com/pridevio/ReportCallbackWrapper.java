package com.pridevio;

import com.pridevio.sdk.bean.CurrencyDataBean;
import com.pridevio.sdk.bean.HeartbeatEventBean;

import java.util.HashMap;

public class ReportCallbackWrapper implements ReportCallback {
    public final StatisticsReporter reporter;
    public final HashMap params;
    public final ReportCallback delegate;

    public ReportCallbackWrapper(final StatisticsReporter reporter, final HashMap arg, final ReportCallback end) {
        super();
        this.reporter = reporter;
        this.params = arg;
        this.delegate = end;
    }

    @Override
    public void onFailure(final int n, final int n2, final String s, final int n3) {
        // Retry while attempts remain
        if (n3 > 0) {
            StatisticsReporter.retryReport(this.reporter, n3, this.params, this.delegate);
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
