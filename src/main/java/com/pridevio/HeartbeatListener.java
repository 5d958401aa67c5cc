/*
 * Heartbeat callback tied to a HeartbeatScheduler. Each heartbeat reply either schedules the next
 * request through the scheduler or shows the server's message; the logic mirrors the anonymous
 * callback in HeartbeatScheduler.requestHeartbeat.
 */
package com.pridevio;

import com.pridevio.sdk.base.BaseView$_CC;
import com.pridevio.sdk.bean.CurrencyDataBean;
import com.pridevio.sdk.bean.HeartbeatEventBean;

public class HeartbeatListener implements CurrencyHeartbeatCallback {
    public final HeartbeatScheduler timer;

    public HeartbeatListener(HeartbeatScheduler timer) {
        this.timer = timer;
    }

    @Override
    public void onCurrencyReset() {
        CurrencyHeartbeatCallbackDefaults.$default$onCurrencyReset(this);
    }

    @Override
    public void onCurrencyData(CurrencyDataBean currencyDataBean) {
        CurrencyHeartbeatCallbackDefaults.$default$onCurrencyData(this, currencyDataBean);
    }

    @Override
    public void onHeartbeatEvent(HeartbeatEventBean bean) {
        // With clicking 1, only the message is shown and nothing is scheduled, so the heartbeat
        // chain stops there; any other value besides 0 and 1 does neither.
        if (bean.getClicking() == 0) {
            // Next heartbeat after the server's remaining time, else the default interval
            if (bean.getRemain_time() > 0) {
                timer.scheduleHeartbeat(bean.getRemain_time());
            } else {
                timer.scheduleHeartbeat(timer.heartbeatSeconds);
            }
        } else if (bean.getClicking() == 1) {
            timer.view.showMessage(0, bean.getMsg());
        }
    }

    @Override
    public void onSuccess() {
        BaseView$_CC.$default$onSuccess(this);
    }

    @Override
    public void onFailure(String msg) {
        // A failed request is retried after retrySeconds (60) instead of the 180-second default
        // interval.
        timer.scheduleHeartbeat(timer.retrySeconds);
    }
}
