/*
 * Dismisses the given dialog when a request result arrives. If the result bean is non-null, it
 * forwards the bean to the presenter's listener under code 220.
 */
package com.pridevio;

import com.hnyl.core.model.BaseBean;

public class CheckCallback implements ResponseCallback<BaseBean> {
    public final RequestPresenter presenter;
    public final AfterNoticeDialog dialog;

    public CheckCallback(RequestPresenter presenter, AfterNoticeDialog dialog) {
        this.presenter = presenter;
        this.dialog = dialog;
    }

    @Override
    public void onResult(String callTag, BaseBean bean) {
        dialog.dismiss();
        if (bean != null) {
            RequestPresenter.getListener(presenter).dispatch(220, bean);
        }
    }
}
