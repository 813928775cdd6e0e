/*
 * Builds the body for creating a committee activity from the class, title, content, date range,
 * image URLs and two int switches for sign-up and receipt. Only setters exist; ints left unset
 * stay 0 and strings stay null.
 */
package com.velrizo.cxedu.student.enity.familycommittee;

import java.util.List;

/**
 * 新增家委会活动
 */
public class CommitteeActivityRequestModel {
    private String gradeClassId;
    private String title;
    private String content;
    private String beginDate;
    private String endDate;
    private int isSignUp;
    private int isReceipt;
    private List<String> urlList;

    public void setGradeClassId(String gradeClassId) {
        this.gradeClassId = gradeClassId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setBeginDate(String beginDate) {
        this.beginDate = beginDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    /**
     * A plain int with no range check here; any value set is stored as is.
     */
    public void setIsSignUp(int isSignUp) {
        this.isSignUp = isSignUp;
    }

    public void setIsReceipt(int isReceipt) {
        this.isReceipt = isReceipt;
    }

    public void setUrlList(List<String> urlList) {
        this.urlList = urlList;
    }
}
