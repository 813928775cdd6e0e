/*
 * Read-only holder of a teacher's id, name and phone, all strings; it is Serializable, so it can
 * be written with Java serialization.
 */
package com.velrizo.cxedu.student.enity;

import java.io.Serializable;

/**
 * 班主任信息
 */
public class ChargeTeacherInfo implements Serializable {
    private String teacherId;
    private String name;
    private String telephone;

    public String getTeacherId() {
        return teacherId;
    }

    public String getName() {
        return name;
    }

    public String getTelephone() {
        return telephone;
    }
}
