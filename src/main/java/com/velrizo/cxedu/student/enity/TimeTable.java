/*
 * One lesson slot: section number, course and teacher names, and begin and end times as unparsed
 * strings. Its state is given both as an int and as a ready string, so display can show the string
 * without mapping the int.
 */
package com.velrizo.cxedu.student.enity;

/**
 * 课表中的一节课
 */
public class TimeTable {
    private int section;
    private String courseName;
    private String teacherName;
    private String beginTime;
    private String endTime;
    private int courseState;
    private String courseStateChs;

    public int getSection() {
        return section;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getCourseState() {
        return courseState;
    }

    public String getCourseStateChs() {
        return courseStateChs;
    }
}
