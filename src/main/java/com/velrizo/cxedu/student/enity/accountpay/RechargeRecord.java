/*
 * Holds one card balance-change entry as a plain Serializable value object with string identifiers
 * and text, an int change type and six float amounts, each behind a getter and setter that store
 * values as given. No method computes or cross-checks any field, so whoever fills the object is
 * responsible for how the change amounts relate to the running totals.
 */
package com.velrizo.cxedu.student.enity.accountpay;

import java.io.Serializable;

public class RechargeRecord implements Serializable {

    /**
     * balanceChange and subsidyChange are separate from totalBalance and totalSubsidy, and setting
     * a change does not update a total. Unset amounts read back as 0.0.
     */
    private float balanceChange;
    private String cardNo;
    private String cardRechargeRecordId;
    private String cardUserId;
    private String changeRemark;
    private String changeTime;
    /**
     * changeType is a bare int with no range check. The values it may take are not defined in this
     * class, and an unset record reports 0.
     */
    private int changeType;
    private float rechargeMoney;
    private String schoolId;
    private float subsidyChange;
    private float totalBalance;
    private float totalSubsidy;

    public float getBalanceChange() {
        return balanceChange;
    }

    public void setBalanceChange(float balanceChange) {
        this.balanceChange = balanceChange;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getCardRechargeRecordId() {
        return cardRechargeRecordId;
    }

    public void setCardRechargeRecordId(String cardRechargeRecordId) {
        this.cardRechargeRecordId = cardRechargeRecordId;
    }

    public String getCardUserId() {
        return cardUserId;
    }

    public void setCardUserId(String cardUserId) {
        this.cardUserId = cardUserId;
    }

    public String getChangeRemark() {
        return changeRemark;
    }

    public void setChangeRemark(String changeRemark) {
        this.changeRemark = changeRemark;
    }

    public String getChangeTime() {
        return changeTime;
    }

    public void setChangeTime(String changeTime) {
        this.changeTime = changeTime;
    }

    public int getChangeType() {
        return changeType;
    }

    public void setChangeType(int changeType) {
        this.changeType = changeType;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public float getSubsidyChange() {
        return subsidyChange;
    }

    public void setSubsidyChange(float subsidyChange) {
        this.subsidyChange = subsidyChange;
    }

    public float getTotalBalance() {
        return totalBalance;
    }

    public void setTotalBalance(float totalBalance) {
        this.totalBalance = totalBalance;
    }

    public float getTotalSubsidy() {
        return totalSubsidy;
    }

    public void setTotalSubsidy(float totalSubsidy) {
        this.totalSubsidy = totalSubsidy;
    }

    public float getRechargeMoney() {
        return rechargeMoney;
    }

    public void setRechargeMoney(float rechargeMoney) {
        this.rechargeMoney = rechargeMoney;
    }
}
