package com.velrizo.cxedu.student.enity.classmail;

import androidx.annotation.DrawableRes;

import com.velrizo.cxedu.student.enity.Student;

import java.io.Serializable;

/**
 * Serializable, so a non-null currentStudent must be Serializable too, or writing this object
 * throws NotSerializableException.
 */
public class ClassMailManageModel implements Serializable{
    /**
     * Lets lint flag values that are not drawable resource ids.
     */
    @DrawableRes
    private int drawableRes;
    private String title;
    /**
     * Raw Class type, so any class fits; nothing here checks what it is.
     */
    private Class toActivityClass;
    private int type;
    private Student currentStudent;

    public int getDrawableRes() {
        return drawableRes;
    }

    public void setDrawableRes(int drawableRes) {
        this.drawableRes = drawableRes;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Class getToActivityClass() {
        return toActivityClass;
    }

    public void setToActivityClass(Class toActivityClass) {
        this.toActivityClass = toActivityClass;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Student getCurrentStudent() {
        return currentStudent;
    }

    public void setCurrentStudent(Student currentStudent) {
        this.currentStudent = currentStudent;
    }
}
