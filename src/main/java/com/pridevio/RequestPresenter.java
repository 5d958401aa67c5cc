/*
 * Sends the notice check, query and submit requests, and each one gets its own callback class. All
 * three go through request, which turns a failed request into a null bean, so those callbacks must
 * handle null. getListener lets code outside the instance reach the Listener.
 */
package com.pridevio;

import com.hnyl.core.model.BaseBean;
import com.pridevio.sdk.base.BaseBeanCallBack;

import java.util.HashMap;

public class RequestPresenter {
    private final Listener listener;

    public RequestPresenter(Listener listener) {
        this.listener = listener;
    }

    public static Listener getListener(RequestPresenter presenter) {
        return presenter.listener;
    }

    public void check(HashMap params, AfterNoticeDialog dialog) {
        request("notice/check", params, new CheckCallback(this, dialog));
    }

    public void query(HashMap params, AfterNoticeDialog dialog) {
        request("notice/query", params, new QueryCallback(this, dialog));
    }

    public void submit(HashMap params, AfterNoticeDialog dialog) {
        request("notice/submit", params, new SubmitCallback(this, dialog));
    }

    private void request(final String path, HashMap params, final ResponseCallback<BaseBean> callback) {
        new ServiceClient().post(path, params, new BaseBeanCallBack() {
            @Override
            public void onSuccess(String data) {
                // The path goes back as the callTag, together with the parsed bean.
                callback.onResult(path, JsonParser.fromJson(data, BaseBean.class));
            }

            @Override
            public void onFailure(String msg) {
                // The failure message is dropped; only the path tells the callback which request
                // failed.
                callback.onResult(path, null);
            }
        });
    }

    public interface Listener {
        void dispatch(int code, BaseBean bean);
    }
}
