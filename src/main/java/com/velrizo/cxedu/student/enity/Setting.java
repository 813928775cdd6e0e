/*
 * Serializable bundle of app settings and state: login and first-launch flags, whether a newer
 * version exists alongside the current version string, the cache size as a string, and two Wi-Fi
 * download preferences. It only holds values and reads or writes no storage itself, so callers
 * decide when it is saved and loaded.
 */
package com.velrizo.cxedu.student.enity;

import java.io.Serializable;

public class Setting implements Serializable {
    private boolean isLogin;
    /**
     * Every flag defaults to false on a new instance, so isFirstIn and isLogin read false until
     * something sets them.
     */
    private boolean isFirstIn;
    private boolean hasNewVersion;
    private String currentVersion;
    private String currentCacheSize;
    private boolean isAutoUpdateWithWifi;
    private boolean isDownloadWithoutWifi;

    public boolean isDownloadWithoutWifi() {
        return isDownloadWithoutWifi;
    }

    public void setDownloadWithoutWifi(boolean downloadWithoutWifi) {
        isDownloadWithoutWifi = downloadWithoutWifi;
    }

    public boolean isAutoUpdateWithWifi() {
        return isAutoUpdateWithWifi;
    }

    public void setAutoUpdateWithWifi(boolean autoUpdateWithWifi) {
        isAutoUpdateWithWifi = autoUpdateWithWifi;
    }

    public String getCurrentCacheSize() {
        return currentCacheSize;
    }

    public void setCurrentCacheSize(String currentCacheSize) {
        this.currentCacheSize = currentCacheSize;
    }

    public String getCurrentVersion() {
        return currentVersion;
    }

    public void setCurrentVersion(String currentVersion) {
        this.currentVersion = currentVersion;
    }

    public boolean isFirstIn() {
        return isFirstIn;
    }

    public void setFirstIn(boolean firstIn) {
        isFirstIn = firstIn;
    }

    public boolean isHasNewVersion() {
        return hasNewVersion;
    }

    public void setHasNewVersion(boolean hasNewVersion) {
        this.hasNewVersion = hasNewVersion;
    }

    public boolean isLogin() {
        return isLogin;
    }

    public void setLogin(boolean login) {
        isLogin = login;
    }
}
