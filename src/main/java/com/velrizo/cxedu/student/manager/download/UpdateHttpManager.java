/*
 * Adapts the update library's HttpManager to the app's own download path. download() registers the
 * library's FileCallback on the shared DownloadManager, starts the download and turns the stream's
 * signals into callback calls. Subscribing triggers onBefore, completion passes the file at the
 * document cache path joined with fileName, and any failure passes a fixed localized message
 * instead of the error itself.
 */
package com.velrizo.cxedu.student.manager.download;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.NonNull;

import com.vector.update_app.HttpManager;
import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.http.RetrofitManager;
import com.velrizo.cxedu.student.manager.CacheManager;
import com.velrizo.cxedu.student.util.ResourceHelper;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.Map;

public class UpdateHttpManager implements HttpManager {

    private Context mContext;

    private RetrofitManager mRetrofitManager;

    /**
     * Shared instance, made by the first getInstance call with that caller's context.
     */
    private static UpdateHttpManager mInstance;

    public UpdateHttpManager(Context context) {
        mContext = context;
        mRetrofitManager = RetrofitManager.getInstance(mContext);
    }

    public static UpdateHttpManager getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new UpdateHttpManager(context);
        }
        return mInstance;
    }

    /**
     * setFileCallback has to come before download so the interceptor's progress reaches this
     * callback; because that callback is shared, a newer download replaces it.
     */
    @SuppressLint("CheckResult")
    @Override
    public void download(@NonNull String url,
                         @NonNull String path,
                         @NonNull String fileName,
                         @NonNull final FileCallback callback) {

        // 使用自定义的 DownloadManager 来下载
        DownloadManager.getInstance(mContext).setFileCallback(callback).download(url, fileName)
                .subscribe(new Observer<DownloadStatus>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // 还没有开始下载时,先进行回调
                        callback.onBefore();
                    }

                    // The download stream never emits items, so nothing arrives here.
                    @Override
                    public void onNext(DownloadStatus downloadStatus) {

                    }

                    // A failed request (an HTTP error or no connection) and a failure while reading
                    // both end here.
                    @Override
                    public void onError(Throwable e) {
                        // The Throwable is not passed on; the callback only sees the
                        // notice_download_failed string.
                        callback.onError(ResourceHelper.getString(mContext, R.string.notice_download_failed));
                    }

                    // Rebuilds the path DownloadManager wrote to; both sides must use
                    // getDocumentCachePath and fileName, or onResponse gets a file that is not
                    // there.
                    @Override
                    public void onComplete() {
                        // 下载成功进行的回调
                        File file =
                                new File(CacheManager.getDocumentCachePath(mContext), fileName);
                        callback.onResponse(file);
                    }
                });
    }

    @Override
    public void asyncGet(@NonNull String url,
                         @NonNull Map<String, String> params,
                         @NonNull Callback callback) {

    }

    @Override
    public void asyncPost(@NonNull String url,
                          @NonNull Map<String, String> params,
                          @NonNull Callback callback) {

    }
}
