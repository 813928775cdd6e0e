/*
 * One mail in a class mailbox, with text, a type name, the receiving and creating users, the class
 * and createTime as strings, and status as an int. Most fields have setters, so a caller can fill
 * in the message, type name, receiver, class, userType, pid and pidType before sending. id, the
 * creator's id and name, createTime and status have getters only, so they keep the values the
 * object was built or read with.
 */
package com.velrizo.cxedu.student.enity.classmail;

import java.io.Serializable;

/**
 * 班级信箱的一条信件
 */
public class ClassMailMessage implements Serializable {
    private String id;
    private String pid;
    /**
     * pidType, userType and status are plain ints whose codes are not defined here, so any int is
     * stored as given.
     */
    private int pidType;
    private int userType;
    private String message;
    private String typeName;
    private String acceptUserId;
    private String acceptUserName;
    private String createUserId;
    private String createUserName;
    private String gradeClassId;
    /**
     * Kept as a raw string and never parsed in this class, so ordering by time needs parsing
     * wherever it is read.
     */
    private String createTime;
    private int status;

    public String getId() {
        return id;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public int getPidType() {
        return pidType;
    }

    public void setPidType(int pidType) {
        this.pidType = pidType;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getAcceptUserId() {
        return acceptUserId;
    }

    public void setAcceptUserId(String acceptUserId) {
        this.acceptUserId = acceptUserId;
    }

    public String getAcceptUserName() {
        return acceptUserName;
    }

    public void setAcceptUserName(String acceptUserName) {
        this.acceptUserName = acceptUserName;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public String getCreateUserName() {
        return createUserName;
    }

    public String getGradeClassId() {
        return gradeClassId;
    }

    public void setGradeClassId(String gradeClassId) {
        this.gradeClassId = gradeClassId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getStatus() {
        return status;
    }
}
