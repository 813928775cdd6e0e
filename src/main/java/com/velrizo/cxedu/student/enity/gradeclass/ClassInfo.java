/*
 * Describes one grade: its ids, level, year, name, an integer graduation flag and its classes as a
 * list of GradeClassInfo. Because it extends BaseLinkageModel, it can be passed wherever that base
 * type is taken. The accessors here only store and return values, without checks.
 */
package com.velrizo.cxedu.student.enity.gradeclass;

import com.velrizo.cxedu.student.widget.linkage.BaseLinkageModel;

import java.util.List;

public class ClassInfo extends BaseLinkageModel {

    private String gradeId;
    private String schoolId;
    private int gradeLevel;
    private int gradeYear;
    private String gradeName;
    /**
     * This is an int flag, not a boolean, so any value the source provides is kept.
     */
    private int hasGraduate;
    /**
     * The getter returns the stored list itself, so changes made through it affect this grade.
     */
    private List<GradeClassInfo> gradeClasses;



    public String getGradeId() {
        return gradeId;
    }

    public void setGradeId(String gradeId) {
        this.gradeId = gradeId;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public int getGradeLevel() {
        return gradeLevel;
    }

    public void setGradeLevel(int gradeLevel) {
        this.gradeLevel = gradeLevel;
    }

    public int getGradeYear() {
        return gradeYear;
    }

    public void setGradeYear(int gradeYear) {
        this.gradeYear = gradeYear;
    }

    public String getGradeName() {
        return gradeName;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    public int getHasGraduate() {
        return hasGraduate;
    }

    public void setHasGraduate(int hasGraduate) {
        this.hasGraduate = hasGraduate;
    }

    public List<GradeClassInfo> getGradeClasses() {
        return gradeClasses;
    }

    public void setGradeClasses(List<GradeClassInfo> gradeClasses) {
        this.gradeClasses = gradeClasses;
    }
}
