/*
 * Builds the body for creating or editing a fee application and mirrors CostApply field for field,
 * but has setters only. There is no constructor or copy method, so editing an existing application
 * means copying each value over from a CostApply one by one. Any field not set stays null or 0.
 */
package com.velrizo.cxedu.student.enity.familycommittee;

import java.util.List;

/**
 * 新建或修改费用申请
 */
public class CostApplyRequestBody {
    private String id;
    private String applyId;
    private String jobId;
    private String jobTitle;
    private String reason;
    /**
     * The amount is a float, so values such as 0.1 are held only approximately.
     */
    private float money;
    /**
     * A plain int with no check here; it is stored as given, even values outside the codes
     * CostApply documents.
     */
    private int status;
    private String applyUserId;
    private String applyUserName;
    private String createTime;
    private String approvalUserId;
    private String approvalUserName;
    private String approvalTime;
    private String gradeClassId;
    private String applyContent;
    private List<String> urlList;

    public void setId(String id) {
        this.id = id;
    }

    public void setApplyId(String applyId) {
        this.applyId = applyId;
    }

    public void setJobId(String jobId) {
        this.jobId = jobId;
    }

    public void setJobTitle(String jobTitle) {
        this.jobTitle = jobTitle;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setMoney(float money) {
        this.money = money;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setApplyUserId(String applyUserId) {
        this.applyUserId = applyUserId;
    }

    public void setApplyUserName(String applyUserName) {
        this.applyUserName = applyUserName;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setApprovalUserId(String approvalUserId) {
        this.approvalUserId = approvalUserId;
    }

    public void setApprovalUserName(String approvalUserName) {
        this.approvalUserName = approvalUserName;
    }

    public void setApprovalTime(String approvalTime) {
        this.approvalTime = approvalTime;
    }

    public void setGradeClassId(String gradeClassId) {
        this.gradeClassId = gradeClassId;
    }

    public void setApplyContent(String applyContent) {
        this.applyContent = applyContent;
    }

    public void setUrlList(List<String> urlList) {
        this.urlList = urlList;
    }
}
