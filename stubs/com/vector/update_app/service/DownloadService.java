// Stand-in for update_app: only the DownloadCallback the app implements lives here.
package com.vector.update_app.service;

import java.io.File;

public class DownloadService {

    public interface DownloadCallback {
        void onStart();

        /** progress 0..1 of total bytes. */
        void onProgress(float progress, long total);

        void setMax(long total);

        /** true: install the apk when done. */
        boolean onFinish(File file);

        void onError(String msg);

        /** true: the app installs the apk itself. */
        boolean onInstallAppAndAppOnForeground(File file);
    }
}
