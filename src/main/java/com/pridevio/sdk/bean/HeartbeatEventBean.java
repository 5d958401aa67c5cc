/*
 * Gson target for the heartbeat answer: clicking, remain_time and msg, named after the JSON keys.
 * A missing key leaves 0 or null.
 */
package com.pridevio.sdk.bean;

public class HeartbeatEventBean {
    private int clicking;
    private int remain_time;
    private String msg;

    public int getClicking() {
        return clicking;
    }

    public int getRemain_time() {
        return remain_time;
    }

    public String getMsg() {
        return msg;
    }
}
