/*
 * Read-only view of one message record: title, content, sender and receiver names and createTime
 * as raw strings. status is a plain int with no meaning assigned here beyond the documented 0.
 */
package com.velrizo.cxedu.student.enity;

import java.io.Serializable;

/**
 * 留言记录，status 为 0 表示未回复
 */
public class MessageBoardInfo implements Serializable {
    private String title;
    private String content;
    private String createTime;
    private String fromUserName;
    private String toUserName;
    private int status;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getFromUserName() {
        return fromUserName;
    }

    public String getToUserName() {
        return toUserName;
    }

    public int getStatus() {
        return status;
    }
}
