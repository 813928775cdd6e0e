/*
 * Holds the single URL string returned for an uploaded file.
 */
package com.velrizo.cxedu.student.enity;

import java.io.Serializable;

/**
 * 上传后的文件
 */
public class UploadFile implements Serializable {
    private String fileUrl;

    public String getFileUrl() {
        return fileUrl;
    }
}
