/*
 * A HashMap of request fields whose put returns the map itself so calls chain, which drops the
 * replaced value on a duplicate key; toString prints it through GsonUtil.
 */
package com.velrizo.cxedu.student.http.model;

import androidx.annotation.NonNull;

import com.velrizo.cxedu.student.util.GsonUtil;

import java.util.HashMap;

public class RequestParams extends HashMap<String, Object> {

    public static RequestParams create() {
        return new RequestParams();
    }

    @NonNull
    @Override
    public RequestParams put(String key, Object value) {
        super.put(key, value);
        return this;
    }

    @NonNull
    @Override
    public String toString() {
        return GsonUtil.toJson(this);
    }

}
