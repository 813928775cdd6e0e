/*
 * One notice with its id, source, target value, text, author and publish time, plus a list of
 * attachment links. title is the only field with a setter, so it alone can change after loading.
 */
package com.velrizo.cxedu.student.enity;

import java.io.Serializable;
import java.util.List;

/**
 * 通知公告
 */
public class NotificationNotice implements Serializable {
    private String id;
    private int sourceType;
    private String targetTypeValue;
    private String title;
    private String message;
    /**
     * needReceipt and hasRead are ints used as flags rather than booleans, so callers compare them
     * against numbers.
     */
    private int needReceipt;
    private int hasRead;
    private String createUserName;
    private String publishTime;
    private List<String> attachmentUrl;

    public String getId() {
        return id;
    }

    public int getSourceType() {
        return sourceType;
    }

    public String getTargetTypeValue() {
        return targetTypeValue;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMessage() {
        return message;
    }

    public int getNeedReceipt() {
        return needReceipt;
    }

    public int getHasRead() {
        return hasRead;
    }

    public String getCreateUserName() {
        return createUserName;
    }

    public String getPublishTime() {
        return publishTime;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it change this notice.
     */
    public List<String> getAttachmentUrl() {
        return attachmentUrl;
    }
}
