/*
 * Parses the reply to a channel order notification as a PayBean and passes it to the
 * PaymentCallback's order-notify handler.
 */
package com.pridevio;

import com.hnyl.core.model.PayBean;
import com.pridevio.sdk.base.BaseBeanCallBack;

public class OrderNotifyCallback implements BaseBeanCallBack {
    public final StatisticsReporter reporter;
    public final PaymentCallback callback;

    public OrderNotifyCallback(final StatisticsReporter reporter, final PaymentCallback paymentCallback) {
        super();
        this.reporter = reporter;
        this.callback = paymentCallback;
    }

    @Override
    public void onSuccess(final String data) {
        PayBean payBean = JsonParser.fromJson(data, PayBean.class);
        this.callback.onSuccessChannelOrderNotify(payBean);
    }
}
