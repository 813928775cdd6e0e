/*
 * Holds one reader entry for an activity, the parent's name and a date string, both read-only.
 */
package com.velrizo.cxedu.student.enity.familycommittee;

/**
 * 活动阅读情况
 */
public class CommitteeActivityReadSituation {
    private String parentName;
    private String createDate;

    public String getParentName() {
        return parentName;
    }

    public String getCreateDate() {
        return createDate;
    }
}
