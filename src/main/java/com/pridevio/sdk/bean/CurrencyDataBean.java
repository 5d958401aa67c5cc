/*
 * Gson target for the currency answer; isReg stays 0 when the key is missing.
 */
package com.pridevio.sdk.bean;

public class CurrencyDataBean {
    private int isReg;

    public int getIsReg() {
        return isReg;
    }
}
