/*
 * Pairs a user name with a password; both are fixed at construction and can only be read
 * afterwards, and the class is Serializable for Java serialization.
 */
package com.velrizo.cxedu.student.enity;

import java.io.Serializable;

/**
 * 记住的登录账号
 */
public class LoginAccount implements Serializable {
    private String userName;
    private String password;

    public String getUserName() {
        return userName;
    }

    public String getPassword() {
        return password;
    }

    public LoginAccount(String userName, String password) {
        this.userName = userName;
        this.password = password;
    }
}
