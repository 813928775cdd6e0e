/*
 * Minimal user identity with id, name and avatar, plus a needReload flag that starts false and is
 * the only field that can change.
 */
package com.velrizo.cxedu.student.enity;

import java.io.Serializable;

/**
 * 用户简要信息
 */
public class UserSimpleInfo implements Serializable {
    private String userId;
    private String userName;
    private String headerImage;
    private boolean needReload;

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getHeaderImage() {
        return headerImage;
    }

    public boolean isNeedReload() {
        return needReload;
    }

    public void setNeedReload(boolean needReload) {
        this.needReload = needReload;
    }
}
