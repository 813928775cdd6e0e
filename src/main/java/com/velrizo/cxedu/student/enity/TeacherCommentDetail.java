/*
 * Serializable summary of teacher comments: three counts named add, less and total, plus the
 * history list of TeacherComment entries. Nothing here computes the counts or checks them against
 * each other or against the list; they hold whatever the caller or deserializer sets.
 */
package com.velrizo.cxedu.student.enity;

import java.io.Serializable;
import java.util.List;

public class TeacherCommentDetail implements Serializable {
    private int addNumber;
    private int lessNumber;
    private int totalNumber;
    private List<TeacherComment> commentHistoryList;

    public int getAddNumber() {
        return addNumber;
    }

    public void setAddNumber(int addNumber) {
        this.addNumber = addNumber;
    }

    public int getLessNumber() {
        return lessNumber;
    }

    public void setLessNumber(int lessNumber) {
        this.lessNumber = lessNumber;
    }

    public int getTotalNumber() {
        return totalNumber;
    }

    public void setTotalNumber(int totalNumber) {
        this.totalNumber = totalNumber;
    }

    public List<TeacherComment> getCommentHistoryList() {
        return commentHistoryList;
    }

    public void setCommentHistoryList(List<TeacherComment> commentHistoryList) {
        this.commentHistoryList = commentHistoryList;
    }
}
