/*
 * Starts the system camera for a photo or a video through startActivityForResult and returns the
 * Uri handed to it as EXTRA_OUTPUT, where the capture app writes its result, so the caller can
 * read the file once the result for requestCode arrives.
 */
package com.velrizo.cxedu.student.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import com.velrizo.cxedu.student.R;

import java.io.File;

public class CameraUtil {
    /**
     * 录制视频
     * @param activity
     * @param requestCode
     * @return
     */
    public static Uri toRecordVideo(Activity activity, String imagePath, int requestCode) {

        return startToCamera(activity, imagePath, new Intent(MediaStore.ACTION_VIDEO_CAPTURE),
                requestCode);
    }

    /**
     * 打开照相机
     * @param activity
     * @param requestCode
     */
    public static Uri toTakePicture(Activity activity, String imagePath, int requestCode) {
        return startToCamera(activity, imagePath, new Intent(MediaStore.ACTION_IMAGE_CAPTURE),
                requestCode);
    }

    // 调起拍摄视频或照片程序
    public static Uri startToCamera(Activity activity, String imagePath, Intent intent, int requestCode) {
        Uri uri = null;
        // With no app to handle the intent, a toast is shown, nothing is started and null is
        // returned.
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            // On API 29 and above the output Uri comes from UriPathUtil.createUri and imagePath is
            // not used; on older versions it is built from the file at imagePath.
            if (Build.VERSION.SDK_INT > 28){
                uri = UriPathUtil.createUri(activity, 1);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                activity.startActivityForResult(intent, requestCode);
            } else {
                uri = UriPathUtil.getUri(activity, new File(imagePath));
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                activity.startActivityForResult(intent, requestCode);
            }
        } else {
            Toaster.showShort(activity, R.string.msg_no_camera_easy_photos);
        }
        return uri;
    }

}
