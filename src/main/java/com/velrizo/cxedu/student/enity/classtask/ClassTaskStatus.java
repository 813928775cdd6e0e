/*
 * Holds one date's check-in state as read-only values. Unset strings stay null and unset ints stay
 * 0, which for status is the same as its first code.
 */
package com.velrizo.cxedu.student.enity.classtask;

/**
 * 某一天的打卡状态：0 未到，1 未打卡，2 已打卡
 */
public class ClassTaskStatus {
    private String taskDate;
    private int status;
    private int today;
    private String time;

    public String getTaskDate() {
        return taskDate;
    }

    public int getStatus() {
        return status;
    }

    public int getToday() {
        return today;
    }

    public String getTime() {
        return time;
    }
}
