/*
 * Collects the values for submitting one check-in. The caller fills it only through setters; with
 * no getters, the values can be read back only by reflection.
 */
package com.velrizo.cxedu.student.enity.classtask;

import java.util.List;

/**
 * 提交打卡
 */
public class ClassTaskPunchRequestBody {
    private String classTaskId;
    private String studentId;
    private String studentName;
    private String content;
    private String gradeClassId;
    /**
     * The list reference is stored as given, not copied, so later caller changes to it show up
     * here.
     */
    private List<String> attachmentUrls;

    public void setClassTaskId(String classTaskId) {
        this.classTaskId = classTaskId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setGradeClassId(String gradeClassId) {
        this.gradeClassId = gradeClassId;
    }

    public void setAttachmentUrls(List<String> attachmentUrls) {
        this.attachmentUrls = attachmentUrls;
    }
}
