/*
 * Describes one feature entry with a drawable resource id, a title and an Activity class, filled
 * one field at a time through setters; toActivityClass holds the class object itself.
 */
package com.velrizo.cxedu.student.enity;

/**
 * 功能入口：图标、标题、目标页面
 */
public class FunctionManagerModel {
    private int drawableRes;
    private String title;
    private Class<?> toActivityClass;

    public void setDrawableRes(int drawableRes) {
        this.drawableRes = drawableRes;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setToActivityClass(Class<?> toActivityClass) {
        this.toActivityClass = toActivityClass;
    }
}
