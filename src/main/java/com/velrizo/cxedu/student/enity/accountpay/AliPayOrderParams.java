/*
 * Read-only pair of an order id and an order string, both plain strings without setters.
 */
package com.velrizo.cxedu.student.enity.accountpay;

/**
 * 支付宝下单结果，orderInfo 为订单串
 */
public class AliPayOrderParams {
    private String orderId;
    private String orderInfo;

    public String getOrderId() {
        return orderId;
    }

    public String getOrderInfo() {
        return orderInfo;
    }
}
