/*
 * Runnable that triggers one heartbeat request on the given scheduler each time it runs.
 */
package com.pridevio;

public class HeartbeatRunnable implements Runnable {
    public final HeartbeatScheduler timer;

    public HeartbeatRunnable(HeartbeatScheduler timer) {
        this.timer = timer;
    }

    @Override
    public void run() {
        timer.requestHeartbeat();
    }
}
