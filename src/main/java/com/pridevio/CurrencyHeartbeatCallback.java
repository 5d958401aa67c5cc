/*
 * View callback for currency and heartbeat answers. Each hook has an empty default, so a listener
 * overrides only what it needs; BaseView's onSuccess and onFailure stay abstract.
 */
package com.pridevio;

import com.pridevio.sdk.base.BaseView;
import com.pridevio.sdk.bean.CurrencyDataBean;
import com.pridevio.sdk.bean.HeartbeatEventBean;

public interface CurrencyHeartbeatCallback extends BaseView {
    default void onCurrencyData(CurrencyDataBean currencyDataBean) {
    }

    default void onCurrencyReset() {
    }

    default void onHeartbeatEvent(HeartbeatEventBean heartbeatEventBean) {
    }
}
