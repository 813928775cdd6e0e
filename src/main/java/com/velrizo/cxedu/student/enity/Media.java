/*
 * Album item from the EasyPhotos picker, extended with a media kind, an audio-playing flag and a
 * bitmap field. The kind is derived from the type string when one is present; otherwise the stored
 * mediaType is used. Parcelling appends mediaType after the Photo fields, so the Parcel
 * constructor must read in the same order.
 */
package com.velrizo.cxedu.student.enity;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.huantansheng.easyphotos.models.album.entity.Photo;

public class Media extends Photo {
    private int mediaType;
    /**
     * Kept only in memory; writeToParcel does not carry it, so an unparcelled copy starts as
     * false.
     */
    private boolean isAudioPlaying;
    private Bitmap picBitmap;

    /**
     * Copies the Photo fields one by one. mediaType stays 0 here, and getMediaType derives the
     * kind from type instead.
     */
    public Media(Photo photo) {
        super(photo.name, photo.uri, photo.path, photo.time, photo.width,
                photo.height, photo.size, photo.duration, photo.type);
    }

    public Media(String name, Uri uri, String path, long time, int width,
                 int height, long size, long duration, String type) {
        super(name, uri, path, time, width, height, size, duration, type);
    }

    public Media(int mediaType, String name, Uri uri, String path, long time, int width,
                 int height, long size, long duration, String type) {
        super(name, uri, path, time, width, height, size, duration, type);
        this.mediaType = mediaType;
    }

    public int getMediaType() {
        // type takes priority, so a Media built with mediaType 1 but type "image/gif" reports 3.
        if (!TextUtils.isEmpty(type)) {
            return getLocalMediaType(type);
        }
        return mediaType;
    }

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    public boolean isAudioPlaying() {
        return isAudioPlaying;
    }

    public void setAudioPlaying(boolean isPlaying) {
        this.isAudioPlaying = isPlaying;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        Media that = (Media) obj;
        // A null or empty path on this object is replaced by an empty string before comparing,
        // which changes this object's path field. The comparison uses the stored mediaType field,
        // not getMediaType.
        if (TextUtils.isEmpty(path)) {
            path = "";
        }
        return mediaType == that.mediaType && path.equals(that.path);
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Uses path alone, so objects equal under equals share a hash; mediaType only narrows
        // equality further.
        result = prime * result + ((path == null) ? 0 : path.hashCode());
        return result;
    }

    // 3: gif, 1: video, 0: image
    public int getLocalMediaType(String contentType) {
        // Checks for gif before video, so a type containing both words counts as gif. For example,
        // "image/gif" gives 3, "video/mp4" gives 1, and "image/png" or null gives 0.
        if (!TextUtils.isEmpty(contentType)) {
            if (contentType.contains("gif")) {
                return 3;
            } else if (contentType.contains("video")) {
                return 1;
            }

        }
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parent fields go first and mediaType last; the Parcel constructor calls super(in) before
        // reading mediaType to match.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.mediaType);
    }

    protected Media(Parcel in) {
        super(in);
        this.mediaType = in.readInt();
    }

    public static final Parcelable.Creator<Media> CREATOR = new Parcelable.Creator<Media>() {
        @Override
        public Media createFromParcel(Parcel source) {
            return new Media(source);
        }

        @Override
        public Media[] newArray(int size) {
            return new Media[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
