/*
 * A version string and a download link, with mandatory an int; only 1 is documented, and no other
 * value is checked here.
 */
package com.velrizo.cxedu.student.enity;

import java.io.Serializable;

/**
 * 版本信息，mandatory 为 1 表示强制更新
 */
public class VersionInfo implements Serializable {
    private String version;
    private int mandatory;
    private String downloadUrl;

    public String getVersion() {
        return version;
    }

    public int getMandatory() {
        return mandatory;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }
}
