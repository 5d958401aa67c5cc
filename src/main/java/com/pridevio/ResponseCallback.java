/*
 * Generic result callback: a tag (the path in RequestPresenter) and a parsed bean that may be
 * null.
 */
package com.pridevio;

public interface ResponseCallback<T> {
    void onResult(String callTag, T bean);
}
