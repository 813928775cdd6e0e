/*
 * Keeps only the resultStatus entry of the raw result map; a null map, or one without that key,
 * leaves the status null.
 */
package com.velrizo.cxedu.student.enity.accountpay;

import java.util.Map;

/**
 * 支付宝 payV2 返回的结果，resultStatus 为 "9000" 表示成功
 */
public class AliPayResult {
    private String resultStatus;

    public AliPayResult(Map<String, String> rawResult) {
        if (rawResult != null) {
            resultStatus = rawResult.get("resultStatus");
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
