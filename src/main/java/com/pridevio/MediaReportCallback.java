/*
 * Parses the reply to a media registration event report as a CurrencyDataBean and passes it to the
 * ReportCallback's media-registration handler.
 */
package com.pridevio;

import com.pridevio.sdk.base.BaseBeanCallBack;
import com.pridevio.sdk.bean.CurrencyDataBean;

public class MediaReportCallback implements BaseBeanCallBack {
    public final StatisticsReporter reporter;
    public final ReportCallback callback;

    public MediaReportCallback(final StatisticsReporter reporter, final ReportCallback client) {
        super();
        this.reporter = reporter;
        this.callback = client;
    }

    @Override
    public void onSuccess(final String data) {
        CurrencyDataBean currencyDataBean = JsonParser.fromJson(data, CurrencyDataBean.class);
        this.callback.onSuccessMediaRegistrationEventReport(currencyDataBean);
    }
}
