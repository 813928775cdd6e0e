/*
 * Represents one submitted check-in with its text, attachments, nested CommentsBean comments and
 * an OAFileSearchByIds value. All data fields are read-only except expandLayoutIsOpen, which has
 * the class's only setter and defaults to false.
 */
package com.velrizo.cxedu.student.enity.classtask;

import com.velrizo.cxedu.student.enity.oafile.OAFileSearchByIds;

import java.util.List;

/**
 * 打卡记录
 */
public class ClassTaskRecord {
    private String studentName;
    private String submitTime;
    private String content;
    private List<String> attachmentUrls;
    private int excellent;
    private List<CommentsBean> comments;
    /**
     * Unlike the other fields, this one is written through a setter, so it reflects local changes
     * rather than only received data.
     */
    private boolean expandLayoutIsOpen;
    private String taskName;
    private String checkTime;
    private OAFileSearchByIds oaFileSearchByIds;

    public String getStudentName() {
        return studentName;
    }

    public String getSubmitTime() {
        return submitTime;
    }

    public String getContent() {
        return content;
    }

    public List<String> getAttachmentUrls() {
        return attachmentUrls;
    }

    public int getExcellent() {
        return excellent;
    }

    public List<CommentsBean> getComments() {
        return comments;
    }

    public boolean isExpandLayoutIsOpen() {
        return expandLayoutIsOpen;
    }

    public void setExpandLayoutIsOpen(boolean expandLayoutIsOpen) {
        this.expandLayoutIsOpen = expandLayoutIsOpen;
    }

    public String getTaskName() {
        return taskName;
    }

    public String getCheckTime() {
        return checkTime;
    }

    public OAFileSearchByIds getOaFileSearchByIds() {
        return oaFileSearchByIds;
    }

    /**
     * One comment on the record, with its own attachment links. It is a static nested class, so it
     * needs no enclosing ClassTaskRecord instance.
     */
    public static class CommentsBean {
        private String comment;
        private String commentTime;
        private List<String> attachmentUrls;

        public String getComment() {
            return comment;
        }

        public String getCommentTime() {
            return commentTime;
        }

        public List<String> getAttachmentUrls() {
            return attachmentUrls;
        }
    }
}
