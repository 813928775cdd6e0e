/*
 * Holds an immutable pair of error code and message.
 */
package com.velrizo.cxedu.student.http.model;

import androidx.annotation.NonNull;

/**
 * 请求失败的信息
 */
public class ErrorModel {
    private final int errorCode;
    private final String errorMsg;

    public ErrorModel(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    @NonNull
    @Override
    public String toString() {
        // Returns only the message, without the code, so display or string concatenation shows
        // just the text.
        return errorMsg;
    }
}
