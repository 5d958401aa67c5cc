/*
 * Gson target for the order id in a payment answer, handed to PaymentCallback.
 */
package com.hnyl.core.model;

public class PayBean {
    private String order_id;

    public String getOrder_id() {
        return order_id;
    }
}
