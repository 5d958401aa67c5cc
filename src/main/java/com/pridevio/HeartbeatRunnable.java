package com.pridevio;

public class HeartbeatRunnable implements Runnable {
    public final HeartbeatTimer timer;

    public HeartbeatRunnable(HeartbeatTimer timer) {
        this.timer = timer;
    }

    @Override
    public void run() {
        timer.requestHeartbeat();
    }
}
