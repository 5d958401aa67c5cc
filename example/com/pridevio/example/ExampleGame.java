package com.pridevio.example;

import static com.pridevio.SdkTest.await;

import android.app.Activity;
import android.net.Uri;

import com.hnyl.core.YLManager;
import com.pridevio.AppInfo;
import com.pridevio.LoginFlow;
import com.pridevio.SdkConstants;
import com.pridevio.stubs.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

// A game's part: init the SDK, log a new phone in, then the same phone with a wrong password
@RunWith(RobolectricTestRunner.class)
public class ExampleGame {
    @Test
    public void play() throws Exception {
        Activity activity = Robolectric.setupActivity(Activity.class);
        AppInfo.setContext(activity);
        StandInServer.start(Uri.parse(AppInfo.getMetaData(SdkConstants.BASE_URL_KEY)).getPort());
        YLManager.getInstance().init(activity, token -> System.out.println("token: uid=" + token.getUserID() + " sign=" + token.getSign()));
        await(() -> YLManager.getInstance().packageDetailBean != null);
        LoginFlow flow = new LoginFlow(activity);
        flow.loginWithPhone("13712345678", "secret");
        await(() -> YLManager.getInstance().getUserBean() != null);
        flow.loginWithPhone("13712345678", "wrong");
        await(() -> !ShadowToast.getTextOfLatestToast().startsWith("当前"));
        System.out.println("wrong password: " + ShadowToast.getTextOfLatestToast());
    }
}
