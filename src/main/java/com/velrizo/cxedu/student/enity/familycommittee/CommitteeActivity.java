/*
 * Represents a committee activity as shown to a parent, with text, image URL strings and two
 * receipt ints. receiptType is the only field with a setter, so a caller can update it locally
 * without building a new object.
 */
package com.velrizo.cxedu.student.enity.familycommittee;

import java.util.List;

/**
 * 家委会活动（家长端）
 */
public class CommitteeActivity {
    private String parentActivityId;
    private String title;
    private String createDate;
    private String createUserName;
    private String content;
    private List<String> urlList;
    private String activityTitle;
    private int isReceipt;
    private int receiptType;

    public String getParentActivityId() {
        return parentActivityId;
    }

    public String getTitle() {
        return title;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getCreateUserName() {
        return createUserName;
    }

    public String getContent() {
        return content;
    }

    public List<String> getUrlList() {
        return urlList;
    }

    public String getActivityTitle() {
        return activityTitle;
    }

    public int getIsReceipt() {
        return isReceipt;
    }

    public int getReceiptType() {
        return receiptType;
    }

    /**
     * Changes only this object; nothing here sends the new value anywhere.
     */
    public void setReceiptType(int receiptType) {
        this.receiptType = receiptType;
    }
}
