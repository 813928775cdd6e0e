/*
 * Serves as the generic response envelope, carrying a status code, a message and a payload of type
 * T, with getters only.
 */
package com.velrizo.cxedu.student.http.model;

/**
 * 服务器返回的统一结构：code 为 0 表示成功
 */
public class ResultModel<T> {
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
