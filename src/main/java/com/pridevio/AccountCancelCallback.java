/*
 * Turns the reply to an account-cancellation request into a call on the AccountCallback's
 * cancellation handler. The reply text itself is never read; only the success path is overridden
 * here.
 */
package com.pridevio;

import com.pridevio.sdk.base.BaseBeanCallBack;

public class AccountCancelCallback implements BaseBeanCallBack {
    public final StatisticsReporter reporter;
    public final AccountCallback callback;

    public AccountCancelCallback(final StatisticsReporter reporter, final AccountCallback accountCallback) {
        super();
        this.reporter = reporter;
        this.callback = accountCallback;
    }

    @Override
    public void onSuccess(final String s) {
        this.callback.onSuccessAccountCancellation();
    }
}
