/*
 * Drives a self-repeating heartbeat. requestHeartbeat sends one heartbeat through ServiceClient,
 * and the reply decides when scheduleHeartbeat queues the next request on ThreadPoolUtil's
 * cancelable heartbeat schedule. The loop continues while replies carry clicking 0 or requests
 * fail; clicking 1 shows a message and ends the chain. One shared instance is created eagerly when
 * the class loads.
 */
package com.pridevio;

import com.hnyl.core.YLManager;
import com.pridevio.sdk.base.BaseView$_CC;
import com.pridevio.sdk.bean.HeartbeatEventBean;
import com.pridevio.sdk.utils.ThreadPoolUtil;

public class HeartbeatScheduler {

    public final int heartbeatSeconds = 180;

    public final int retrySeconds = 60;
    public static HeartbeatScheduler instance = new HeartbeatScheduler();

    /**
     * Because the static instance is built when the class loads, this captures whatever activity
     * YLManager holds at that moment.
     */
    public MessageView view = new MessageView(YLManager.getInstance().getActivity());

    public ServiceClient callback = new ServiceClient();

    public HeartbeatScheduler() {

    }

    public void requestHeartbeat() {
        callback.sendHeartbeat(new CurrencyHeartbeatCallback() {
            @Override
            public void onSuccess() {
                BaseView$_CC.$default$onSuccess(this);
            }

            @Override
            public void onFailure(String msg) {
                scheduleHeartbeat(retrySeconds);
            }

            @Override
            public void onHeartbeatEvent(HeartbeatEventBean bean) {
                if (bean.getClicking() == 0) {
                    // Next heartbeat after the server's remaining time, else the default interval
                    if (bean.getRemain_time() > 0) {
                        scheduleHeartbeat(bean.getRemain_time());
                    } else {
                        scheduleHeartbeat(heartbeatSeconds);
                    }
                } else if (bean.getClicking() == 1) {
                    view.showMessage(0, bean.getMsg());
                }
            }

        });
    }

    /**
     * Each call queues one more request after the given number of seconds. The reply handling
     * calls this at most once per reply, which keeps a single chain running.
     */
    public final void scheduleHeartbeat(int seconds) {
        ThreadPoolUtil.heartbeatCancelableSchedule(new Runnable() {
            @Override
            public void run() {
                requestHeartbeat();
            }
        }, seconds);
    }

    public static HeartbeatScheduler getInstance() {
        return instance;
    }
}
