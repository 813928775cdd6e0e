/*
 * Models one pushed message: its text and creation time, where a tap leads through forwardType
 * with forwardMenuKey or forwardUrl, picture display ints, and extra key/value pairs in
 * detailList. The outer and nested classes are both Serializable, so an instance can go through
 * Java serialization as a whole. forwardMenuKey is the only field that can be rewritten
 * afterwards.
 */
package com.velrizo.cxedu.student.enity.cmd;

import java.io.Serializable;
import java.util.List;

/**
 * 推送消息，forwardType 1 原生页面、2 网页
 */
public class CmdMessage implements Serializable {
    private String id;
    private String dataId;
    private String title;
    private String content;
    private String createTime;
    private int forwardType;
    private String forwardMenuKey;
    private String forwardUrl;
    private String belongMenuKey;
    private int showPicture;
    private int pictureType;
    private List<DetailListBean> detailList;

    public String getId() {
        return id;
    }

    public String getDataId() {
        return dataId;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getForwardType() {
        return forwardType;
    }

    public String getForwardMenuKey() {
        return forwardMenuKey;
    }

    /**
     * This is the only mutator; it lets a caller change the target menu key after the message is
     * built.
     */
    public void setForwardMenuKey(String forwardMenuKey) {
        this.forwardMenuKey = forwardMenuKey;
    }

    public String getForwardUrl() {
        return forwardUrl;
    }

    public String getBelongMenuKey() {
        return belongMenuKey;
    }

    public int getShowPicture() {
        return showPicture;
    }

    public int getPictureType() {
        return pictureType;
    }

    public List<DetailListBean> getDetailList() {
        return detailList;
    }

    /**
     * Also Serializable because the list is part of the serialized outer object, and a
     * non-serializable element would throw NotSerializableException at write time.
     */
    public static class DetailListBean implements Serializable {
        private String key;
        private String value;

        public String getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }
    }
}
