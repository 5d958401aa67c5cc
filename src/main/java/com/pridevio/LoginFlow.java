/*
 * Runs phone-number login through LoginService and does the follow-up once the server accepts it.
 * The user is saved locally and on YLManager, and the host gets a login token. Identity
 * verification or the after-notice page may appear, a registration may be reported, credentials
 * are stored and the floating widget is shown. loginWithPhone reports failures with a toast and a
 * prompt dialog. loginWithPhoneCallback leaves failures to the default handler and notifies its
 * caller first on success.
 */
package com.pridevio;

import android.app.Activity;
import android.widget.Toast;

import com.hnyl.core.YJToken;
import com.hnyl.core.YLManager;
import com.hnyl.core.model.UserBean;
import com.hnyl.core.utils.ToastUtils;
import com.pridevio.sdk.base.BaseView$_CC;
import com.pridevio.sdk.callback.MethodPasserCallback;

public class LoginFlow {

    public final Activity activity;
    public final LoginService loginService;

    public LoginFlow(Activity activity) {
        this.activity = activity;
        this.loginService = new ServiceClient();
    }

    public void loginWithPhone(String phone, String pwd) {
        loginService.loginByPhone(phone, pwd, new LoginCallback() {
            @Override
            public void onSuccess() {
                BaseView$_CC.$default$onSuccess(this);
            }

            @Override
            public void onFailure(String msg) {
                Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
                showPrompt(activity);
            }

            @Override
            public void onLoginSuccess(UserBean bean) {
                // notifyLoginResult runs before checkAuthDialog, so the host's onLoginResult fires
                // before any verification dialog opens.
                notifyLoginResult(bean);
                checkAuthDialog(bean);
                // A first login with this number created a new account
                if (bean.getIsfst() == 1) {
                    ToastUtils.toastShow(activity, "当前手机号暂无注册记录，已注册为新账号，如有疑问，请联系客服");
                    // The registration goes through StatisticsReporter, which checks with the
                    // server before it records the event.
                    StatisticsReporter.getInstance().reportRegistration("phoneRegister", bean.getUid());
                }
                // Both stores receive the same mobile number and password taken from the reply.
                DeviceStore.saveCredentials(bean.getMobile(), bean.getPassword());
                DeviceStore.saveAutoLogin(bean.getMobile(), bean.getPassword());
                YLManager.getInstance().showFloat();
            }
        });
    }

    public void loginWithPhoneCallback(String phone, String pwd, final MethodPasserCallback callback) {
        loginService.loginByPhoneCallback(phone, pwd, new LoginCallback() {
            @Override
            public void onSuccess() {
                BaseView$_CC.$default$onSuccess(this);
            }

            @Override
            public void onFailure(String msg) {
                BaseView$_CC.$default$onFailure(this, msg);
            }

            @Override
            public void onLoginSuccessCallback(UserBean bean) {
                // The caller's callback fires first, before the user is stored and the host is
                // told about the login.
                callback.onPass();
                notifyLoginResult(bean);
                checkAuthDialog(bean);
                // Unlike loginWithPhone, no toast is shown here for a newly registered account.
                if (bean.getIsfst() == 1) {
                    StatisticsReporter.getInstance().reportRegistration("phoneRegister", bean.getUid());
                }
                DeviceStore.saveCredentials(bean.getMobile(), bean.getPassword());
                DeviceStore.saveAutoLogin(bean.getMobile(), bean.getPassword());
                YLManager.getInstance().showFloat();
            }
        });
    }

    /**
     * Saves the user locally and makes it YLManager's current user. It then passes the host a
     * token with code 0 plus uid, username, sign, zone and registration id.
     */
    public final void notifyLoginResult(UserBean userBean) {
        LocalStore.save(AppInfo.getContext(), AppInfo.serializeUser(userBean));
        YLManager.getInstance().setUserBean(userBean);
        YJToken yjToken = new YJToken();
        yjToken.setCode(0);
        yjToken.setUserID(userBean.getUid());
        yjToken.setUsername(userBean.getUsername());
        yjToken.setSign(userBean.getSign());
        yjToken.setZone(userBean.getZone());
        yjToken.setCppfID(userBean.getReg_cppfid());
        YLManager.getInstance().sdkCallBack.onLoginResult(yjToken);
    }

    public final void checkAuthDialog(UserBean bean) {
        // Ask for identity verification unless the package disables it (auth type 3)
        if ((bean.getIsauth() == 0) && YLManager.getInstance().packageDetailBean.getAuthtype() != 3) {
            AuthDialog dialog = new AuthDialog();
            // The first argument is true for every auth type other than 1; for example, type 2
            // gives true and type 1 gives false.
            dialog.configure(YLManager.getInstance().packageDetailBean.getAuthtype() != 1, -1, false);
            dialog.show(YLManager.getInstance().getActivity());
        } else if (YLManager.getInstance().getPackageDetailBean().getAfter_notice().getState() == 1) {
            new AfterNoticeDialog(YLManager.getInstance().getActivity()).show();
        }
    }

    /**
     * Used after a failed phone login; setDismissable(false) is applied before the dialog is
     * shown.
     */
    public final void showPrompt(Activity activity) {
        PromptDialog promptDialog = new PromptDialog(activity);
        promptDialog.setDismissable(false);
        promptDialog.show();
    }
}
