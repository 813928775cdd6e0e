/*
 * One contact whose getTarget returns userName, so renaming through setUserName changes the text
 * the index base class works from. headerImage is a string, while headerImageResId is an int
 * resource id that can be set later, and type is an int tag set by the caller.
 */
package com.velrizo.cxedu.student.enity;

import com.velrizo.cxedu.student.widget.mail.bean.BaseIndexPinyinBean;

/**
 * 通讯录联系人，按用户名排序索引
 */
public class MailInfo extends BaseIndexPinyinBean {
    private String userId;
    private String userName;
    private String telephone;
    private String headerImage;
    /**
     * Starts at 0 until setHeaderImageResId is called, so readers must treat 0 as no resource set.
     */
    private int headerImageResId;
    private int type;

    @Override
    public String getTarget() {
        return userName;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getHeaderImage() {
        return headerImage;
    }

    public int getHeaderImageResId() {
        return headerImageResId;
    }

    public void setHeaderImageResId(int headerImageResId) {
        this.headerImageResId = headerImageResId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
