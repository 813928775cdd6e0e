/*
 * Shows a full-screen, swipeable preview of photos, videos or other media and can save the current
 * picture. The startAction overloads turn their input into a list of Photo objects, setting a
 * content Uri for local paths, and launch with a scale-up animation. initView reads the list back
 * and builds a horizontal RecyclerView paged by PagerSnapHelper. A scroll listener keeps
 * mLastIndex on the snapped page, updates the counter, stops playing video and audio, and switches
 * between the close and save buttons. downLoadPicture saves whatever bitmap the visible page is
 * showing, and back, close and photo taps all finish with a fade-out.
 */
package com.velrizo.cxedu.student.ui.mediapreview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.chrisbanes.photoview.PhotoView;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.huantansheng.easyphotos.ui.widget.PressedTextView;
import com.huantansheng.easyphotos.ui.widget.PreviewRecyclerView;
import com.qmuiteam.qmui.alpha.QMUIAlphaButton;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.adapter.media.PreviewPhotosAdapter;
import com.velrizo.cxedu.student.base.BaseActivity;
import com.velrizo.cxedu.student.base.BasePresenter;
import com.velrizo.cxedu.student.enity.Media;
import com.velrizo.cxedu.student.manager.GlideManager;
import com.velrizo.cxedu.student.manager.media.AudioPlayManager;
import com.velrizo.cxedu.student.util.BitmapUtils;
import com.velrizo.cxedu.student.util.FileUtil;
import com.velrizo.cxedu.student.util.IntentParamKey;
import com.velrizo.cxedu.student.util.SystemUtils;
import com.velrizo.cxedu.student.util.UriPathUtil;
import com.velrizo.cxedu.student.util.WeakHandler;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class MediaPreviewActivity extends BaseActivity implements WeakHandler.WeakHandlerCallBack {

    private static final int ANIIMTION_DELAY = 300;

    /**
     * List read from the intent; initViewVisible and downLoadPicture index into it, while the
     * adapter and counter use mPhotos, which holds the same items.
     */
    private ArrayList<Photo> mPhotoList;
    private PreviewPhotosAdapter mAdapter;
    private LinearLayoutManager mLayoutManager;
    private PagerSnapHelper mPagerSnapHelper;

    private int mIndex;
    private int mLastIndex = 0;
    /**
     * Drives toggle; set to true in initView only when the list is non-empty.
     */
    private boolean mToolBarVisible;

    private ArrayList<Photo> mPhotos = new ArrayList<>();
    /**
     * Decor view passed to SystemUtils to init, show and hide the system UI.
     */
    View mDecorView;

    @BindView(R.id.previewNumber)
    PressedTextView mPreviewNumber;
    @BindView(R.id.previewCloseButton)
    ImageView mPreviewCloseButton;
    @BindView(R.id.previewDownloadButton)
    QMUIAlphaButton mSavePictureButton;
    @BindView(R.id.previewRecycler)
    PreviewRecyclerView mPreviewRecycler;
    @BindView(R.id.previewTopBarLayout)
    FrameLayout mPreviewTopBarLayout;

    /**
     * Handler used only to post and cancel the top bar runnables; handlerMessage does nothing.
     */
    private final WeakHandler mHandler = new WeakHandler<>(this);

    /**
     * The runnables are kept as fields so the same instance can later be cancelled with
     * removeCallbacks.
     */
    private final Runnable mHideTopBarRunnable = () -> mPreviewTopBarLayout.setVisibility(View.GONE);
    private final Runnable mShowTopBarRunnable = () -> mPreviewTopBarLayout.setVisibility(View.VISIBLE);
    private AudioPlayManager mAudioPlayManager;

    /**
     * Each string becomes a Photo with zeroed numbers and a Uri only for local paths (null for
     * others); a null or empty list yields an empty list, and the screen then shows nothing.
     */
    public static void startAction(View view, Activity activity, int index, List<String> photoList) {
        ArrayList<Photo> photos = new ArrayList<>();
        if (photoList != null && photoList.size() > 0) {
            for (int i = 0; i < photoList.size(); i++) {
                Uri uri = null;
                if (FileUtil.isLocal(photoList.get(i))) {
                    File file = new File(photoList.get(i));
                    uri = UriPathUtil.getUri(activity, file);
                }
                Photo photo = new Photo("", uri, photoList.get(i), 0, 0, 0, 0, 0, "");
                photos.add(photo);
            }
        }
        startAction(view, activity, index, photos);
    }

    /**
     * Overwrites the uri of each caller-supplied Photo in place, setting it to null when the path
     * is not local; photoList must be non-null.
     */
    public static void startAction(View view, Context context, int index, ArrayList<Photo> photoList) {
        ActivityOptionsCompat options =
                ActivityOptionsCompat.makeScaleUpAnimation(view,
                        view.getWidth() / 2,
                        view.getHeight() / 2,
                        0,
                        0);
        Uri uri;
        for (int i = 0; i < photoList.size(); i++) {
            Photo photo = photoList.get(i);
            uri = null;
            if (FileUtil.isLocal(photo.path)) {
                File file = new File(photo.path);
                uri = UriPathUtil.getUri(context, file);
            }
            photo.uri = uri;
        }
        Intent intent = new Intent(context, MediaPreviewActivity.class);
        intent.putExtra(IntentParamKey.PHOTO_PREVIEW_INDEX, index);
        intent.putParcelableArrayListExtra(IntentParamKey.PHOTO_PREVIEW_LISTS, photoList);
        ActivityCompat.startActivity(context, intent, options.toBundle());
    }

    /**
     * A single path is wrapped as a Media, so initViewVisible uses its media type rather than the
     * Photo type string.
     */
    public static void startAction(View view, Context context, String path) {
        Uri uri = null;
        if (FileUtil.isLocal(path)) {
            File file = new File(path);
            uri = UriPathUtil.getUri(context, file);
        }
        Media photo = new Media("", uri, path, 0, 0, 0, 0, 0, "");

        ArrayList<Photo> photoList = new ArrayList<>();
        photoList.add(photo);
        startAction(view, context, 0, photoList);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mDecorView = getWindow().getDecorView();
        // The system UI is set up before initView, so the show and hide calls later act on a
        // prepared decor view.
        SystemUtils.getInstance().systemUiInit(this, mDecorView);
        // Prepares EasyPhotos with GlideManager as its image engine before the preview adapter is
        // created.
        EasyPhotos.createAlbum(this, false, GlideManager.getInstance());

        // Created before initView because initRecyclerView hands this same manager to the adapter.
        mAudioPlayManager = new AudioPlayManager(this);

        initView();
        initData();
    }

    @Override
    public int getGeneralLayoutId() {
        return R.layout.activity_media_preview;
    }


    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void finish() {
        finish(true);
    }

    @Override
    public void finish(boolean changeAnim) {
        super.finish(false);
        if (changeAnim) {
            overridePendingTransition(R.anim.slide_still, R.anim.fade_out);
        }
    }

    @Override
    public void onBackPressed() {
        finish(true);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish(true);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void setEnterAnim() {

    }

    @Override
    public void initView() {
        initTopBar();

        // Top padding equal to the status bar height keeps the top bar's content below the
        // translucent status bar.
        mPreviewTopBarLayout.setPadding(0, SystemUtils.getInstance().getStatusBarHeight(this), 0, 0);
        Intent intent = getIntent();
        mPhotoList = intent.getParcelableArrayListExtra(IntentParamKey.PHOTO_PREVIEW_LISTS);

        if (mPhotoList != null && !mPhotoList.isEmpty()) {
            mPhotos.clear();
            mIndex = intent.getIntExtra(IntentParamKey.PHOTO_PREVIEW_INDEX, 0);
            mLastIndex = mIndex;

            mPhotos.addAll(mPhotoList);

            mToolBarVisible = true;

            // The counter is 1-based: starting at index 0 of 5 items shows 1 and 5 through the
            // format string.
            mPreviewNumber.setText(getString(R.string.preview_current_number_easy_photos, mIndex + 1, mPhotos.size()));

            initRecyclerView();
        }
    }

    @Override
    public void initData() {

    }

    private void initRecyclerView() {
        mPreviewRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                View snapView = mPagerSnapHelper.findSnapView(mLayoutManager);
                if (snapView == null)
                    return;
                int index = mLayoutManager.getPosition(snapView);
                if (mLastIndex == index)
                    return;
                mLastIndex = index;   // 更新页码
                mPreviewNumber.setText(getString(R.string.preview_current_number_easy_photos, mLastIndex + 1, mPhotos.size()));

                // 重置当前photo的缩放
                RecyclerView.ViewHolder pvh = mPreviewRecycler.getChildViewHolder(snapView);
                if (pvh != null && pvh instanceof PreviewPhotosAdapter.PreviewPhotosViewHolder) {
                    PreviewPhotosAdapter.PreviewPhotosViewHolder holder = (PreviewPhotosAdapter.PreviewPhotosViewHolder) pvh;
                    try {
                        Field ivPhotoView = holder.getClass().getDeclaredField("ivPhotoView");
                        ivPhotoView.setAccessible(true);
                        PhotoView photoView = (PhotoView) ivPhotoView.get(holder);
                        if (photoView.getScale() != 1.0f)
                            photoView.setScale(1.0f, true);
                    } catch (NoSuchFieldException | IllegalAccessException e) {
                        e.printStackTrace();
                    }
                }

                // Leaving a page stops every GSY video and releases the shared audio manager, so
                // the previous page's media does not keep playing.
                releaseAllVideos();
                if (mAudioPlayManager != null) {
                    mAudioPlayManager.release();
                }
                // Rebinds the pages, then updates the buttons for the new page.
                mAdapter.notifyPreviewDataSetChange();
                initViewVisible();
            }
        });

        mAdapter = new PreviewPhotosAdapter(this, mPhotos, new PreviewPhotosAdapter.OnClickListener() {
            @Override
            public void onPhotoClick() {
                finish(true);
            }

            @Override
            public void onPhotoScaleChanged() {
            }
        });
        // Sharing the manager lets the release calls in this activity stop audio the adapter
        // started.
        mAdapter.setAudioManager(mAudioPlayManager);
        mLayoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        mPreviewRecycler.setLayoutManager(mLayoutManager);
        mPreviewRecycler.setAdapter(mAdapter);
        mPreviewRecycler.scrollToPosition(mIndex);

        // Set snap.
        mPagerSnapHelper = new PagerSnapHelper();
        mPagerSnapHelper.attachToRecyclerView(mPreviewRecycler);

        // Sets the buttons for the start page, since the scroll listener only fires after a swipe.
        initViewVisible();
    }

    public void releaseAllVideos() {
        GSYVideoManager.releaseAllVideos();
    }

    /**
     * Media with type 1 or 2, or a plain Photo whose type contains "video", shows the close button
     * and hides save; every other item does the reverse. Needs mPhotoList non-null and mLastIndex
     * in range, which holds because it runs only after the non-empty check.
     */
    public void initViewVisible() {
        Photo photo = mPhotoList.get(mLastIndex);
        if (photo instanceof Media) {
            int mediaType = ((Media) photo).getMediaType();
            // media types 1 and 2 are played media, not savable pictures
            if (mediaType == 1 || mediaType == 2) {
                mPreviewCloseButton.setVisibility(View.VISIBLE);
                mSavePictureButton.setVisibility(View.GONE);
            } else {
                mPreviewCloseButton.setVisibility(View.GONE);
                mSavePictureButton.setVisibility(View.VISIBLE);
            }
        } else {
            if (photo.type.contains("video")) {
                mPreviewCloseButton.setVisibility(View.VISIBLE);
                mSavePictureButton.setVisibility(View.GONE);
            } else {
                mPreviewCloseButton.setVisibility(View.GONE);
                mSavePictureButton.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void initTopBar() {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarDarkMode(this);
    }

    @Override
    public void handlerMessage(Message msg) {

    }

    /**
     * The back image and the close button both close the screen; the download button saves.
     */
    @OnClick({R.id.previewBackImage, R.id.previewDownloadButton, R.id.previewCloseButton})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.previewBackImage:
            case R.id.previewCloseButton:
                finish(true);
                break;
            case R.id.previewDownloadButton:
                downLoadPicture();
                break;
        }
    }

    /**
     * Saves the drawable currently shown by the page's PhotoView rather than rereading the source,
     * under the last segment of the item's path, e.g. dir/a.jpg is saved as a.jpg.
     */
    private void downLoadPicture() {
        // If the position is illegal, return;
        if (mLastIndex == -1)
            return;
        View view = mLayoutManager.findViewByPosition(mLastIndex);
        if (view == null) {  // 有可能Position超过屏幕控制范围，findViewByPosition为null
            showToast(R.string.notice_save_failed);
            return;
        }
        PhotoView photoView = view.findViewById(R.id.iv_photo_view);
        Drawable drawable = photoView.getDrawable();
        if (drawable == null) {  // 有可能是加载的过程没有加载出来，drawable为null
            showToast(R.string.notice_save_failed);
            return;
        }
        // Converts whatever drawable is on screen, so the saved image is the one the user sees.
        Bitmap bitmap = BitmapUtils.drawable2Bitmap(drawable);

        Photo currentPhoto = mPhotoList.get(mLastIndex);
        File photoFile = new File(currentPhoto.path);
        String fileName = photoFile.getName();
        BitmapUtils.saveRxBitmap(this, bitmap, fileName, new BitmapUtils.SaveRxBitmapCallBack() {
            @Override
            public void saveSuccess(String s) {
                showToast(R.string.notice_already_save_to_local_success);
            }

            @Override
            public void saveFail() {
                showToast(R.string.notice_save_failed);
            }
        });
    }

    /**
     * Flips between hide and show according to mToolBarVisible.
     */
    public void toggle() {
        if (mToolBarVisible) {
            hide();
        } else {
            show();
        }
    }

    private void show() {
        SystemUtils.getInstance().systemUiShow(this, mDecorView);
        mToolBarVisible = true;

        // Cancelling the opposite pending runnable before posting means that after rapid toggles
        // only the last visibility change is applied.
        mHandler.removeCallbacks(mHideTopBarRunnable);
        mHandler.post(mShowTopBarRunnable);
    }

    private void hide() {
        SystemUtils.getInstance().systemUiHide(this, mDecorView);
        mToolBarVisible = false;

        mHandler.removeCallbacks(mShowTopBarRunnable);
        mHandler.post(mHideTopBarRunnable);
    }

    /**
     * Videos and audio are released before super.onDestroy so playback stops with the screen.
     */
    @Override
    protected void onDestroy() {
        releaseAllVideos();
        if (mAudioPlayManager != null) {
            mAudioPlayManager.release();
        }
        super.onDestroy();
    }
}
