/*
 * Robolectric tests of phone login through LoginFlow. Each starts from SdkTest's setup: server
 * started, activity created, YLManager initialised. Tests set StandInServer's static fields and
 * call init again when a field changes the package detail. They then check the token passed to the
 * game callback, toasts, preferences, log entries, dialogs and the floating badge. Each test waits
 * with await, because answers arrive on the main looper.
 */
package com.pridevio;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.EditText;

import com.hnyl.core.YJToken;
import com.hnyl.core.YLManager;
import com.hnyl.core.YLUserExtraData;
import com.pridevio.sdk.utils.MappingDerUtil;
import com.pridevio.stubs.StandInServer;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

public class LoginFlowTest extends SdkTest {

    @Test
    public void newPhoneRegistersLogsInAndSaves() {
        // With isReg set to 1, the test expects the new-account toast and a phoneRegister log
        // entry for the new uid.
        StandInServer.isReg = 1;
        login("13800000001", "pw1");
        Map<String, Object> account = StandInServer.accounts.get("13800000001");
        YJToken token = tokens.get(0);
        // The token must carry code 0, the account's uid, username and sign, and fixed zone and
        // cppfID values; List.of compares element by element.
        assertEquals(List.of(0, account.get("uid"), account.get("username"), account.get("sign"), "1001", "1"),
                List.of(token.getCode(), token.getUserID(), token.getUsername(), token.getSign(), token.getZone(), token.getCppfID()));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("当前手机号暂无注册记录"));
        // This entry is polled for rather than asserted at once, because it may be logged after
        // the token arrives.
        await(() -> ShadowLog.getLogs().stream().anyMatch(log -> log.msg.equals("registered: phoneRegister " + account.get("uid"))));
        assertTrue(activity.getSharedPreferences("yl_user", 0).getString("user", "").contains((String) account.get("sign")));
        // The login password is expected under auto_pwd, the key that DeviceStore.saveAutoLogin
        // writes.
        assertEquals("pw1", activity.getSharedPreferences("yl_device", 0).getString("auto_pwd", null));
        assertSame(activity, YLManager.getInstance().floatView.getContext());
        // No dialog is expected with the default server settings.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void wrongPasswordShowsServerMessageAndPrompt() {
        // The first login with pw2 succeeds, so the next call retries the same number with a
        // different password.
        login("13800000002", "pw2");
        new LoginFlow(activity).loginWithPhone("13800000002", "bad");
        await(() -> ShadowDialog.getLatestDialog() instanceof PromptDialog);
        // The failure toast must show exactly this text.
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        Dialog prompt = ShadowDialog.getLatestDialog();
        // A back press must leave the prompt open; only its close button closes it.
        prompt.onBackPressed();
        assertTrue(prompt.isShowing());
        prompt.findViewById(id("btn_yj_prompt_close")).performClick();
        assertFalse(prompt.isShowing());
    }

    @Test
    public void loginWithCallbackPassesWithoutNewAccountToast() {
        // A one-element array lets the lambda set a flag the test reads afterwards, since Java
        // lambdas can't assign captured locals.
        boolean[] passed = {false};
        new LoginFlow(activity).loginWithPhoneCallback("13800000003", "pw3", () -> passed[0] = true);
        await(() -> tokens.size() == 1);
        assertTrue(passed[0]);
        // The callback variant must show no toast at all.
        assertEquals(0, ShadowToast.shownToastCount());
        assertSame(activity, YLManager.getInstance().floatView.getContext());
    }

    @Test
    public void authDialogVerifiesAccountAndRestoresWindow() {
        // The new authtype only takes effect once init fetches the package detail again, hence the
        // extra init.
        StandInServer.authtype = 1;
        init();
        login("13800000005", "pw5");
        Dialog auth = ShadowDialog.getLatestDialog();
        // The auth dialog must not be cancelable and must dim the window to half alpha.
        assertFalse(shadowOf(auth).isCancelable());
        assertEquals(0.5f, activity.getWindow().getAttributes().alpha, 0);
        // Submitting with empty fields only shows a toast; the hit count of 1 below confirms that
        // no request was sent.
        auth.findViewById(id("btn_yj_auth_submit")).performClick();
        assertEquals("请填写姓名和身份证号", ShadowToast.getTextOfLatestToast());
        ((EditText) auth.findViewById(id("et_yj_auth_name"))).setText("张三");
        ((EditText) auth.findViewById(id("et_yj_auth_id_number"))).setText("110101199001011234");
        auth.findViewById(id("btn_yj_auth_submit")).performClick();
        await(() -> !auth.isShowing());
        assertEquals(1, (int) StandInServer.hits.get("user/auth"));
        // Alpha back at 1 shows that dismissing the dialog restored the window.
        assertEquals(1f, activity.getWindow().getAttributes().alpha, 0);
        // A second login must not open a new auth dialog: the latest dialog is still the old one.
        login("13800000005", "pw5");
        assertSame(auth, ShadowDialog.getLatestDialog());
    }

    @Test
    public void afterNoticeLoadsPageWithDeviceAndRoleData() {
        // noticeState also needs a fresh init, so that the package detail carries an after_notice
        // block.
        StandInServer.noticeState = 1;
        init();
        login("13800000006", "pw6");
        AfterNoticeDialog notice = (AfterNoticeDialog) ShadowDialog.getLatestDialog();
        // The page URL is checked by its prefix, by the encoded after_notice parameter at the end,
        // and by its devid and roleId parameters.
        String url = shadowOf(notice.webView).getLastLoadedUrl();
        assertTrue(url.startsWith("http://localhost/notice?"));
        assertTrue(url.endsWith("&after_notice=%7B%22state%22%3A1%2C%22close%22%3A1%2C%22close_time%22%3A5%7D"));
        // The devid in the page URL must match the one stored in the yl_device preferences.
        String devid = "devid=" + DeviceStore.getDeviceId() + "&";
        assertTrue(url.contains(devid) && url.contains("roleId=0&"));
        // JsBridge is an inner class, so it is created on the dialog instance; closeNoticeView
        // must dismiss the dialog.
        notice.new JsBridge().closeNoticeView();
        assertFalse(notice.isShowing());
        YLUserExtraData role = new YLUserExtraData();
        role.roleID = "r1";
        YLManager.getInstance().setYLUserExtraData(role);
        // Showing the dialog again reloads the page with the current role data, so roleId becomes
        // r1 while devid stays the same.
        notice.show();
        url = shadowOf(notice.webView).getLastLoadedUrl();
        assertTrue(url.contains(devid) && url.contains("roleId=r1&"));
        // shareImage must close the dialog as well.
        notice.new JsBridge().shareImage();
        assertFalse(notice.isShowing());
    }

    /**
     * Resolves a view id by name, the same lookup the dialogs use.
     */
    private int id(String name) {
        return MappingDerUtil.getResource(activity, "id", name);
    }
}
