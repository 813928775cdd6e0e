/*
 * Holds one class check-in task as read-only data. Every field is private and exposed only through
 * a getter, and nothing in the class assigns them, so unset strings stay null and unset ints stay
 * 0. Two overlapping groups of fields coexist: the classTaskId/name/notice/progress group and the
 * id/status/dayOfWeek/frequencyCode group.
 */
package com.velrizo.cxedu.student.enity.classtask;

/**
 * 班级打卡任务（旧列表用 id/status/dayOfWeek 等字段）
 */
public class ClassTask {
    private String classTaskId;
    private String name;
    private String notice;
    private String gradeClassNames;
    private int attachmentCounts;
    /**
     * processDays and totalDays are independent counts, and nothing here keeps processDays at or
     * below totalDays, so a progress ratio built from them must guard against a totalDays of 0.
     */
    private int processDays;
    private int totalDays;
    private int todayStatus;
    private String id;
    private int status;
    private String userName;
    private String dayOfWeek;
    private int frequencyCode;
    private int enclosureNumber;
    private int meProcess;
    private int period;

    public String getClassTaskId() {
        return classTaskId;
    }

    public String getName() {
        return name;
    }

    public String getNotice() {
        return notice;
    }

    public String getGradeClassNames() {
        return gradeClassNames;
    }

    public int getAttachmentCounts() {
        return attachmentCounts;
    }

    public int getProcessDays() {
        return processDays;
    }

    public int getTotalDays() {
        return totalDays;
    }

    public int getTodayStatus() {
        return todayStatus;
    }

    public String getId() {
        return id;
    }

    public int getStatus() {
        return status;
    }

    public String getUserName() {
        return userName;
    }

    public String getDayOfWeek() {
        return dayOfWeek;
    }

    public int getFrequencyCode() {
        return frequencyCode;
    }

    public int getEnclosureNumber() {
        return enclosureNumber;
    }

    public int getMeProcess() {
        return meProcess;
    }

    public int getPeriod() {
        return period;
    }
}
