/*
 * One family phone number tied to a student through studentId, with a title and the number itself.
 * expiryTime and canModifyTime are raw strings that are never compared here, so any date check
 * happens wherever they are read.
 */
package com.velrizo.cxedu.student.enity;

import java.io.Serializable;

/**
 * 亲情号码
 */
public class FamilyNumber implements Serializable {
    private String id;
    private String studentId;
    private String title;
    private String telephone;
    private String expiryTime;
    private String canModifyTime;

    public String getId() {
        return id;
    }

    public String getStudentId() {
        return studentId;
    }

    public String getTitle() {
        return title;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getExpiryTime() {
        return expiryTime;
    }

    public String getCanModifyTime() {
        return canModifyTime;
    }
}
