/*
 * Wraps one page of results as a list of T in content.
 */
package com.velrizo.cxedu.student.http.model;

import java.util.List;

/**
 * 分页数据
 */
public class PageModel<T> {
    private List<T> content;

    public List<T> getContent() {
        return content;
    }
}
