/*
 * Holds only an int status read from an error; there is no message field.
 */
package com.velrizo.cxedu.student.enity;

/**
 * 短信 SDK 返回的错误信息
 */
public class MobErrorData {
    private int status;

    public int getStatus() {
        return status;
    }
}
