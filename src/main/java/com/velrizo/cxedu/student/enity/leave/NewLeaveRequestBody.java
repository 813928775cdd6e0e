/*
 * Gathers the fields for creating a leave request through setters only. Nothing reads them back
 * here, so the object is serialized whole as a request body.
 */
package com.velrizo.cxedu.student.enity.leave;

/**
 * 新建请假
 */
public class NewLeaveRequestBody {
    private String studentId;
    private String beginTime;
    private String endTime;
    private String leaveReason;
    /**
     * leaveType and reasonType are primitives, so when their setters are never called they stay 0
     * rather than null.
     */
    private int leaveType;
    private int reasonType;
    private String loginUserTel;
    /**
     * The charge teacher is given as three separate strings, for id, name and phone, each set on
     * its own; nothing here checks that they describe the same person.
     */
    private String chargeTeacherId;
    private String chargeTeacherName;
    private String chargeTeacherTel;

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setLeaveReason(String leaveReason) {
        this.leaveReason = leaveReason;
    }

    public void setLeaveType(int leaveType) {
        this.leaveType = leaveType;
    }

    public void setReasonType(int reasonType) {
        this.reasonType = reasonType;
    }

    public void setLoginUserTel(String loginUserTel) {
        this.loginUserTel = loginUserTel;
    }

    public void setChargeTeacherId(String chargeTeacherId) {
        this.chargeTeacherId = chargeTeacherId;
    }

    public void setChargeTeacherName(String chargeTeacherName) {
        this.chargeTeacherName = chargeTeacherName;
    }

    public void setChargeTeacherTel(String chargeTeacherTel) {
        this.chargeTeacherTel = chargeTeacherTel;
    }
}
