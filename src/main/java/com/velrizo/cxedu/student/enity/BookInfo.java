/*
 * Carries one borrowing record with only getters, so its fields stay as built; the borrow and
 * return times are kept as raw strings and never parsed here.
 */
package com.velrizo.cxedu.student.enity;

import java.io.Serializable;

/**
 * 借书记录，status 为 1 表示未归还
 */
public class BookInfo implements Serializable {
    private String id;
    private String bookId;
    private String bookName;
    private String bookUrl;
    private String borrowTime;
    private String backTime;
    private String realBackTime;
    /**
     * Only the value 1 has a documented meaning; other values are stored as given and not
     * interpreted in this class.
     */
    private int status;

    public String getId() {
        return id;
    }

    public String getBookId() {
        return bookId;
    }

    public String getBookName() {
        return bookName;
    }

    public String getBookUrl() {
        return bookUrl;
    }

    public String getBorrowTime() {
        return borrowTime;
    }

    public String getBackTime() {
        return backTime;
    }

    public String getRealBackTime() {
        return realBackTime;
    }

    public int getStatus() {
        return status;
    }
}
