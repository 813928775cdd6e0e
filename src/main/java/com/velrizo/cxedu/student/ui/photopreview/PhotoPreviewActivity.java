/*
 * Opens the media preview screen for a list of photos starting at a given position. All display
 * behaviour is inherited from MediaPreviewActivity; startAction only packs the index and the list
 * into the intent.
 */
package com.velrizo.cxedu.student.ui.photopreview;

import android.content.Context;
import android.content.Intent;

import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.velrizo.cxedu.student.ui.mediapreview.MediaPreviewActivity;
import com.velrizo.cxedu.student.util.IntentParamKey;

import java.util.ArrayList;

/**
 * 旧的图片预览入口（没有来源 View 的调用方用）：打开媒体预览，从第 index 张开始
 */
public class PhotoPreviewActivity extends MediaPreviewActivity {

    public static void startAction(Context context, int index, ArrayList<Photo> photos) {
        Intent intent = new Intent(context, PhotoPreviewActivity.class);
        intent.putExtra(IntentParamKey.PHOTO_PREVIEW_INDEX, index);
        intent.putParcelableArrayListExtra(IntentParamKey.PHOTO_PREVIEW_LISTS, photos);
        // Starting an activity from a non-Activity context, such as an application context or a
        // service, requires FLAG_ACTIVITY_NEW_TASK, otherwise startActivity throws.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
