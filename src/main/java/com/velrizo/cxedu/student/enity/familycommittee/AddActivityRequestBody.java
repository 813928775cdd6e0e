/*
 * Builds the body for creating a committee activity: the class, a date range, title, content, a
 * phone number and a list of duties. Each duty is a DutyListBean holding its assigned
 * FamilyCommitteePerson list and a task text. Only setters exist, and list references are stored
 * as passed, so changing those lists afterwards changes the request.
 */
package com.velrizo.cxedu.student.enity.familycommittee;

import java.util.List;

/**
 * 家委会新增活动
 */
public class AddActivityRequestBody {
    private String gradeClassId;
    /**
     * Dates are plain strings; nothing here checks their format or that beginDate comes before
     * endDate.
     */
    private String beginDate;
    private String endDate;
    private String title;
    private String content;
    private String publisherPhoneNumber;
    private List<DutyListBean> dutyList;

    public void setGradeClassId(String gradeClassId) {
        this.gradeClassId = gradeClassId;
    }

    public void setBeginDate(String beginDate) {
        this.beginDate = beginDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setPublisherPhoneNumber(String publisherPhoneNumber) {
        this.publisherPhoneNumber = publisherPhoneNumber;
    }

    public void setDutyList(List<DutyListBean> dutyList) {
        this.dutyList = dutyList;
    }

    public static class DutyListBean {
        private List<FamilyCommitteePerson> userList;
        private String content;

        public void setUserList(List<FamilyCommitteePerson> userList) {
            this.userList = userList;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
