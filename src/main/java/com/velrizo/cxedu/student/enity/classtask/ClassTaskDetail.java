/*
 * Carries the detail view of one check-in task: text, progress counts, a template image,
 * attachment links and per-date states as ClassTaskStatus entries. The getters hand back the
 * stored list references directly, so callers share the same lists, and a list that was never set
 * stays null.
 */
package com.velrizo.cxedu.student.enity.classtask;

import java.util.List;

/**
 * 打卡任务详情
 */
public class ClassTaskDetail {
    private String name;
    private String notice;
    private int processDays;
    private int totalDays;
    private String taskTemplateImage;
    private List<String> attachmentUrls;
    private String frequencyInfo;
    private String createUserName;
    private int todayStatus;
    /**
     * Each entry describes the state of one date for this task.
     */
    private List<ClassTaskStatus> studentDetails;

    public String getName() {
        return name;
    }

    public String getNotice() {
        return notice;
    }

    public int getProcessDays() {
        return processDays;
    }

    public int getTotalDays() {
        return totalDays;
    }

    public String getTaskTemplateImage() {
        return taskTemplateImage;
    }

    public List<String> getAttachmentUrls() {
        return attachmentUrls;
    }

    public String getFrequencyInfo() {
        return frequencyInfo;
    }

    public String getCreateUserName() {
        return createUserName;
    }

    public int getTodayStatus() {
        return todayStatus;
    }

    public List<ClassTaskStatus> getStudentDetails() {
        return studentDetails;
    }
}
