/*
 * Builds the body for changing one class-fund entry and mirrors ClassFund with setters only,
 * adding reason and urlList. ClassFund keeps money as text, but the amount here is a float, so a
 * caller copying from a ClassFund must parse its string and handle a null or malformed value
 * before calling setMoney.
 */
package com.velrizo.cxedu.student.enity.familycommittee;

import java.util.List;

/**
 * 修改收支明细
 */
public class CostDetailChangeRequestBody {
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
    /**
     * Uses the same type and status codes as ClassFund and stores any int without checking it.
     */
    private int type;
    private int status;
    private float money;
    private String reason;
    /**
     * The list reference is kept, not copied.
     */
    private List<String> urlList;

    public void setId(String id) {
        this.id = id;
    }

    public void setJobId(String jobId) {
        this.jobId = jobId;
    }

    public void setApplyId(String applyId) {
        this.applyId = applyId;
    }

    public void setMoneyUserId(String moneyUserId) {
        this.moneyUserId = moneyUserId;
    }

    public void setMoneyUserName(String moneyUserName) {
        this.moneyUserName = moneyUserName;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    public void setCreateName(String createName) {
        this.createName = createName;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setJobTitle(String jobTitle) {
        this.jobTitle = jobTitle;
    }

    public void setGradeClassId(String gradeClassId) {
        this.gradeClassId = gradeClassId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setMoney(float money) {
        this.money = money;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setUrlList(List<String> urlList) {
        this.urlList = urlList;
    }
}
