package com.velrizo.cxedu.student.enity.classactivity;

import java.io.Serializable;

public class ClassActivitiesDetailEntity implements Serializable {

    public String id;
    public String classAlbumId;
    public String title;
    public String classId;
    public String className;
    public String classTeacherId;
    public String classTeacherName;
    public String operationTime;
    public String operationUserId;
    public String operationUserName;
    public String intro;
    public String content;
    public String schoolId;
    public int checked;
    /**
     * A String here, unlike the int number in ClassActListEntity; convert before comparing the
     * two.
     */
    public String number;
}
