/*
 * Holds a card account's balance figures as a plain Serializable value object. It has two string
 * identifiers and six float amounts, each read and written through a matching getter and setter
 * with no checks or conversions, so the object carries only what callers set.
 */
package com.velrizo.cxedu.student.enity.accountpay;

import java.io.Serializable;

public class AccountBalance implements Serializable {

    private String cardUserId;
    private String cardNo;
    /**
     * The three card amounts are independent fields, and no code here computes cardTotalMoney from
     * cardLeftBalance and cardLeftSubsidy. A total that disagrees with its parts is stored as
     * given.
     */
    private float cardLeftBalance;
    private float cardLeftSubsidy;
    private float cardTotalMoney;
    /**
     * The three unclaimed amounts work the same way as the card amounts above: each is kept
     * separately and the total is never recomputed. Unset floats read back as 0.0.
     */
    private float unclaimedRechargeBalance;
    private float unclaimedSubsidyBalance;
    private float unclaimedTotalMoney;

    public float getCardLeftBalance() {
        return cardLeftBalance;
    }

    public void setCardLeftBalance(float cardLeftBalance) {
        this.cardLeftBalance = cardLeftBalance;
    }

    public float getCardLeftSubsidy() {
        return cardLeftSubsidy;
    }

    public void setCardLeftSubsidy(float cardLeftSubsidy) {
        this.cardLeftSubsidy = cardLeftSubsidy;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public float getCardTotalMoney() {
        return cardTotalMoney;
    }

    public void setCardTotalMoney(float cardTotalMoney) {
        this.cardTotalMoney = cardTotalMoney;
    }

    public String getCardUserId() {
        return cardUserId;
    }

    public void setCardUserId(String cardUserId) {
        this.cardUserId = cardUserId;
    }

    public float getUnclaimedRechargeBalance() {
        return unclaimedRechargeBalance;
    }

    public void setUnclaimedRechargeBalance(float unclaimedRechargeBalance) {
        this.unclaimedRechargeBalance = unclaimedRechargeBalance;
    }

    public float getUnclaimedSubsidyBalance() {
        return unclaimedSubsidyBalance;
    }

    public void setUnclaimedSubsidyBalance(float unclaimedSubsidyBalance) {
        this.unclaimedSubsidyBalance = unclaimedSubsidyBalance;
    }

    public float getUnclaimedTotalMoney() {
        return unclaimedTotalMoney;
    }

    public void setUnclaimedTotalMoney(float unclaimedTotalMoney) {
        this.unclaimedTotalMoney = unclaimedTotalMoney;
    }
}
