/*
 * Describes a leave category with an integer key, a name and tchDesc, and is Serializable so it
 * can be put whole into a Bundle.
 */
package com.velrizo.cxedu.student.enity.leave;

import java.io.Serializable;

/**
 * 请假类别
 */
public class LeaveCategory implements Serializable {
    private int key;
    private String name;
    private String tchDesc;

    public int getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    public String getTchDesc() {
        return tchDesc;
    }
}
