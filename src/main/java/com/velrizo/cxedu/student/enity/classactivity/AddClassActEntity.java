package com.velrizo.cxedu.student.enity.classactivity;

import java.util.List;

public class AddClassActEntity {

    public String id;
    public String intro;
    public String title;
    public String classId;
    public int checked;
    public List<File> fileList;

    /**
     * Same four fields as ActivityFileEntity, but neither this class nor File is Serializable.
     */
    public static class File {

        public String id;
        public String activityId;
        public String url;
        public String schoolId;
    }
}
