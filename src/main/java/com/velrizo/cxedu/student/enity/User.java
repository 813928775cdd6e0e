/*
 * The signed-in account: ids, names, phone, school, avatar, an access token and the list of bound
 * students. App reads getStudents to pick a default student, taking index 0 when none is chosen.
 * Only headerImage can change after loading.
 */
package com.velrizo.cxedu.student.enity;

import java.io.Serializable;
import java.util.List;

/**
 * 登录用户
 */
public class User implements Serializable {
    private String userId;
    private String userName;
    private String loginName;
    private String telephone;
    private String schoolId;
    private String schoolName;
    private String headerImage;
    private String accessToken;
    private List<Student> students;

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getLoginName() {
        return loginName;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public String getHeaderImage() {
        return headerImage;
    }

    public void setHeaderImage(String headerImage) {
        this.headerImage = headerImage;
    }

    public String getAccessToken() {
        return accessToken;
    }

    /**
     * Returns the stored list itself, so changes made through it change this user and the default
     * student App picks.
     */
    public List<Student> getStudents() {
        return students;
    }
}
