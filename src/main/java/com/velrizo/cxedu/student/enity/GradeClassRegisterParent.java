/*
 * Read-only record of one registered parent: id, name, avatar link and phone as strings, with
 * userType an int whose values the code does not name; there are no setters.
 */
package com.velrizo.cxedu.student.enity;

import java.io.Serializable;

/**
 * 班级已注册的家长
 */
public class GradeClassRegisterParent implements Serializable {
    private String userId;
    private String userName;
    private int userType;
    private String headerImage;
    private String telephone;

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public int getUserType() {
        return userType;
    }

    public String getHeaderImage() {
        return headerImage;
    }

    public String getTelephone() {
        return telephone;
    }
}
