/*
 * Describes one class-fund income or expense entry, linking to a job and an application by id and
 * naming the payer and the creator. It is Serializable and read-only through getters.
 */
package com.velrizo.cxedu.student.enity.familycommittee;

import java.io.Serializable;

/**
 * 班费收支明细，type 2 为支出
 */
public class ClassFund implements Serializable {
    private String id;
    private String jobId;
    private String applyId;
    private String moneyUserId;
    private String moneyUserName;
    private String createUserId;
    private String createName;
    private String createTime;
    private String jobTitle;
    private String gradeClassId;
    private int type;
    private int status;
    /**
     * The amount is kept as text, unlike the float amounts in the request bodies. Callers must
     * parse it before any arithmetic and handle a null or non-numeric value.
     */
    private String money;

    public String getId() {
        return id;
    }

    public String getJobId() {
        return jobId;
    }

    public String getApplyId() {
        return applyId;
    }

    public String getMoneyUserId() {
        return moneyUserId;
    }

    public String getMoneyUserName() {
        return moneyUserName;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public String getCreateName() {
        return createName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getJobTitle() {
        return jobTitle;
    }

    public String getGradeClassId() {
        return gradeClassId;
    }

    public int getType() {
        return type;
    }

    public int getStatus() {
        return status;
    }

    public String getMoney() {
        return money;
    }
}
