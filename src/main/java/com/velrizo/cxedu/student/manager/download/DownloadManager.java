/*
 * Downloads a file from a URL into the app's document cache and reports read progress to one
 * registered update callback. The constructor builds an OkHttp client whose interceptor swaps
 * every response body for a ProgressResponseBody. It also builds a Retrofit on that client, which
 * create() uses for service proxies. download() takes the body from ConfigApi and copies it into a
 * file inside a Flowable that only completes or errors, then returns it as an Observable through
 * RxSchedulerHelper.io_main. Every request on this client shares one callback field, so
 * setFileCallback should run before download, and the last callback set wins.
 */
package com.velrizo.cxedu.student.manager.download;

import android.annotation.SuppressLint;
import android.content.Context;

import com.vector.update_app.HttpManager;

import com.velrizo.cxedu.student.http.RetrofitManager;
import com.velrizo.cxedu.student.http.RxSchedulerHelper;
import com.velrizo.cxedu.student.http.api.ConfigApi;
import com.velrizo.cxedu.student.manager.CacheManager;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.Observable;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class DownloadManager {

    /**
     * Shared instance, made by the first getInstance call; the context passed on later calls is
     * ignored.
     */
    private static DownloadManager mInstance;
    /**
     * Gets progress from the interceptor for every response read through this client; while it is
     * null, progress is dropped.
     */
    private HttpManager.FileCallback mCallBack;
    private Context mContext;

    /**
     * Bound to the progress-reporting client, so every service built by create() sends its
     * requests through that interceptor.
     */
    private Retrofit mRetrofit;

    public DownloadManager(Context context) {
        mContext = context;

        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .addInterceptor(chain -> {
                    // The request goes on unchanged and only the response body is wrapped, so
                    // progress is counted while the body is read, not when the headers arrive.
                    Response originalResponse = chain.proceed(chain.request());
                    return originalResponse.newBuilder()
                            .body(new ProgressResponseBody(originalResponse
                                    .body(), (bytesRead, contentLength, done) -> {
                                // Skips unknown lengths (-1) and empty bodies, which would give
                                // negative, infinite or NaN fractions.
                                if (mCallBack != null && contentLength > 0) {
                                    // Gives a fraction from 0 to 1 kept to whole percents: 1,000
                                    // of 3,000 bytes gives 0.3333 × 100 = 33.33, rounded to 33,
                                    // then divided back to 0.33.
                                    float progress = (float) Math.round(
                                            ((float) bytesRead / (float) contentLength) * 100);
                                    progress = progress / 100;
                                    mCallBack.onProgress(progress, contentLength);
                                }
                            }))
                            .build();
                })
                .build();

        //添加Retrofit对Rxjava2的支持
        mRetrofit = new Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(System.getProperty(RetrofitManager.BASE_URL_SETTING, "https://api.edu-portal.example/"))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    /**
     * Replaces the shared callback for all later reads and returns the static instance for
     * chaining, so a download started before an earlier one ends takes over its progress reports.
     */
    public DownloadManager setFileCallback(HttpManager.FileCallback fileCallback) {
        this.mCallBack = fileCallback;
        return mInstance;
    }

    /**
     * Creates the single instance lazily on the first call; the first caller's context is the one
     * kept.
     */
    public static DownloadManager getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new DownloadManager(context);
        }
        return mInstance;
    }

    /**
     * 进度回调接口
     */
    public interface ProgressListener {
        /**
         * bytesRead is the running total, totalBytes is what the wrapped body reports, and done is
         * true only for the read that hits end of stream.
         */
        void onProgress(long bytesRead, long totalBytes, boolean done);
    }

    /**
     * 包装响应体，读取时回调下载进度
     */
    public class ProgressResponseBody extends ResponseBody {

        private final ResponseBody responseBody;
        private final ProgressListener listener;
        private BufferedSource bufferedSource;

        public ProgressResponseBody(ResponseBody responseBody, ProgressListener listener) {
            this.responseBody = responseBody;
            this.listener = listener;
        }

        @Override
        public MediaType contentType() {
            return responseBody.contentType();
        }

        @Override
        public long contentLength() {
            return responseBody.contentLength();
        }

        @Override
        public BufferedSource source() {
            // Wraps on first access and reuses the wrapper after that; a new wrapper on each call
            // would restart the count at zero.
            if (bufferedSource == null) {
                bufferedSource = Okio.buffer(source(responseBody.source()));
            }
            return bufferedSource;
        }

        /**
         * Wraps the raw source so that each read adds to totalBytesRead and notifies the listener.
         */
        private Source source(Source source) {
            return new ForwardingSource(source) {
                long totalBytesRead = 0L;

                @Override
                public long read(Buffer sink,
                                 long byteCount) throws IOException {
                    long bytesRead = super.read(sink, byteCount);
                    // read() returns the number of bytes read, or -1 if this source is exhausted.
                    totalBytesRead += bytesRead != -1L ? bytesRead : 0L;
                    // Fires on every read, including the final one that returns -1, where the
                    // total stays the same and done turns true; a 10,000-byte body read as 8,192
                    // then 1,808 reports 8,192, then 10,000, then 10,000 with done.
                    listener.onProgress(totalBytesRead, responseBody.contentLength(),
                                        bytesRead == -1L);
                    return bytesRead;
                }
            };
        }
    }

    /**
     * 下载, RxJava
     * @param url 下载连接
     */
    @SuppressLint("CheckResult")
    public Observable<DownloadStatus> download(String url, final String fileName) {
        // Builds a ConfigApi service on the progress client; for the body it emits, it writes the
        // file and signals only completion or an error, never an item.
        return create(ConfigApi.class).download(url)
                .flatMap(body -> Flowable.create(
                        ((FlowableEmitter<DownloadStatus> e) -> {

                            // 储存下载文件的位置
                            File file = new File(CacheManager.getDocumentCachePath(mContext), fileName);

                            try {
                                InputStream is = null;
                                FileOutputStream fos = null;
                                try {
                                    // 1 MiB copy buffer; a read fills at most this much, and only
                                    // len bytes of it are written.
                                    byte[] buf = new byte[1024 * 1024];
                                    int len;
                                    DownloadStatus downloadStatus = new DownloadStatus();
                                    is = body.byteStream();
                                    fos = new FileOutputStream(file);
                                    //获取总长度
                                    long total = body.contentLength();
                                    downloadStatus.setTotalSize(total);
                                    while ((len = is.read(buf)) != -1) {
                                        // Cancelling the subscription stops the copy early and
                                        // leaves a partial file; the onComplete that follows
                                        // reaches no one, since the emitter is already cancelled.
                                        if (e.isCancelled()) {
                                            break;
                                        }
                                        fos.write(buf, 0, len);
                                    }
                                    fos.flush();

                                    //代表着下载完成
                                    e.onComplete();
                                } finally {
                                    // Every stream is closed whether the copy finished or threw;
                                    // closeQuietly drops checked close errors, so a failed close
                                    // does not replace the copy's outcome.
                                    closeQuietly(is);
                                    closeQuietly(fos);
                                    closeQuietly(body);
                                }
                            } catch (Exception exception) {
                                // 下载失败时通知订阅者，由订阅者通知回调
                                e.tryOnError(exception);
                            }
                        }), BackpressureStrategy.LATEST))
                .toObservable()
                .compose(RxSchedulerHelper.io_main());

    }

    /**
     * Proxies made here share the progress client, so their responses feed mCallBack.
     */
    public <T> T create(final Class<T> service) {
        return mRetrofit.create(service);
    }

    /**
     * Closes only when the argument is not null; checked exceptions from close are swallowed, and
     * runtime exceptions are rethrown.
     */
    public static void closeQuietly(Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (RuntimeException rethrown) {
            throw rethrown;
        } catch (Exception ignored) {
        }
    }
}
