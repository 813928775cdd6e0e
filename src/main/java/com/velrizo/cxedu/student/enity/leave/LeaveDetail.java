/*
 * Models the response for one leave request as six sections, each a nested static class read only
 * through getters. No setters or constructors exist, so values arrive only through reflective
 * deserialization. Any section the response leaves out stays null, and callers must check each
 * getter before use. Times stay as the strings received, with no parsing here, and traceInfo may
 * hold zero, one or many follow-up entries.
 */
package com.velrizo.cxedu.student.enity.leave;

import java.util.List;

/**
 * 请假详情：基本信息、审批、离校、返校、跟踪记录和可用按钮
 */
public class LeaveDetail {
    private BasicInfoBean basicInfo;
    private AuditInfoBean auditInfo;
    private LeaveSchoolInfoBean leaveSchoolInfo;
    private ComebackInfoBean comebackInfo;
    private List<TraceInfoBean> traceInfo;
    private ButtonInfoBean buttonInfo;

    public BasicInfoBean getBasicInfo() {
        return basicInfo;
    }

    public AuditInfoBean getAuditInfo() {
        return auditInfo;
    }

    public LeaveSchoolInfoBean getLeaveSchoolInfo() {
        return leaveSchoolInfo;
    }

    public ComebackInfoBean getComebackInfo() {
        return comebackInfo;
    }

    public List<TraceInfoBean> getTraceInfo() {
        return traceInfo;
    }

    public ButtonInfoBean getButtonInfo() {
        return buttonInfo;
    }

    /**
     * Holds the student and request data; state is an int code that this class does not interpret.
     */
    public static class BasicInfoBean {
        private String name;
        private String sno;
        private String beginTime;
        private String endTime;
        private String createUserName;
        private String leaveReason;
        private int state;

        public String getName() {
            return name;
        }

        public String getSno() {
            return sno;
        }

        public String getBeginTime() {
            return beginTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getCreateUserName() {
            return createUserName;
        }

        public String getLeaveReason() {
            return leaveReason;
        }

        public int getState() {
            return state;
        }
    }

    /**
     * auditResult：-1 无需审批，0 不同意，1 同意
     */
    public static class AuditInfoBean {
        /**
         * Stays 0 when the field is missing from the response, which under the codes above reads
         * as not agreed rather than as absent.
         */
        private int auditResult;
        private String chkReason;
        private String auditTime;

        public int getAuditResult() {
            return auditResult;
        }

        public String getChkReason() {
            return chkReason;
        }

        public String getAuditTime() {
            return auditTime;
        }
    }

    /**
     * Holds the time and image of leaving school; both strings are null if the response omits
     * them.
     */
    public static class LeaveSchoolInfoBean {
        private String leaveTime;
        private String leaveImage;

        public String getLeaveTime() {
            return leaveTime;
        }

        public String getLeaveImage() {
            return leaveImage;
        }
    }

    /**
     * Mirrors LeaveSchoolInfoBean for the return step: a time string and an image string, each
     * null when absent.
     */
    public static class ComebackInfoBean {
        private String comebackTime;
        private String comebackImage;

        public String getComebackTime() {
            return comebackTime;
        }

        public String getComebackImage() {
            return comebackImage;
        }
    }

    /**
     * One follow-up record, identified by studentLeaveTraceId; attachments may be null or empty
     * when the record has none.
     */
    public static class TraceInfoBean {
        private String studentLeaveTraceId;
        private String submitTime;
        private String content;
        private List<String> attachments;

        public String getStudentLeaveTraceId() {
            return studentLeaveTraceId;
        }

        public String getSubmitTime() {
            return submitTime;
        }

        public String getContent() {
            return content;
        }

        public List<String> getAttachments() {
            return attachments;
        }
    }

    /**
     * 各按钮 1 为显示
     */
    public static class ButtonInfoBean {
        /**
         * Each flag stays 0 when missing from the response, so under the rule above every button
         * defaults to hidden.
         */
        private int contactTeacherBtn;
        private int contactParentBtn;
        private int deleteLeaveBtn;
        private int editTraceBtn;
        /**
         * The phone numbers are plain strings and may be null even when the matching flag is 1,
         * since nothing here links the two.
         */
        private String teacherTelephone;
        private String parentTelephone;

        public int getContactTeacherBtn() {
            return contactTeacherBtn;
        }

        public int getContactParentBtn() {
            return contactParentBtn;
        }

        public int getDeleteLeaveBtn() {
            return deleteLeaveBtn;
        }

        public int getEditTraceBtn() {
            return editTraceBtn;
        }

        public String getTeacherTelephone() {
            return teacherTelephone;
        }

        public String getParentTelephone() {
            return parentTelephone;
        }
    }
}
