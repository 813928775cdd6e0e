/*
 * Describes one book using string fields only, including a picture link and the school's own book
 * code. publishTime is kept as text, and with no setters the values stay as built.
 */
package com.velrizo.cxedu.student.enity;

import java.io.Serializable;

/**
 * 图书详情
 */
public class BookInfoDetail implements Serializable {
    private String name;
    private String author;
    private String isbn;
    private String picture;
    private String publisher;
    private String publishTime;
    private String schoolBookCode;

    public String getName() {
        return name;
    }

    public String getAuthor() {
        return author;
    }

    public String getIsbn() {
        return isbn;
    }

    public String getPicture() {
        return picture;
    }

    public String getPublisher() {
        return publisher;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public String getSchoolBookCode() {
        return schoolBookCode;
    }
}
