/*
 * Forms the leaf level of the linkage hierarchy: one school with its schoolId and name.
 */
package com.velrizo.cxedu.student.enity.school;

import com.velrizo.cxedu.student.widget.linkage.BaseLinkageModel;

/**
 * 学校
 */
public class SchoolBean extends BaseLinkageModel {
    private String schoolId;
    private String name;

    public String getSchoolId() {
        return schoolId;
    }

    public String getName() {
        return name;
    }
}
