/*
 * Holds a download's total size, which only a setter exposes.
 */
package com.velrizo.cxedu.student.manager.download;

/**
 * 下载状态
 */
public class DownloadStatus {
    private long totalSize;

    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }
}
