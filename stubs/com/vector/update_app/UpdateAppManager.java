// Stand-in for update_app: downloads the bean's apk through its HttpManager and reports to the callback;
// installs it when onFinish asks for that and the app does not install it itself.
package com.vector.update_app;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.vector.update_app.service.DownloadService;
import com.vector.update_app.utils.AppUpdateUtils;

import java.io.File;

public class UpdateAppManager {

    /**
     * Calls the bean's HttpManager directly; the library instead binds its DownloadService and
     * runs the download there.
     */
    public static void download(final Context context, UpdateAppBean bean, final DownloadService.DownloadCallback callback) {
        String url = bean.getApkFileUrl();
        if (url == null || bean.getHttpManager() == null) {
            callback.onError("no apk url or http manager");
            return;
        }
        if (bean.isOnlyWifi() && !onWifi(context)) {
            callback.onError("not on wifi");
            return;
        }
        String name = url.substring(url.lastIndexOf('/') + 1);
        int q = name.indexOf('?');
        if (q >= 0) {
            name = name.substring(0, q);
        }
        if (!name.endsWith(".apk")) {
            name = name + ".apk";
        }
        bean.getHttpManager().download(url, bean.getTargetPath(), name, new HttpManager.FileCallback() {
            private long mMax = -1;

            @Override
            public void onBefore() {
                callback.onStart();
            }

            @Override
            public void onProgress(float progress, long total) {
                if (total != mMax) {
                    mMax = total;
                    callback.setMax(total);
                }
                callback.onProgress(progress, total);
            }

            @Override
            public void onError(String error) {
                callback.onError(error);
            }

            @Override
            public void onResponse(File file) {
                if (callback.onFinish(file) && !callback.onInstallAppAndAppOnForeground(file)) {
                    AppUpdateUtils.installApp(context, file);
                }
            }
        });
    }

    @SuppressWarnings("deprecation")
    private static boolean onWifi(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.getType() == ConnectivityManager.TYPE_WIFI;
    }
}
