/*
 * Holds empty default bodies for the currency-data, currency-reset and heartbeat-event callback
 * methods. Implementations that ignore an event delegate to these no-ops, passing themselves as
 * the first argument.
 */
package com.pridevio;

import com.pridevio.sdk.bean.CurrencyDataBean;
import com.pridevio.sdk.bean.HeartbeatEventBean;

public final class CurrencyHeartbeatCallbackDefaults {
    public static void $default$onCurrencyData(CurrencyHeartbeatCallback currencyHeartbeatCallback, CurrencyDataBean currencyDataBean) {
    }

    public static void $default$onCurrencyReset(CurrencyHeartbeatCallback currencyHeartbeatCallback) {
    }

    public static void $default$onHeartbeatEvent(CurrencyHeartbeatCallback currencyHeartbeatCallback, HeartbeatEventBean heartbeatEventBean) {
    }
}
