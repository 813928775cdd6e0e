/*
 * Pairs an in-memory Bitmap with a file name so both can travel in a Parcel. writeToParcel writes
 * the name first and then the bitmap, and the Parcel constructor reads them back in that same
 * order. Changing one side without the other breaks unparceling, and the whole bitmap is written
 * into the Parcel.
 */
package com.velrizo.cxedu.student.enity;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * 内存中的图片（如二维码），带保存用的文件名
 */
public class MediaBitmap implements Parcelable {
    /**
     * Android looks up this static CREATOR field to rebuild instances, and newArray sizes arrays
     * of this type.
     */
    public static final Parcelable.Creator<MediaBitmap> CREATOR = new Parcelable.Creator<MediaBitmap>() {
        @Override
        public MediaBitmap createFromParcel(Parcel in) {
            return new MediaBitmap(in);
        }

        @Override
        public MediaBitmap[] newArray(int size) {
            return new MediaBitmap[size];
        }
    };

    private String name;
    private Bitmap bitmap;

    public MediaBitmap(String name, Bitmap bitmap) {
        this.name = name;
        this.bitmap = bitmap;
    }

    protected MediaBitmap(Parcel in) {
        name = in.readString();
        bitmap = in.readParcelable(Bitmap.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeParcelable(bitmap, flags);
    }

    public String getName() {
        return name;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
