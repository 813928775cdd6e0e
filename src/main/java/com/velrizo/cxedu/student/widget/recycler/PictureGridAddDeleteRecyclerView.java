/*
 * Shows a grid of picture paths that can end with an add cell and offer per-picture deletion, both
 * switched by XML attributes or setters. A sentinel string, EMPTY_TAG, is appended to the adapter
 * data while adding is allowed; tapping it asks for storage permissions and opens a photo picker,
 * tapping a picture opens a preview, and tapping its delete icon only forwards the position to the
 * registered listener. getData, choosePicture and previewPicture strip the sentinel so they work
 * with real paths only. The hosting context must be a FragmentActivity, since the permission
 * request and the picker are launched from it.
 */
package com.velrizo.cxedu.student.widget.recycler;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.adapter.PictureGridAddDeleteAdapter;
import com.velrizo.cxedu.student.manager.GlideManager;
import com.velrizo.cxedu.student.ui.photopreview.PhotoPreviewActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 展示图片，带添加功能
 */
public class PictureGridAddDeleteRecyclerView extends NestRecyclerView {

  /** 竖向分割线的宽度 **/
  private int mVerticalDividerWidth;
  /** 横向分割线的高度 **/
  private int mHorizontalDividerHeight;
  /** 列数 **/
  private int mSpanCount;
  /** 点击事件回调 **/
  @Nullable
  private OnAddDeleteClickListener mOnAddDeleteClickListener = null;
  /** 是否可以添加与删除 **/
  private boolean isCanAdd;
  private boolean isCanDelete;
  /** 空图片标记 **/
  public static final String EMPTY_TAG = "picture_add";

  private Context mContext;
  private PictureGridAddDeleteAdapter mAdapter;

  public PictureGridAddDeleteRecyclerView(@NonNull Context context) {
    this(context, null);
  }

  public PictureGridAddDeleteRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public PictureGridAddDeleteRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs,
      int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    this.mContext = context;
    TypedArray typedArray = context.obtainStyledAttributes(attrs,
        R.styleable.PictureGridAddDeleteRecyclerView);
    // Indices follow the styleable's attribute order; by default adding and deleting are on, the
    // grid has 4 columns and both gaps are 5dp.
    mSpanCount = typedArray.getInteger(5, 4);
    isCanAdd = typedArray.getBoolean(3, true);
    isCanDelete = typedArray
        .getBoolean(4, true);
    // Of the two span reads, this one is assigned last and so decides the column count.
    mSpanCount = typedArray
        .getInteger(2, 4);
    mVerticalDividerWidth = typedArray.getDimensionPixelSize(1, QMUIDisplayHelper.dp2px(mContext, 5));
    mHorizontalDividerHeight = typedArray.getDimensionPixelSize(0,QMUIDisplayHelper.dp2px(mContext, 5));
    typedArray.recycle();

