/*
 * Gson target for an answer's data when only its msg text is needed, as in RequestPresenter.
 */
package com.hnyl.core.model;

public class BaseBean {
    private String msg;

    public String getMsg() {
        return msg;
    }
}
