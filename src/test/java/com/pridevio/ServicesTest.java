/*
 * Drives the SDK's heartbeat scheduling, registration reporting, reporter callbacks, notice-dialog
 * presenter and clipboard reader against StandInServer. Each test shapes the server's answers
 * through its static fields, and a path added to its failing set answers code 1. Results are read
 * by polling with await: the heartbeat future in ThreadPoolUtil, per-path hit counts,
 * Robolectric's log and toast shadows, and the got map that callbacks fill.
 */
package com.pridevio;

import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.*;

import android.text.ClipboardManager;

import com.hnyl.core.YLManager;
import com.pridevio.sdk.utils.ThreadPoolUtil;
import com.pridevio.stubs.StandInServer;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ScheduledFuture;

public class ServicesTest extends SdkTest {
    /**
     * Maps a callback's method name, or a presenter code, to what it received; JUnit 4 builds a
     * new test instance per test, so it starts empty each time.
     */
    private final Map<String, Object> got = new HashMap<>();

    /**
     * Waits until a different future object is stored in ThreadPoolUtil.heartbeat, checks that the
     * old one (if any) was cancelled, and returns the new future's remaining delay in whole
     * seconds.
     */
    private long nextHeartbeatDelay(Runnable action) {
        ScheduledFuture<?> before = ThreadPoolUtil.heartbeat;
        action.run();
        await(() -> ThreadPoolUtil.heartbeat != before);
        assertTrue(before == null || before.isCancelled());
        return ThreadPoolUtil.heartbeat.getDelay(SECONDS);
    }

