/*
 * Models one day of spending as a Serializable object: a day-level record with an identifier, day
 * and week labels, a summed amount and a list of per-transaction entries held in the nested
 * SpendMoneyVosBean. Both levels are plain getter and setter holders with no logic. The outer
 * totalSpend is stored, not summed from the list, so the two can disagree if set that way. The
 * nested class also implements Serializable, which lets the outer object serialize with entries in
 * its list.
 */
package com.velrizo.cxedu.student.enity.accountpay;

import java.io.Serializable;
import java.util.List;

public class ConsumptionOneDayDetail implements Serializable {

    private String cardUserId;
    private String spendDay;
    private String chsWeek;
    /**
     * Stored as a double, unlike the float amounts in the other record classes. It holds whatever
     * was set and defaults to 0.0.
     */
    private double totalSpend;
    /**
     * The list is held by reference: the getter returns the same list object and the setter stores
     * the caller's list without copying, so changes made through either side show up in both. It
     * is null until set.
     */
    private List<SpendMoneyVosBean> spendMoneyVos;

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

    public double getTotalSpend() {
        return totalSpend;
    }

    public void setTotalSpend(double totalSpend) {
        this.totalSpend = totalSpend;
    }

    public List<SpendMoneyVosBean> getSpendMoneyVos() {
        return spendMoneyVos;
    }

    public void setSpendMoneyVos(List<SpendMoneyVosBean> spendMoneyVos) {
        this.spendMoneyVos = spendMoneyVos;
    }

    /**
     * Static nested class, so instances hold no reference to an outer object and each entry can be
     * serialized on its own.
     */
    public static class SpendMoneyVosBean implements Serializable {

        private String spendMoneyId;
        private String schoolId;
        private String cardNo;
        /**
         * The balance and subsidy amounts and this entry's totalSpend are independent doubles.
         * Nothing here checks that spent and remaining values, or the total, add up.
         */
        private double spendBalance;
        private double remainBalance;
        private double spendSubsidy;
        private double remainSubsidy;
        private double totalSpend;
        /**
         * spendTime and simpleSpendTime are two separate strings, and neither is derived from the
         * other in this class, so each must be set on its own.
         */
        private String spendTime;
        private String simpleSpendTime;
        private String cardUserId;
        private String identityCode;
        private String terminalName;

        public String getSpendMoneyId() {
            return spendMoneyId;
        }

        public void setSpendMoneyId(String spendMoneyId) {
            this.spendMoneyId = spendMoneyId;
        }

        public String getSchoolId() {
            return schoolId;
        }

        public void setSchoolId(String schoolId) {
            this.schoolId = schoolId;
        }

        public String getCardNo() {
            return cardNo;
        }

        public void setCardNo(String cardNo) {
            this.cardNo = cardNo;
        }

        public double getSpendBalance() {
            return spendBalance;
        }

        public void setSpendBalance(double spendBalance) {
            this.spendBalance = spendBalance;
        }

        public double getRemainBalance() {
            return remainBalance;
        }

        public void setRemainBalance(double remainBalance) {
            this.remainBalance = remainBalance;
        }

        public double getSpendSubsidy() {
            return spendSubsidy;
        }

        public void setSpendSubsidy(double spendSubsidy) {
            this.spendSubsidy = spendSubsidy;
        }

        public double getRemainSubsidy() {
            return remainSubsidy;
        }

        public void setRemainSubsidy(double remainSubsidy) {
            this.remainSubsidy = remainSubsidy;
        }

        public double getTotalSpend() {
            return totalSpend;
        }

        public void setTotalSpend(double totalSpend) {
            this.totalSpend = totalSpend;
        }

        public String getSpendTime() {
            return spendTime;
        }

        public void setSpendTime(String spendTime) {
            this.spendTime = spendTime;
        }

        public String getSimpleSpendTime() {
            return simpleSpendTime;
        }

        public void setSimpleSpendTime(String simpleSpendTime) {
            this.simpleSpendTime = simpleSpendTime;
        }

        public String getCardUserId() {
            return cardUserId;
        }

        public void setCardUserId(String cardUserId) {
            this.cardUserId = cardUserId;
        }

        public String getIdentityCode() {
            return identityCode;
        }

        public void setIdentityCode(String identityCode) {
            this.identityCode = identityCode;
        }

        public String getTerminalName() {
            return terminalName;
        }

        public void setTerminalName(String terminalName) {
            this.terminalName = terminalName;
        }
    }
}
