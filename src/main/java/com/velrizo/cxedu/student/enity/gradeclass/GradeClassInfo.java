/*
 * Describes one class, by gradeClassId and className, as an entry of the BaseLinkageModel-based
 * linkage widget.
 */
package com.velrizo.cxedu.student.enity.gradeclass;

import com.velrizo.cxedu.student.widget.linkage.BaseLinkageModel;

/**
 * 班级
 */
public class GradeClassInfo extends BaseLinkageModel {
    private String gradeClassId;
    private String className;

    public String getGradeClassId() {
        return gradeClassId;
    }

    public String getClassName() {
        return className;
    }
}
