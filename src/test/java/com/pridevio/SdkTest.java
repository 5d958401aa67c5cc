/*
 * Base class for the SDK tests. Before each test it starts StandInServer on the port of the
 * configured base URL, creates an activity and initialises YLManager so that every token is added
 * to tokens. init and login block by polling until their answer has been handled. await is the
 * shared polling loop, also used by ExampleGame.
 */
package com.pridevio;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.net.Uri;

import com.hnyl.core.YJToken;
import com.hnyl.core.YLManager;
import com.hnyl.core.model.PackageDetailBean;
import com.pridevio.stubs.StandInServer;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public abstract class SdkTest {
    protected Activity activity;
    protected final List<YJToken> tokens = new ArrayList<>();

    @Before
    public void startSdk() throws Exception {
        startStandIn();
        activity = Robolectric.setupActivity(Activity.class);
        init();
    }

    public static void startStandIn() throws Exception {
        // The context must be set before the meta-data read on the next line, which goes through
        // it.
        AppInfo.setContext(RuntimeEnvironment.getApplication());
        StandInServer.start(Uri.parse(AppInfo.getMetaData(SdkConstants.BASE_URL_KEY)).getPort());
    }

    protected void init() {
        PackageDetailBean before = YLManager.getInstance().packageDetailBean;
        YLManager.getInstance().init(activity, tokens::add);
        // Compares against the bean from before the call, because a repeat init keeps the old
        // non-null bean until the new answer replaces it.
        await(() -> YLManager.getInstance().packageDetailBean != before);
    }

    protected void login(String phone, String pwd) {
        // Waiting for the count to grow, rather than for a fixed size, lets one test log in
        // several times.
        int count = tokens.size();
        new LoginFlow(activity).loginWithPhone(phone, pwd);
        await(() -> tokens.size() > count);
    }

    public static void await(BooleanSupplier done) {
        // At most 500 rounds of about 10 ms each, roughly five seconds plus the time spent on
        // main-looper tasks; the assert fails the test if the condition is still false.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            settle(10);
        }
        assertTrue(done.getAsBoolean());
    }

    public static void settle(int millis) {
        // Sleeping gives the request thread time to finish; idling the main looper then runs the
        // callbacks posted to it.
        LockSupport.parkNanos(millis * 1_000_000L);
        ShadowLooper.idleMainLooper();
    }
}
