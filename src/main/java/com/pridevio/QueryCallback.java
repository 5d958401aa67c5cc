/*
 * Dismisses the given dialog when a request result arrives. If the result bean is non-null, it
 * forwards the bean to the presenter's listener under code 202.
 */
package com.pridevio;

import com.hnyl.core.model.BaseBean;

public class QueryCallback implements ResponseCallback<BaseBean> {
    public final RequestPresenter presenter;
    public final AfterNoticeDialog dialog;

    public QueryCallback(RequestPresenter presenter, AfterNoticeDialog dialog) {
        this.presenter = presenter;
        this.dialog = dialog;
    }

    @Override
    public void onResult(String callTag, BaseBean bean) {
        dialog.dismiss();
        if (bean != null) {
            RequestPresenter.getListener(presenter).dispatch(202, bean);
        }
    }
}
