/*
 * Builds one outgoing message through setters: school and class ids, title and content, and the
 * sender and receiver, each given by id, name and head picture. There are no getters, so the
 * private fields can be read only through serialization or reflection. Every field stays null
 * until it is set, and nothing here checks that the sender and receiver sides are filled.
 */
package com.velrizo.cxedu.student.enity;

import java.io.Serializable;

/**
 * 新留言
 */
public class MessageBoard implements Serializable {
    private String schoolId;
    private String gradeClassId;
    private String title;
    private String content;
    private String fromUserId;
    private String fromUserName;
    private String fromUserHeadPic;
    private String toUserId;
    private String toUserName;
    private String toUserHeadPic;

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public void setGradeClassId(String gradeClassId) {
        this.gradeClassId = gradeClassId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setFromUserId(String fromUserId) {
        this.fromUserId = fromUserId;
    }

    public void setFromUserName(String fromUserName) {
        this.fromUserName = fromUserName;
    }

    public void setFromUserHeadPic(String fromUserHeadPic) {
        this.fromUserHeadPic = fromUserHeadPic;
    }

    public void setToUserId(String toUserId) {
        this.toUserId = toUserId;
    }

    public void setToUserName(String toUserName) {
        this.toUserName = toUserName;
    }

    public void setToUserHeadPic(String toUserHeadPic) {
        this.toUserHeadPic = toUserHeadPic;
    }
}
