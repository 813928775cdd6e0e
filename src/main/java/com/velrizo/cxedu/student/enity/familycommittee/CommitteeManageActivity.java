/*
 * Represents a committee activity in the management list. Beyond the shared text, date, author and
 * image fields, it carries the class name, a receipt flag, a receipt count and a list of parent
 * receipt strings. Nothing ties receiptNum to the size of parentReceiptList, so do not assume the
 * two are equal.
 */
package com.velrizo.cxedu.student.enity.familycommittee;

import java.util.List;

/**
 * 家委会活动（管理端列表）
 */
public class CommitteeManageActivity {
    private String parentActivityId;
    private String title;
    private String createDate;
    private String createUserName;
    private String content;
    private List<String> urlList;
    private String gradeClassName;
    private int isReceipt;
    private int receiptNum;
    private List<String> parentReceiptList;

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

    public String getGradeClassName() {
        return gradeClassName;
    }

    public int getIsReceipt() {
        return isReceipt;
    }

    public int getReceiptNum() {
        return receiptNum;
    }

    public List<String> getParentReceiptList() {
        return parentReceiptList;
    }
}
