package com.velrizo.cxedu.student.enity.classactivity;

import java.io.Serializable;

public class ClassActListEntity implements Serializable {

    public String id;
    public String classId;
    public String className;
    public String classTeacherId;
    public String classTeacherName;
    public String title;
    public String operationTime;
    public String intro;
    /**
     * An int here, while ClassActivitiesDetailEntity declares number as a String.
     */
    public int number;
}
