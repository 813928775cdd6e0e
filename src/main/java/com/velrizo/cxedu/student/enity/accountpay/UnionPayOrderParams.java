/*
 * Read-only pair of the order id and the tn string, neither of which has a setter.
 */
package com.velrizo.cxedu.student.enity.accountpay;

/**
 * 银联下单结果，tn 为交易流水号
 */
public class UnionPayOrderParams {
    private String orderId;
    private String tn;

    public String getOrderId() {
        return orderId;
    }

    public String getTn() {
        return tn;
    }
}
