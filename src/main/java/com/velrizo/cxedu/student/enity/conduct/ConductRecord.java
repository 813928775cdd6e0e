/*
 * Holds one conduct scoring entry: a double score, the category, item and sub-item names, a
 * remark, the teacher and student names, an image path and a creation time. It is Serializable and
 * read-only through getters, and score defaults to 0.0 when unset.
 */
package com.velrizo.cxedu.student.enity.conduct;

import java.io.Serializable;

/**
 * 一条操行评分记录
 */
public class ConductRecord implements Serializable {
    private double score;
    private String typeName;
    private String itemName;
    private String itemDetailName;
    private String remark;
    private String teacherName;
    private String studentName;
    private String imgPath;
    private String createTime;

    public double getScore() {
        return score;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getItemName() {
        return itemName;
    }

    public String getItemDetailName() {
        return itemDetailName;
    }

    public String getRemark() {
        return remark;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public String getStudentName() {
        return studentName;
    }

    public String getImgPath() {
        return imgPath;
    }

    public String getCreateTime() {
        return createTime;
    }
}
