/*
 * Handles a channel login reply. It stores any channel_data string on YLManager, parses the same
 * reply as a UserBean, saves the serialised user locally and then notifies the login callback.
 */
package com.pridevio;

import com.hnyl.core.YLManager;
import com.hnyl.core.model.UserBean;
import com.pridevio.sdk.base.BaseBeanCallBack;

import org.json.JSONException;
import org.json.JSONObject;

public class ChannelLoginCallback implements BaseBeanCallBack {
    public final StatisticsReporter reporter;
    public final ThirdPartyLoginCallback callback;

    public ChannelLoginCallback(final StatisticsReporter reporter, final ThirdPartyLoginCallback authCallback) {
        super();
        this.reporter = reporter;
        this.callback = authCallback;
    }

    @Override
    public void onSuccess(final String data) {
        // A reply that is not valid JSON only prints a stack trace here; UserBean parsing, the
        // local save and the callback still run afterwards.
        try {
            JSONObject jsonObject = new JSONObject(data);
            if (jsonObject.has("channel_data")) {
                YLManager.getInstance().setChannelUserData(jsonObject.getString("channel_data"));
            }
        }
        catch (JSONException exception) {
            exception.printStackTrace();
        }
        UserBean userBean = JsonParser.fromJson(data, UserBean.class);
        LocalStore.save(AppInfo.getContext(), AppInfo.serializeUser(userBean));
        this.callback.onSuccessChannelLogin(userBean);
    }
}
