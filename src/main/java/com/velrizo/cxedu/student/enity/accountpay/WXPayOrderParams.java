/*
 * An order id plus a nested object holding the fields a pay request needs: app id, partner id,
 * prepay id, package, nonce, timestamp and sign, all strings. Gson fills the fields by name, and
 * the inner class keeps them together as one object to hand on.
 */
package com.velrizo.cxedu.student.enity.accountpay;

import com.google.gson.annotations.SerializedName;

/**
 * 微信下单结果
 */
public class WXPayOrderParams {
    private String orderId;
    private OrderInfoBean orderInfo;

    public String getOrderId() {
        return orderId;
    }

    public OrderInfoBean getOrderInfo() {
        return orderInfo;
    }

    public static class OrderInfoBean {
        private String appid;
        private String partnerid;
        private String prepayid;
        /**
         * package is a Java keyword, so the field is named packageX and SerializedName maps it to
         * the JSON key package for Gson.
         */
        @SerializedName("package")
        private String packageX;
        private String noncestr;
        private String timestamp;
        private String sign;

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getPackageX() {
            return packageX;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }
    }
}
