/*
 * Shows media items either as a horizontal strip or as a grid, with an optional add tile at the
 * end and delete icons. The constructor reads XML attributes for add and delete permission,
 * orientation, span count and spacing, and then init builds the adapter, wires up clicks and picks
 * the layout. Data comes in through setMediaData, either directly or through setStringData and
 * setPhotoData, and that method appends a placeholder Media when adding is allowed. The getters
 * strip the placeholder back out. Tapping an item opens a preview, while tapping the add tile asks
 * the listener first and otherwise requests storage permission and opens the EasyPhotos album.
 */
package com.velrizo.cxedu.student.widget.recycler;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.tsclown.permission.PermissionCallback;
import com.tsclown.permission.PermissionManager;
import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.adapter.media.MediaAddDeleteAdapter;
import com.velrizo.cxedu.student.enity.Media;
import com.velrizo.cxedu.student.manager.EnclosureParse;
import com.velrizo.cxedu.student.manager.GlideManager;
import com.velrizo.cxedu.student.manager.PermissionHelper;
import com.velrizo.cxedu.student.manager.media.AudioPlayManager;
import com.velrizo.cxedu.student.ui.mediapreview.MediaPreviewActivity;
import com.velrizo.cxedu.student.widget.snaphelper.AlignStartSnapHelper;
import com.yqritc.recyclerviewflexibledivider.VerticalDividerItemDecoration;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

public class MediaGridAddDeleteRecyclerView extends NestRecyclerView {

    /**
     * Holds the displayed list, including the placeholder when adding is allowed, and shares the
     * audio player created in init.
     */
    private MediaAddDeleteAdapter mAdapter;
    private int mSpanCount;
    /**
     * Passed into each placeholder that generateEmptyMedia builds.
     */
    public static final String EMPTY_TAG = "picture_add";
    private Context mContext;
    private AudioPlayManager mAudioPlayerManager;
    /**
     * Index into the adapter's full list for the item being previewed. convertMediaList sets it,
     * the click path reads it, and it is put back to -1 right after the preview starts.
     */
    private int mPreviewRealPosition = -1;
    private boolean isNeedRemoveImageContainerPadding = false;

