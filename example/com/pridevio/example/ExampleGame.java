/*
 * Runs the whole login path once under Robolectric. It starts StandInServer, initialises YLManager
 * with a callback that prints each token, and waits for the package detail. It then logs in by
 * phone with a good password and again with a bad one. Each step polls with SdkTest.await, because
 * ServiceClient delivers its answers on the main looper.
 */
package com.pridevio.example;

import static com.pridevio.SdkTest.await;
import static com.pridevio.SdkTest.startStandIn;

import android.app.Activity;

import com.hnyl.core.YLManager;
import com.pridevio.LoginFlow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ExampleGame {
    @Test
    public void play() throws Exception {
        startStandIn();
        Activity activity = Robolectric.setupActivity(Activity.class);
        YLManager.getInstance().init(activity, token -> System.out.println("token: uid=" + token.getUserID() + " sign=" + token.getSign()));
        await(() -> YLManager.getInstance().packageDetailBean != null);
        LoginFlow flow = new LoginFlow(activity);
        flow.loginWithPhone("13712345678", "secret");
        await(() -> YLManager.getInstance().getUserBean() != null);
        flow.loginWithPhone("13712345678", "wrong");
        // Polls until the latest toast no longer starts with this prefix, so the print below shows
        // the second login's message.
        await(() -> !ShadowToast.getTextOfLatestToast().startsWith("当前"));
        System.out.println("wrong password: " + ShadowToast.getTextOfLatestToast());
    }
}
