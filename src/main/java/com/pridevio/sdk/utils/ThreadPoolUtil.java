/*
 * A single-threaded scheduler for delayed work; heartbeatCancelableSchedule keeps at most one
 * heartbeat pending.
 */
package com.pridevio.sdk.utils;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class ThreadPoolUtil {
    public static final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
    public static ScheduledFuture<?> heartbeat;

    // A new heartbeat replaces the pending one
    public static synchronized void heartbeatCancelableSchedule(Runnable runnable, int seconds) {
        if (heartbeat != null) {
            // cancel(false) drops a task that hasn't started yet but lets a running one finish.
            // The method is synchronized so two callers can't both leave a task pending.
            heartbeat.cancel(false);
        }
        heartbeat = scheduler.schedule(runnable, seconds, TimeUnit.SECONDS);
    }
}
