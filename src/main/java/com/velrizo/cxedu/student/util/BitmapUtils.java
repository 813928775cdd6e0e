/*
 * Converts drawables to bitmaps and writes bitmaps into the app's picture cache. saveRxBitmap
 * compresses on an RxJava io thread, then on the main thread asks the media scanner to index the
 * file and reports the absolute path, or the failure, through the optional callback. The returned
 * Disposable is discarded, so callers cannot cancel a save.
 */
package com.velrizo.cxedu.student.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;

import com.velrizo.cxedu.student.manager.CacheManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 图片工具：Drawable 转 Bitmap；把 Bitmap 存到图片缓存目录（后台线程写文件，主线程回调）。
 */
public class BitmapUtils {

    public interface SaveRxBitmapCallBack {
        void saveSuccess(String filePath);

        void saveFail();
    }

    public static Bitmap drawable2Bitmap(Drawable drawable) {
        // A BitmapDrawable is returned as its own bitmap, so the caller shares that bitmap with
        // the drawable.
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Drawables without an intrinsic size report -1; clamping to 1 keeps createBitmap from
        // throwing and gives a 1x1 bitmap.
        int w = Math.max(1, drawable.getIntrinsicWidth());
        int h = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * 存为 图片缓存目录 + fileName（以 .png 结尾存 PNG，否则存 JPEG），并通知媒体库扫描。
     */
    @SuppressLint("CheckResult")
    public static void saveRxBitmap(Activity activity, Bitmap bitmap, String fileName,
                                    SaveRxBitmapCallBack callBack) {
        // The directory and fileName are joined without adding a separator.
        String path = CacheManager.getPicCachePath(activity) + fileName;
        Observable.fromCallable(() -> {
            File file = new File(path);
            // The extension check ignores case: "a.PNG" is saved as PNG, while "a.jpg" or "a.webp"
            // are saved as JPEG at quality 100.
            boolean png = fileName.toLowerCase().endsWith(".png");
            try (OutputStream out = new FileOutputStream(file)) {
                if (!bitmap.compress(png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 100, out)) {
                    // A false return from compress becomes an exception, so it reaches saveFail
                    // instead of reporting the path of a file that was not written properly.
                    throw new IllegalStateException("compress failed");
                }
            }
            return file.getAbsolutePath();
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(saved -> {
                    MediaScannerConnection.scanFile(activity.getApplicationContext(), new String[]{saved}, null, null);
                    if (callBack != null) {
                        callBack.saveSuccess(saved);
                    }
                }, e -> {
                    if (callBack != null) {
                        callBack.saveFail();
                    }
                });
    }
}
