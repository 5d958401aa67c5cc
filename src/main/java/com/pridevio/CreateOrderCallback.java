/*
 * Parses a create-order reply as a PayBean and passes it to the PaymentCallback's order-created
 * handler; only the success path is overridden in this class.
 */
package com.pridevio;

import com.hnyl.core.model.PayBean;
import com.pridevio.sdk.base.BaseBeanCallBack;

public class CreateOrderCallback implements BaseBeanCallBack {
    public final StatisticsReporter reporter;
    public final PaymentCallback callback;

    public CreateOrderCallback(final StatisticsReporter reporter, final PaymentCallback client) {
        super();
        this.reporter = reporter;
        this.callback = client;
    }

    @Override
    public void onSuccess(final String data) {
        PayBean payBean = JsonParser.fromJson(data, PayBean.class);
        this.callback.onSuccessChannelCreateOrder(payBean);
    }
}
