/*
 * Read-only album entry with id, name and cover link; number is a plain int stored as given, with
 * no range checked here.
 */
package com.velrizo.cxedu.student.enity;

import java.io.Serializable;

/**
 * 班级相册
 */
public class ClassAlbum implements Serializable {
    private String id;
    private String name;
    private String coverUrl;
    private int number;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public int getNumber() {
        return number;
    }
}
