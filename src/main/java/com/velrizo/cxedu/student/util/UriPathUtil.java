/*
 * Turns files and capture requests into Uris. createUri adds a fresh media-store row for a camera
 * result. getUri prefers a content Uri from the app's FileProvider and falls back to a file Uri.
 * getImageContentUri looks up an image by its absolute path and adds a row when none matches. The
 * methods share no state.
 */
package com.velrizo.cxedu.student.util;

import android.app.Activity;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * 文件与 Uri 的转换
 */
public class UriPathUtil {

    /**
     * 在媒体库新建一条记录用来保存拍摄结果，type 1 为图片，其他为视频
     */
    public static Uri createUri(Activity activity, int type) {
        ContentValues values = new ContentValues();
        // The display name is the current time in milliseconds, so two calls within the same
        // millisecond get the same name.
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, String.valueOf(System.currentTimeMillis()));
        return activity.getContentResolver().insert(type == 1
                ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                : MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
    }

    /**
     * 文件的 content Uri（应用的 FileProvider：包名 + ".provider"）；未配置时用 file Uri
     */
    public static Uri getUri(Context context, File file) {
        try {
            return FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
        } catch (IllegalArgumentException e) {
            // FileProvider throws IllegalArgumentException when no provider with this authority
            // covers the file, and the plain file Uri is returned instead.
            return Uri.fromFile(file);
        }
    }

    /**
     * 图片文件在媒体库中的 Uri，没有则加入媒体库
     */
    public static Uri getImageContentUri(Context context, File imageFile) {
        String path = imageFile.getAbsolutePath();
        // Matches rows whose DATA column equals the absolute path and reads only _ID;
        // try-with-resources closes the cursor on every path out.
        try (Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID}, MediaStore.Images.Media.DATA + "=?",
                new String[]{path}, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                // When several rows share the path, the first one wins, and its id is appended to
                // the images collection Uri.
                return ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cursor.getLong(0));
            }
        }
        // Reached when nothing matched or the cursor was null: a new row holding only the path is
        // inserted and its Uri returned.
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DATA, path);
        return context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }
}
