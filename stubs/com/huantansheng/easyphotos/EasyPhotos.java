// Stand-in for EasyPhotos: createAlbum(...) sets the image engine and returns a builder whose
// start(requestCode) opens the stand-in picker (ui.AlbumPickerActivity) over the device's MediaStore.
// The result carries "keyOfEasyPhotosResult": an ArrayList<Photo>.
package com.huantansheng.easyphotos;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.huantansheng.easyphotos.engine.ImageEngine;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.huantansheng.easyphotos.setting.Setting;
import com.huantansheng.easyphotos.ui.AlbumPickerActivity;

import java.util.ArrayList;

public class EasyPhotos {

    public static final String RESULT_PHOTOS = "keyOfEasyPhotosResult";

    private final Activity mActivity;
    private final Fragment mFragment;
    private int mCount = 1;
    private boolean mGif;
    private boolean mVideo;
    private final ArrayList<String> mSelectedPaths = new ArrayList<>();

    private EasyPhotos(Activity activity, Fragment fragment, ImageEngine engine) {
        mActivity = activity;
        mFragment = fragment;
        Setting.imageEngine = engine;
    }

    /** showCamera: the stand-in picker has no camera entry. */
    public static EasyPhotos createAlbum(Activity activity, boolean showCamera, ImageEngine imageEngine) {
        return new EasyPhotos(activity, null, imageEngine);
    }

    public static EasyPhotos createAlbum(Fragment fragment, boolean showCamera, ImageEngine imageEngine) {
        return new EasyPhotos(null, fragment, imageEngine);
    }

    public EasyPhotos setFileProviderAuthority(String authority) {
        Setting.fileProviderAuthority = authority;
        return this;
    }

    public EasyPhotos setCount(int count) {
        mCount = count;
        return this;
    }

    public EasyPhotos setGif(boolean gif) {
        mGif = gif;
        return this;
    }

    public EasyPhotos setVideo(boolean video) {
        mVideo = video;
        return this;
    }

    /** The stand-in picker has no puzzle (collage) entry. */
    public EasyPhotos setPuzzleMenu(boolean show) {
        return this;
    }

    /**
     * Only each photo's path is passed on, so the picker gets no other field of the given Photo
     * objects; EasyPhotos keeps the Photo objects themselves as its selection.
     */
    public EasyPhotos setSelectedPhotos(ArrayList<? extends Photo> photos) {
        mSelectedPaths.clear();
        if (photos != null) {
            for (Photo p : photos) {
                mSelectedPaths.add(p.path);
            }
        }
        return this;
    }

    public EasyPhotos setSelectedPhotoPaths(ArrayList<String> paths) {
        mSelectedPaths.clear();
        if (paths != null) {
            mSelectedPaths.addAll(paths);
        }
        return this;
    }

    public void start(int requestCode) {
        Context context = mActivity != null ? mActivity : mFragment.requireContext();
        Intent intent = new Intent(context, AlbumPickerActivity.class)
                .putExtra(AlbumPickerActivity.EXTRA_COUNT, mCount)
                .putExtra(AlbumPickerActivity.EXTRA_GIF, mGif)
                .putExtra(AlbumPickerActivity.EXTRA_VIDEO, mVideo)
                .putStringArrayListExtra(AlbumPickerActivity.EXTRA_SELECTED, mSelectedPaths);
        if (mActivity != null) {
            mActivity.startActivityForResult(intent, requestCode);
        } else {
            mFragment.startActivityForResult(intent, requestCode);
        }
    }
}
