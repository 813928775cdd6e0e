/*
 * Holds one record posted under an activity: its id, creation date, text, author name and image
 * URLs. It is the element type of the paged lists in both activity detail classes.
 */
package com.velrizo.cxedu.student.enity.familycommittee;

import java.util.List;

/**
 * 活动记录
 */
public class CommitteeActivityRecord {
    private String parentActivityRecordId;
    private String createDate;
    private String content;
    private String createUserName;
    private List<String> urlList;

    public String getParentActivityRecordId() {
        return parentActivityRecordId;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getContent() {
        return content;
    }

    public String getCreateUserName() {
        return createUserName;
    }

    public List<String> getUrlList() {
        return urlList;
    }
}
