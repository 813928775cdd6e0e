/*
 * Holds one sign-up entry for an activity, a parent's name and a date string; it has the same
 * shape as CommitteeActivityReadSituation.
 */
package com.velrizo.cxedu.student.enity.familycommittee;

/**
 * 活动报名情况
 */
public class CommitteeActivitySignUpSituation {
    private String parentName;
    private String createDate;

    public String getParentName() {
        return parentName;
    }

    public String getCreateDate() {
        return createDate;
    }
}
