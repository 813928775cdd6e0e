/*
 * Shows a full-screen, swipeable pager of in-memory bitmaps and saves the current one to the
 * picture cache on request. A caller uses startAction, which puts a start index and a parcelable
 * list into the intent and launches with a scale-up animation from the tapped view. initView reads
 * them back and builds a horizontal RecyclerView that PagerSnapHelper snaps one page at a time.
 * The scroll listener keeps mLastIndex equal to the snapped page, and downLoadPicture uses that
 * index to pick which bitmap to save. Back, a photo tap and finish() all route through
 * finish(true), so the fade-out transition plays.
 */
package com.velrizo.cxedu.student.ui.mediapreview;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.chrisbanes.photoview.PhotoView;
import com.huantansheng.easyphotos.ui.widget.PreviewRecyclerView;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.adapter.media.BitmapPreviewAdapter;
import com.velrizo.cxedu.student.adapter.media.PreviewPhotosAdapter;
import com.velrizo.cxedu.student.base.BaseActivity;
import com.velrizo.cxedu.student.base.BasePresenter;
import com.velrizo.cxedu.student.enity.MediaBitmap;
import com.velrizo.cxedu.student.manager.CacheManager;
import com.velrizo.cxedu.student.util.BitmapUtils;
import com.velrizo.cxedu.student.util.IntentParamKey;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;

public class BitmapPreviewActivity extends BaseActivity {

    @BindView(R.id.bitmapPreviewRecycler)
    PreviewRecyclerView mBitmapPreviewRecycler;

    /**
     * Start page taken from the intent; used only for the first scrollToPosition.
     */
    private int mIndex;
    /**
     * Index of the page currently snapped into view; set from mIndex in initView, then moved by
     * the scroll listener.
     */
    private int mLastIndex = 0;


    private BitmapPreviewAdapter mBitmapPreviewAdapter;
    private LinearLayoutManager mLayoutManager;
    private ArrayList<MediaBitmap> mBitmapList;
    private PagerSnapHelper mPagerSnapHelper;

    /**
     * The scale-up animation starts at the centre of the tapped view with zero size, so the new
     * screen grows out of that point; view must be non-null because its size is read.
     */
    public static void startAction(View view, Context context, int index, ArrayList<MediaBitmap> photoList) {
        ActivityOptionsCompat options =
                ActivityOptionsCompat.makeScaleUpAnimation(view,
                        view.getWidth() / 2,
                        view.getHeight() / 2,
                        0,
                        0);
        Intent intent = new Intent(context, BitmapPreviewActivity.class);
        intent.putExtra(IntentParamKey.PHOTO_PREVIEW_INDEX, index);
        intent.putParcelableArrayListExtra(IntentParamKey.PHOTO_PREVIEW_LISTS, photoList);
        ActivityCompat.startActivity(context, intent, options.toBundle());
    }

    /**
     * Wraps one bitmap in a one-element list and passes index through unchanged, so only index 0
     * names an existing page.
     */
    public static void startAction(View view, Context context, int index, MediaBitmap photo) {
        ArrayList<MediaBitmap> photoList = new ArrayList<>();
        photoList.add(photo);
        startAction(view, context, index, photoList);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
    }

    @Override
    public int getGeneralLayoutId() {
        return R.layout.activity_bitmap_preview;
    }

    @Override
    public BasePresenter createPresenter() {
        // This screen has no presenter; all logic lives in the activity.
        return null;
    }

    @Override
    public void initView() {
        initTopBar();

        Intent intent = getIntent();
        ArrayList<MediaBitmap> photoList = intent.getParcelableArrayListExtra(IntentParamKey.PHOTO_PREVIEW_LISTS);

        // With a missing or empty list nothing is set up: mBitmapList stays null and the recycler
        // gets no adapter, and downLoadPicture checks for that null list.
        if (photoList != null && !photoList.isEmpty()) {
            mBitmapList = new ArrayList<>();
            // Falls back to page 0 when the caller put no index.
            mIndex = intent.getIntExtra(IntentParamKey.PHOTO_PREVIEW_INDEX, 0);
            mLastIndex = mIndex;

            // The adapter gets this activity-owned list, not the ArrayList instance returned from
            // the intent.
            mBitmapList.addAll(photoList);

            initRecyclerView();
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void initTopBar() {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarDarkMode(this);
    }

    @Override
    public void finish() {
        // Sends a plain finish() call through finish(true) as well, so it also gets the fade-out
        // transition.
        finish(true);
    }

    @Override
    public void finish(boolean changeAnim) {
        // The base finish is told not to animate; this override applies its own
        // slide_still/fade_out pair only when changeAnim is true.
        super.finish(false);
        if (changeAnim) {
            overridePendingTransition(R.anim.slide_still, R.anim.fade_out);
        }
    }

    @Override
    protected void setEnterAnim() {

    }

    @Override
    public void onBackPressed() {
        finish(true);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key here, so the close happens once through
        // finish(true).
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish(true);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void initRecyclerView() {
        // Runs on every scroll state change; findSnapView gives the page the snap helper settles
        // on, and comparing it with mLastIndex makes the repeated drag/settle/idle callbacks for
        // one swipe do the work once, e.g. swiping from page 2 to 3 sets mLastIndex to 3 a single
        // time.
        mBitmapPreviewRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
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

                // 重置当前photo的缩放
                RecyclerView.ViewHolder pvh = mBitmapPreviewRecycler.getChildViewHolder(snapView);
                // Zoom is only reset when the holder is a PreviewPhotosAdapter holder; its private
                // ivPhotoView field is read by reflection and scaled back to 1 with animation, and
                // a missing field is only logged.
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
                // Rebinds every page after the visible page changes.
                mBitmapPreviewAdapter.notifyDataSetChanged();

            }
        });

        // Tapping a photo closes the preview; scale changes are ignored.
        mBitmapPreviewAdapter = new BitmapPreviewAdapter(this, mBitmapList, new BitmapPreviewAdapter.OnClickListener() {
            @Override
            public void onPhotoClick() {
                finish(true);
            }

            @Override
            public void onPhotoScaleChanged() {
            }
        });

        mLayoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        mBitmapPreviewRecycler.setLayoutManager(mLayoutManager);
        mBitmapPreviewRecycler.setAdapter(mBitmapPreviewAdapter);
        // Jumps straight to the start page before the snap helper is attached.
        mBitmapPreviewRecycler.scrollToPosition(mIndex);

        // Set snap.
        mPagerSnapHelper = new PagerSnapHelper();
        mPagerSnapHelper.attachToRecyclerView(mBitmapPreviewRecycler);
    }

    /**
     * Saves the bitmap of the snapped page under its own name; the name is appended directly to
     * the cache path string with no separator added, and if that file already exists the method
     * returns with no toast.
     */
    private void downLoadPicture() {
        // If the position is illegal, return;
        if (mBitmapList == null || mLastIndex == -1)
            return;
        String fileName = mBitmapList.get(mLastIndex).getName();
        File file = new File(CacheManager.getPicCachePath(this) + fileName);
        if (file.exists())
            return;
        // The outcome is reported only through the callback's success or failure toast.
        BitmapUtils.saveRxBitmap(this, mBitmapList.get(mLastIndex).getBitmap(), fileName, new BitmapUtils.SaveRxBitmapCallBack() {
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

    @OnClick(R.id.bitmapPreviewDownloadButton)
    public void onViewClicked() {
        downLoadPicture();
    }
}
