/*
 * Holds one leave request as listed, with times, reason, type codes and state, read through
 * getters only. It is Serializable, so the whole object can go into a Bundle.
 */
package com.velrizo.cxedu.student.enity.leave;

import java.io.Serializable;

/**
 * 请假单，state 0 待审批 1 同意 2 拒绝 3 已离校 4 已返校
 */
public class LeaveInfo implements Serializable {
    private String id;
    private String studentId;
    private String name;
    private String beginTime;
    private String endTime;
    private String leaveReason;
    /**
     * leaveType, reasonType, startType and showAuditBtn are integer codes taken as sent; this
     * class gives them no meaning.
     */
    private int leaveType;
    private int reasonType;
    /**
     * reasonTypeChs is a string carried beside the numeric reasonType; the two are not kept in
     * step here.
     */
    private String reasonTypeChs;
    /**
     * Defaults to 0 when absent, which under the codes above is the pending state.
     */
    private int state;
    private int startType;
    private int showAuditBtn;
    private String chsWeekDay;
    private String createTime;

    public String getId() {
        return id;
    }

    public String getStudentId() {
        return studentId;
    }

    public String getName() {
        return name;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getLeaveReason() {
        return leaveReason;
    }

    public int getLeaveType() {
        return leaveType;
    }

    public int getReasonType() {
        return reasonType;
    }

    public String getReasonTypeChs() {
        return reasonTypeChs;
    }

    public int getState() {
        return state;
    }

    public int getStartType() {
        return startType;
    }

    public int getShowAuditBtn() {
        return showAuditBtn;
    }

    public String getChsWeekDay() {
        return chsWeekDay;
    }

    public String getCreateTime() {
        return createTime;
    }
}
