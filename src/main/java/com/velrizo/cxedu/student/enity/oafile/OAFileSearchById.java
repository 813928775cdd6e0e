/*
 * Holds the single file URL returned by a lookup by id.
 */
package com.velrizo.cxedu.student.enity.oafile;

/**
 * 按 id 查到的文件
 */
public class OAFileSearchById {
    private String url;

    public String getUrl() {
        return url;
    }
}
