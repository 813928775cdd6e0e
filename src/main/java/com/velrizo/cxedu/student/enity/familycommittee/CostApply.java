/*
 * Describes one fee application with its job, reason, float amount, status, applicant, approver
 * and approval time, class, content and attachment URLs. It is Serializable and read-only. The
 * approval fields stay null unless something fills them, so expect null for applications not yet
 * decided.
 */
package com.velrizo.cxedu.student.enity.familycommittee;

import java.io.Serializable;
import java.util.List;

/**
 * 费用申请，status 0 待审批 1 通过 2 拒绝
 */
public class CostApply implements Serializable {
    /**
     * id and applyId are separate identifiers, and nothing here keeps them equal.
     */
    private String id;
    private String applyId;
    private String jobId;
    private String jobTitle;
    private String reason;
    /**
     * The amount is a float, so decimal sums can drift; round before display or comparison.
     */
    private float money;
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

    public String getId() {
        return id;
    }

    public String getApplyId() {
        return applyId;
    }

    public String getJobId() {
        return jobId;
    }

    public String getJobTitle() {
        return jobTitle;
    }

    public String getReason() {
        return reason;
    }

    public float getMoney() {
        return money;
    }

    public int getStatus() {
        return status;
    }

    public String getApplyUserId() {
        return applyUserId;
    }

    public String getApplyUserName() {
        return applyUserName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getApprovalUserId() {
        return approvalUserId;
    }

    public String getApprovalUserName() {
        return approvalUserName;
    }

    public String getApprovalTime() {
        return approvalTime;
    }

    public String getGradeClassId() {
        return gradeClassId;
    }

    public String getApplyContent() {
        return applyContent;
    }

    public List<String> getUrlList() {
        return urlList;
    }
}