    @Test
    public void heartbeatFollowsServerAnswer() {
        // The delta of 2 seconds covers the delay counting down between scheduling and the
        // getDelay read.
        assertEquals(180, nextHeartbeatDelay(() -> login("13900000001", "pw")), 2);
        StandInServer.remainTime = 30;
        // A remain_time of 30 in the server's answer sets the next delay to about 30 seconds.
        assertEquals(30, nextHeartbeatDelay(HeartbeatScheduler.getInstance()::requestHeartbeat), 2);
        StandInServer.failing.add("heartbeat");
        // When the heartbeat request gets code 1, the next heartbeat is expected about 60 seconds
        // out.
        assertEquals(60, nextHeartbeatDelay(HeartbeatScheduler.getInstance()::requestHeartbeat), 2);
        StandInServer.failing.clear();
        // With clicking set to 1, the answer's msg is expected to appear as a toast.
        StandInServer.clicking = 1;
        StandInServer.heartbeatMsg = "休息一下";
        HeartbeatScheduler.getInstance().requestHeartbeat();
        await(() -> "休息一下".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void registrationIsReportedUnlessServerSaysNo() {
        login("13900000002", "pw");
        StatisticsReporter.getInstance().reportRegistration("t", "u0");
        // With isReg at 0, waiting for the second currency hit means the answer for u0 has
        // arrived.
        await(() -> StandInServer.hits.getOrDefault("currency", 0) == 2);
        StandInServer.isReg = 1;
        StatisticsReporter.getInstance().reportRegistration("t", "u1");
        await(() -> registered("u1"));
        // A failed currency request still logs the registration, so only an answer with isReg 0
        // suppresses it.
        StandInServer.failing.add("currency");
        StatisticsReporter.getInstance().reportRegistration("t", "u2");
        await(() -> registered("u2"));
        assertFalse(registered("u0"));
    }

    private static boolean registered(String uid) {
        // Matches the exact log text, so "t u1" does not match a check for "t u10".
        return ShadowLog.getLogs().stream().anyMatch(log -> log.msg.equals("registered: t " + uid));
    }

    @Test
    public void reporterHandsEachAnswerToItsCallback() {
        StatisticsReporter reporter = StatisticsReporter.getInstance();
        // One proxy implements all four callback interfaces and records every call by method name,
        // with the JSON of its first argument or "" when there are none.
        Callbacks recorder = (Callbacks) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {Callbacks.class},
                (proxy, method, args) -> got.put(method.getName(), args == null ? "" : JsonParser.toJson(args[0])));
        // Map.of is immutable, so the params are copied into a mutable HashMap.
        HashMap params = new HashMap(Map.of("uid", "7", "mobile", "13900000009", "channel_data", "cd", "order_id", "o1"));
        StandInServer.isReg = 1;
        StandInServer.remainTime = 5;
        reporter.accountCancellation(params, recorder);
        reporter.changePhone(params, recorder);
        reporter.channelLogin(params, recorder);
        reporter.phoneNumberOperatorLogin(params, recorder);
        reporter.wxLogin(params, recorder);
        reporter.channelCreateOrder(params, recorder);
        reporter.channelOrderNotify(params, recorder);
        reporter.heartbeatEvent(params, recorder);
        reporter.mediaRegistrationEventReport(params, recorder);
        reporter.reportLog(params, 2, recorder);
        // The ten calls reach ten distinct method names, so a size of 10 means each callback
        // fired.
        await(() -> got.size() == 10);
        // The stub's default branch echoes the params, so the expected user carries only uid and
        // mobile, with isfst and isauth at 0.
        String user = "{\"uid\":\"7\",\"mobile\":\"13900000009\",\"isfst\":0,\"isauth\":0}";
        String order = "{\"order_id\":\"o1\"}";
        assertEquals(Map.of("onSuccessAccountCancellation", "", "onSuccessChangePhone", user, "onSuccessChannelLogin", user,
                "onSuccessPhoneNumberOperatorLogin", user, "onSuccessWXLogin", user, "onSuccessChannelCreateOrder", order,
                "onSuccessChannelOrderNotify", order, "onSuccessHeartbeatEvent", "{\"clicking\":0,\"remain_time\":5,\"msg\":\"\"}",
                "onSuccessMediaRegistrationEventReport", "{\"isReg\":1}", "onSuccessReportLog", ""), got);
        // The channel login keeps channel_data on YLManager and saves the user JSON under "user"
        // in the "yl_user" preferences.
        assertEquals("cd", YLManager.getInstance().channelUserData);
        assertEquals(user, activity.getSharedPreferences("yl_user", 0).getString("user", null));
        StandInServer.failing.add("report/log");
        reporter.reportLog(params, 2, recorder);
        // The count includes the successful call above, so 4 means three attempts for the failing
        // call.
        await(() -> StandInServer.hits.get("report/log") == 4);
        settle(300); // the last answer arrives and would start a retry
        settle(300);
        // An unchanged count after settling shows that the retries stop after three attempts.
        assertEquals(4, (int) StandInServer.hits.get("report/log"));
    }

    @Test
    public void presenterDismissesDialogAndDispatchesAnswer() {
        int[] dismissed = {0};
        // Counts dismiss calls in place of closing the dialog.
        AfterNoticeDialog dialog = new AfterNoticeDialog(activity) {
            @Override
            public void dismiss() {
                dismissed[0]++;
            }
        };
        RequestPresenter presenter = new RequestPresenter((code, bean) -> got.put(String.valueOf(code), bean.getMsg()));
        HashMap params = new HashMap(Map.of("msg", "m"));
        presenter.check(params, dialog);
        presenter.query(params, dialog);
        presenter.submit(params, dialog);
        await(() -> dismissed[0] == 3);
        // Each request dismisses the dialog once and dispatches its own code with the echoed msg.
        assertEquals(Map.of("220", "m", "202", "m", "223", "m"), got);
        StandInServer.failing.add("notice/check");
        presenter.check(params, dialog);
        // A failed check still dismisses the dialog but dispatches nothing, so got keeps three
        // entries.
        await(() -> dismissed[0] == 4);
        assertEquals(3, got.size());
    }

    @Test
    public void clipboardReaderGivesTextOrEmpty() throws Exception {
        ClipboardReader reader = new ClipboardReader(activity);
        // An empty clipboard gives "" rather than null.
        assertEquals("", reader.call());
        ((ClipboardManager) activity.getSystemService("clipboard")).setText("invite-42");
        assertEquals("invite-42", reader.call());
    }

    /**
     * Joins the four callback interfaces so one proxy can be passed to every reporter method.
     */
    interface Callbacks extends AccountCallback, ThirdPartyLoginCallback, PaymentCallback, ReportCallback {
    }
}
