// Stand-in for update_app: what to download, where to, and through which HttpManager.
package com.vector.update_app;

/**
 * Holds only the download fields. The update_app bean also carries the new version, update log,
 * size and md5 of the update.
 */
public class UpdateAppBean {
    private String targetPath;
    private String apkFileUrl;
    private HttpManager httpManager;
    private boolean onlyWifi;

    public String getTargetPath() {
        return targetPath;
    }

    public void setTargetPath(String targetPath) {
        this.targetPath = targetPath;
    }

    public String getApkFileUrl() {
        return apkFileUrl;
    }

    public void setApkFileUrl(String apkFileUrl) {
        this.apkFileUrl = apkFileUrl;
    }

    public HttpManager getHttpManager() {
        return httpManager;
    }

    public void setHttpManager(HttpManager httpManager) {
        this.httpManager = httpManager;
    }

    public boolean isOnlyWifi() {
        return onlyWifi;
    }

    public void setOnlyWifi(boolean onlyWifi) {
        this.onlyWifi = onlyWifi;
    }
}
