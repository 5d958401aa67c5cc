/*
 * Parses the reply to a heartbeat report as a HeartbeatEventBean and passes it to the
 * ReportCallback's heartbeat handler.
 */
package com.pridevio;

import com.pridevio.sdk.base.BaseBeanCallBack;
import com.pridevio.sdk.bean.HeartbeatEventBean;

public class HeartbeatEventCallback implements BaseBeanCallBack {
    public final StatisticsReporter reporter;
    public final ReportCallback callback;

    public HeartbeatEventCallback(final StatisticsReporter reporter, final ReportCallback client) {
        super();
        this.reporter = reporter;
        this.callback = client;
    }

    @Override
    public void onSuccess(final String data) {
        HeartbeatEventBean heartbeatEventBean = JsonParser.fromJson(data, HeartbeatEventBean.class);
        this.callback.onSuccessHeartbeatEvent(heartbeatEventBean);
    }
}
