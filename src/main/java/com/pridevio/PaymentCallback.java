/*
 * Callbacks for creating a channel order and for its notification, each with the PayBean from the
 * answer.
 */
package com.pridevio;

import com.hnyl.core.model.PayBean;

public interface PaymentCallback {
    void onSuccessChannelCreateOrder(PayBean payBean);

    void onSuccessChannelOrderNotify(PayBean payBean);
}