    // Runs after the flags are read so the adapter starts with the right add and delete state and
    // an initial add cell.
    init();
  }

  /**
   * 初始化
   */
  @SuppressLint("CheckResult")
  public void init() {
    // 初始化适配器
    ArrayList<String> list = new ArrayList<>();
    mAdapter = new PictureGridAddDeleteAdapter(getContext());
    mAdapter.setCanAdd(isCanAdd);
    mAdapter.setCanDelete(isCanDelete);
    // One listener serves every click in a cell; the view id tells the delete icon apart from the
    // cell itself.
    mAdapter.setOnItemClickListener((view, position) -> {
      if(view.getId() == R.id.mediaDeleteImage) {
        // 删除操作
        if(mOnAddDeleteClickListener != null) {
          // Nothing is removed from the data here, so without a listener a delete tap has no
          // effect.
          mOnAddDeleteClickListener.onDelete(position);
        }
      }else {
        // 添加或预览操作
        if(mAdapter.getItemViewType(position) == 0) {
          if(mOnAddDeleteClickListener != null) {
            // The listener is told before permissions are asked, so it fires even if the user then
            // denies them.
            mOnAddDeleteClickListener.onAddClick();
          }
          RxPermissions rxPermissions = new RxPermissions((FragmentActivity) mContext);

          // RxPermissions emits true only when both permissions are granted; on denial nothing
          // further happens.
          rxPermissions
              .request(Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE)
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(granted -> {
                if(granted) {
                  choosePicture();
                }
              });
        }else {
          previewPicture(position);
        }
      }
    });

    // The empty list gets the add marker when adding is allowed, so a fresh grid shows just the
    // add cell.
    setData(list);

    // 初始化 View
    // 设置列表的显示形式
    setLayoutManager(new GridLayoutManager(mContext, mSpanCount));
    // 设置 item 的上下左右间距
    GridDividerItemDecoration itemDecoration = new GridDividerItemDecoration(mContext,
        mVerticalDividerWidth, mHorizontalDividerHeight, R.color.colorTransparent);
    addItemDecoration(itemDecoration);

    setAdapter(mAdapter);
  }

  /**
   * 选择图片
   */
  public void choosePicture() {
    // A copy is made so removing the marker leaves the adapter's own list intact; the marker is
    // not a real path and must not be preselected.
    ArrayList<String> pictureList = new ArrayList<>(mAdapter.getData());
    pictureList.remove(EMPTY_TAG);

    // Allows up to 8 pictures with GIFs and without videos, preselects the current paths, and
    // returns the result to the host activity under request code 100.
    EasyPhotos.createAlbum((FragmentActivity) mContext, true, GlideManager.getInstance())
        .setFileProviderAuthority("com.velrizo.cxedu.student.provider")
        .setCount(8)
        .setGif(true)
        .setVideo(false)
        .setPuzzleMenu(false)
        .setSelectedPhotoPaths(pictureList)
        .start(100);
  }

  /**
   * 预览图片
   * @param position 图片的位置
   */
  private void previewPicture(int position) {
    List<String> pictures = mAdapter.getData();
    ArrayList<Photo> photoList = new ArrayList<>();
    for (int i = 0; i < pictures.size(); i++) {
      // When setData has appended the marker after the pictures, skipping it keeps the earlier
      // positions aligned with the preview list.
      if(!EMPTY_TAG.equals(pictures.get(i))) {
        photoList.add(new Photo("", pictures.get(i), 0, 0, 0, 0, 0, ""));
      }
    }
    PhotoPreviewActivity.startAction(mContext, position, photoList);
  }

  /**
   * 设置画廊数据
   */
  public void setData(ArrayList<String> selectImages) {
    // Null is ignored and leaves the current data unchanged.
    if (selectImages == null) {
      return;
    }
    // 可以添加时追加一个添加按钮标记
    if(isCanAdd && !selectImages.contains(EMPTY_TAG)) {
      selectImages.add(EMPTY_TAG);
    }
    mAdapter.setData(selectImages);
    mAdapter.notifyDataSetChanged();
  }

  /**
   * 获取列表数据
   * @return 列表数据集合
   */
  public List<String> getData() {
    // Works on a copy, so the returned list never includes the add marker and changing it does not
    // touch the adapter.
    List<String> data = new ArrayList<>(mAdapter.getData());
    data.remove(EMPTY_TAG);
    return data;
  }


  /**
   * 设置图片是否可以添加
   * @param canAdd 是否可以添加
   */
  public void setCanAdd(boolean canAdd) {
    // Only the flags change; a marker already in the data stays, and a missing one is not added,
    // until the next setData call.
    isCanAdd = canAdd;

    if(mAdapter != null) {
      mAdapter.setCanAdd(canAdd);
    }
  }

  /**
   * 设置图片是否可以删除
   * @param canDelete 是否可以删除
   */
  public void setCanDelete(boolean canDelete) {
    isCanDelete = canDelete;

    if(mAdapter != null) {
      mAdapter.setCanDelete(canDelete);
    }
  }

  /**
   * 更新数据集合
   */
  public void notifyDataSetChanged() {
    if(mAdapter != null) {
      mAdapter.notifyDataSetChanged();
    }
  }

  /**
   * 设置加号／删除点击回调事件
   * @param onAddDeleteClickListener 加号／删除点击事件
   */
  public void setOnAddClickListener(OnAddDeleteClickListener onAddDeleteClickListener) {
    this.mOnAddDeleteClickListener = onAddDeleteClickListener;
  }

  /**
   * 加号／删除点击回调事件
   */
  public interface OnAddDeleteClickListener {

    /**
     * 当点击添加的时候调用
     */
    void onAddClick();

    /**
     * 当点击删除的时候调用
     * @param position 位置
     */
    void onDelete(int position);
  }
}
