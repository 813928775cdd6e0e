/*
 * Read-only card record with number, holder name and an int status; values other than -1 carry no
 * special meaning here.
 */
package com.velrizo.cxedu.student.enity.accountpay;

/**
 * 一卡通信息，cardStatus -1 表示已挂失
 */
public class CardInfo {
    private String cardNo;
    private int cardStatus;
    private String cardUserName;

    public String getCardNo() {
        return cardNo;
    }

    public int getCardStatus() {
        return cardStatus;
    }

    public String getCardUserName() {
        return cardUserName;
    }
}