    public MediaGridAddDeleteRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public MediaGridAddDeleteRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MediaGridAddDeleteRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        TypedArray typedArray =
                context.obtainStyledAttributes(attrs, R.styleable.MediaGridAddDeleteRecyclerView);
        // styleable indices of MediaGridAddDeleteRecyclerView attributes
        mSpanCount =
                typedArray.getInteger(7,
                        4);
        isCanAdd = typedArray.getBoolean(5, true);
        isCanDelete =
                typedArray.getBoolean(6, true);
        // The default of 1 is Orientation.VERTICAL. Any value other than HORIZONTAL (0) gives the
        // grid.
        mOrientation =
                typedArray.getInteger(3, 1);
        mSpanCount =
                typedArray.getInteger(4, 4);
        // Both spacings default to 5dp converted to pixels for this display.
        mVerticalDividerWidth = typedArray
                .getDimensionPixelSize(1,
                        QMUIDisplayHelper.dp2px(mContext, 5));
        mHorizontalDividerHeight = typedArray
                .getDimensionPixelSize(0,
                        QMUIDisplayHelper.dp2px(mContext, 5));
        isNeedRemoveImageContainerPadding = typedArray
                .getBoolean(2, false);
        typedArray.recycle();
        // Runs only after every attribute is read, because adapter setup and the layout choice
        // depend on them. NestRecyclerView's init is private, so the super constructor does not
        // reach this public one.
        init();
    }

    /**
     * 回调点击的位置以及是否为加载
     */
    private OnAddDeleteClickListener mOnAddDeleteClickListener = null;
    private boolean isCanAdd;
    private boolean isCanDelete;
    private int mVerticalDividerWidth;
    private int mHorizontalDividerHeight;

    private PermissionManager mPermissionManager;
    private int mOrientation;

    @SuppressLint("CheckResult")
    public void init() {
        // Runs first, so that later data changes rebind without item animations.
        closeDefaultAnimator();
        ArrayList<Media> medias = new ArrayList<>();
        mAdapter = new MediaAddDeleteAdapter(getContext());
        mAdapter.setIsNeedRemoveImageContainerPadding(isNeedRemoveImageContainerPadding);
        mAudioPlayerManager = new AudioPlayManager(getContext());
        mAdapter.setAudioPlayManager(mAudioPlayerManager);
        mAdapter.setHasStableIds(true);
        mAdapter.setCanAdd(isCanAdd);
        mAdapter.setCanDelete(isCanDelete);
        // One listener handles both the delete icon and taps on the tile body. The position it
        // gets is the adapter position, which counts the placeholder.
        mAdapter.setOnItemClickListener((view, position) -> {
            if (view.getId() == R.id.mediaDeleteImage) {
                if (mOnAddDeleteClickListener != null) {
                    // This only reports the position and never removes the item itself, so with no
                    // listener set a delete tap does nothing.
                    mOnAddDeleteClickListener.onDelete(position);
                }
            } else {
                // Types 0 to 3 open the preview and -1 takes the add path. Any other type does
                // nothing.
                switch (mAdapter.getItemData(position).getMediaType()) {
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                        // Sets mPreviewRealPosition as a side effect, so it must run before
                        // startAction reads it. Example: with [A, B, add] and a tap on B, the
                        // index is 1 and the preview gets [A, B].
                        ArrayList<Photo> mediaList = convertMediaList(position);
                        MediaPreviewActivity.startAction(view, mContext, mPreviewRealPosition,
                                mediaList);
                        mPreviewRealPosition = -1;
                        break;
                    case -1:
                        // A listener that returns true handles the add itself. A missing listener,
                        // or a return of false, falls through to the permission check and the
                        // album.
                        if (mOnAddDeleteClickListener == null || !mOnAddDeleteClickListener
                                .onAddClick()) {
                            choosePictureWithCheckPermissions();
                        }
                        break;
                }
            }
        });
        // With an empty list the add tile still shows when adding is allowed.
        setMediaData(medias);
        if (mOrientation == Orientation.HORIZONTAL) {
            initHorizontal();
        } else {
            initVertical();
        }
    }

    public void initHorizontal() {
        setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        // Transparent dividers serve as spacing, and showLastDivider also leaves a gap after the
        // last item.
        addItemDecoration(new VerticalDividerItemDecoration.Builder(mContext)
                .size(mVerticalDividerWidth).colorResId(R.color.colorTransparent).showLastDivider()
                .build());
        setAdapter(mAdapter);
        AlignStartSnapHelper snapHelper = new AlignStartSnapHelper();
        snapHelper.attachToRecyclerView(this);
    }

    public void initVertical() {
        // Column count comes from mSpanCount, and the decoration spaces columns and rows by the
        // two attribute sizes.
        setLayoutManager(new GridLayoutManager(mContext, mSpanCount));
        addItemDecoration(new GridDividerItemDecoration(mContext, mVerticalDividerWidth,
                mHorizontalDividerHeight, R.color.colorTransparent));
        setAdapter(mAdapter);
    }

    @SuppressLint("CheckResult")
    public void choosePictureWithCheckPermissions() {
        // The manager is built once and reused, and each call issues a new request. The cast
        // throws ClassCastException unless this view was created with a FragmentActivity context.
        if (mPermissionManager == null) {
            mPermissionManager = PermissionHelper.createPermissionManager((FragmentActivity) mContext,
                    PermissionHelper.PermissionGroupType.WRITE_READ_STORAGE, new PermissionCallback() {
                        @Override
                        public void onPermissionResult(boolean isPermission) {
                            if (isPermission) {
                                // Only a grant opens the album. A denial or a rationale prompt
                                // leaves the list as it is.
                                choosePicture();
                            }
                        }

                        @Override
                        public void onPermissionRationale() {
                        }
                    });
        }
        mPermissionManager.request();
    }

    public void choosePicture() {
        // The current items, without the placeholder, are handed to the album as already selected.
        // This also needs a FragmentActivity context.
        ArrayList<Photo> choosePhotoList = getChoosePhotoList();
        EasyPhotos.createAlbum((FragmentActivity) mContext, true, GlideManager.getInstance())
                .setFileProviderAuthority("com.velrizo.cxedu.student.provider").setCount(8).setGif(true)
                .setVideo(false).setPuzzleMenu(false).setSelectedPhotos(choosePhotoList).start(100);
    }

    /**
     * 图片预览
     */
    private void previewPicture(int position, View view) {
        ArrayList<Photo> choosePhotoList = getChoosePhotoList();
        // Passes the position as given, with none of the index lookup that convertMediaList does.
        MediaPreviewActivity.startAction(view, mContext, position, choosePhotoList);
    }

    @NonNull
    private ArrayList<Photo> getChoosePhotoList() {
        List<Media> items = mAdapter.getData();
        ArrayList<Photo> choosePhotoList = new ArrayList<>();
        // Keeps adapter order and skips every item equal to a freshly built placeholder. Each
        // Media goes into the list as a Photo.
        for (int i = 0; i < items.size(); i++) {
            Media item = items.get(i);
            if (!item.equals(generateEmptyMedia())) {
                choosePhotoList.add(item);
            }
        }
        return choosePhotoList;
    }

    /**
     * 传入图片数据,会自动添加选择图片按钮
     */
    public void setMediaData(ArrayList<Media> mediaList) {
        // Null keeps the current data. The placeholder goes at the end of a copy, so the screen's
        // own list keeps only its media.
        if (mediaList == null) {
            return;
        }
        mediaList = new ArrayList<>(mediaList);
        // setCanAdd alone does not insert or remove the placeholder, so a change of that flag
        // reaches this list only on the next call here.
        if (isCanAdd) {
            if (!mediaList.contains(generateEmptyMedia())) {
                mediaList.add(generateEmptyMedia());
            }
        }
        mAdapter.setData(mediaList);
        mAdapter.notifyChildDataSetChanged();
    }

    /**
     * 网络数据
     */
    public void setStringData(List<String> data) {
        // Null keeps the current data, while an empty list leaves only the add tile when adding is
        // allowed.
        if (data == null) {
            return;
        }
        ArrayList<Media> mediaList = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            // Entries the parser returns as null are skipped, so fewer items can show than
            // data.size().
            Media media = EnclosureParse.parseUrlAndGetMedia(data.get(i));
            if (media == null) {
                continue;
            }
            mediaList.add(media);
        }
        setMediaData(mediaList);
    }

    /**
     * 传入图片集数据,会将{@link com.huantansheng.easyphotos.models.album.entity.Photo}转为{@link Media}
     */
    public void setPhotoData(ArrayList<Photo> data) {
        if (data == null) {
            return;
        }
        // Wraps each Photo in a new Media and goes through setMediaData, so the placeholder rule
        // still applies.
        ArrayList<Media> mediaList = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            mediaList.add(new Media(data.get(i)));
        }
        setMediaData(mediaList);
    }

    public void addData(Media data) {
        if (data == null) {
            return;
        }
        // Goes straight to the adapter and skips setMediaData's copy and placeholder step.
        mAdapter.addData(data);
    }


    public void addData(Photo data) {
        addData(new Media(data));
    }

    public List<String> getData() {
        List<Media> items = mAdapter.getData();
        List<String> returnData = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            Media item = items.get(i);
            // Collects the path of every non-placeholder item, in adapter order.
            if (!item.equals(generateEmptyMedia())) {
                returnData.add(item.path);
            }
        }
        return returnData;
    }

    public List<Media> getMediaData() {
        List<Media> returnData = new ArrayList<>(mAdapter.getData());
        // List.remove(Object) drops only the first item equal to the placeholder.
        returnData.remove(generateEmptyMedia());
        return returnData;
    }

    @NonNull
    public ArrayList<Photo> convertMediaList(int position) {
        List<Media> mediaList = mAdapter.getData();
        Media previewMedia = mediaList.get(position);
        // If equal items repeat, the last matching index wins. The returned copy leaves out the
        // placeholder.
        for (int i = 0; i < mediaList.size(); i++) {
            if (previewMedia.equals(mediaList.get(i))) {
                mPreviewRealPosition = i;
            }
        }
        ArrayList<Photo> photoList = new ArrayList<>(mediaList);
        photoList.remove(generateEmptyMedia());
        return photoList;
    }

    public void setCanAdd(boolean canAdd) {
        // Updates only the flag and the adapter, so the list keeps or lacks its placeholder until
        // setMediaData runs again.
        isCanAdd = canAdd;
        if (mAdapter != null) {
            mAdapter.setCanAdd(isCanAdd);
        }
    }

    public void setCanDelete(boolean canDelete) {
        isCanDelete = canDelete;
        if (mAdapter != null) {
            mAdapter.setCanDelete(canDelete);
        }
    }

    public void notifyDataSetChanged() {
        if (mAdapter != null) {
            mAdapter.notifyChildDataSetChanged();
        }
    }

    public static Media generateEmptyMedia() {
        // Each call builds a new object, so the contains, remove and equals checks in this class
        // find the placeholder only as far as Media.equals treats two such objects as equal.
        return new Media(-1, EMPTY_TAG, null, "", 0L, 0, 0, 0L, 0L, "");
    }

    public void setOnAddClickListener(OnAddDeleteClickListener listener) {
        mOnAddDeleteClickListener = listener;
    }

    public void onDestroy() {
        // Releases the player that init shared with the adapter.
        if (mAudioPlayerManager != null) {
            mAudioPlayerManager.release();
        }
    }

    public void onPause() {
        if (mAudioPlayerManager != null) {
            // Returns early on -1 or on a finished track. Otherwise it stops playback, clears the
            // playing flag on that adapter index and rebinds every row.
            int lastPlayPosition = mAudioPlayerManager.getLastPlayPosition();
            if (lastPlayPosition == -1 || mAudioPlayerManager.isFinished()) {
                return;
            }
            mAudioPlayerManager.release();
            mAdapter.getItemData(lastPlayPosition).setAudioPlaying(false);
            notifyDataSetChanged();
        }
    }

    /**
     * 关闭 RecyclerView 默认动画
     */
    public void closeDefaultAnimator() {
        // Zeroes the durations and turns off change animations, then removes the animator
        // entirely, so updates apply without animation.
        if (getItemAnimator() != null) {
            getItemAnimator().setAddDuration(0);
            getItemAnimator().setChangeDuration(0);
            getItemAnimator().setMoveDuration(0);
            getItemAnimator().setRemoveDuration(0);
            ((SimpleItemAnimator) getItemAnimator()).setSupportsChangeAnimations(false);
        }
        setItemAnimator(null);
    }

    /**
     * onDelete receives the adapter position. onAddClick returns true to stop the default
     * permission and album flow.
     */
    public interface OnAddDeleteClickListener {
        void onDelete(int position);

        boolean onAddClick();
    }

    /**
     * Source-only constants for the orientation attribute, and any value other than HORIZONTAL
     * builds the grid.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Orientation {
        int HORIZONTAL = 0;
        int VERTICAL = 1;
    }
}
