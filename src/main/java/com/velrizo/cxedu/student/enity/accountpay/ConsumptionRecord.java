/*
 * Holds one spending summary as a plain Serializable value object: an identifier, day and week
 * labels and three float amounts, each behind a getter and setter that store values unchanged.
 */
package com.velrizo.cxedu.student.enity.accountpay;

import java.io.Serializable;

public class ConsumptionRecord implements Serializable {

    private String cardUserId;
    private String spendDay;
    private String chsWeek;
    /**
     * totalSpend is a separate field set on its own. Nothing here adds spendBalance and
     * spendSubsidy to produce it, so a mismatched total is kept as given.
     */
    private float spendBalance;
    private float spendSubsidy;
    private float totalSpend;

    public String getCardUserId() {
        return cardUserId;
    }

    public void setCardUserId(String cardUserId) {
        this.cardUserId = cardUserId;
    }

    public String getSpendDay() {
        return spendDay;
    }

    public void setSpendDay(String spendDay) {
        this.spendDay = spendDay;
    }

    public String getChsWeek() {
        return chsWeek;
    }

    public void setChsWeek(String chsWeek) {
        this.chsWeek = chsWeek;
    }

    public float getSpendBalance() {
        return spendBalance;
    }

    public void setSpendBalance(float spendBalance) {
        this.spendBalance = spendBalance;
    }

    public float getSpendSubsidy() {
        return spendSubsidy;
    }

    public void setSpendSubsidy(float spendSubsidy) {
        this.spendSubsidy = spendSubsidy;
    }

    public float getTotalSpend() {
        return totalSpend;
    }

    public void setTotalSpend(float totalSpend) {
        this.totalSpend = totalSpend;
    }
}
