/*
 * Collects a new follow-up record for a leave request through setters only: studentLeaveId, text
 * content and attachment strings. The object is then serialized as a request body.
 */
package com.velrizo.cxedu.student.enity.leave;

import java.util.List;

/**
 * 新增请假跟踪记录
 */
public class LeaveTraceRequestBody {
    private String studentLeaveId;
    private String content;
    private List<String> attachments;

    public void setStudentLeaveId(String studentLeaveId) {
        this.studentLeaveId = studentLeaveId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setAttachments(List<String> attachments) {
        this.attachments = attachments;
    }
}
