/*
 * Shows a list of picture paths either as a horizontally scrolling row or as a fixed-column grid,
 * chosen once from XML attributes when the view is built. The constructor reads the orientation,
 * column count and divider sizes, then init creates the adapter, wires item clicks to a
 * full-screen preview and applies the matching layout manager and spacing. setData hands new paths
 * straight to the adapter, and tapping a picture opens the preview at that position over all
 * current paths.
 */
package com.velrizo.cxedu.student.widget.recycler;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.adapter.PictureDisplayAdapter;
import com.velrizo.cxedu.student.ui.photopreview.PhotoPreviewActivity;
import com.velrizo.cxedu.student.widget.snaphelper.AlignStartSnapHelper;
import com.yqritc.recyclerviewflexibledivider.VerticalDividerItemDecoration;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

/**
 * 展示图片的RecyclerView
 */
public class PictureDisplayRecyclerView extends NestRecyclerView {

  /* 方向 */
  private int mOrientation;
  /* 行列数 */
  private int mSpanCount;
  /** 竖向分割线的宽度 **/
  private int mVerticalDividerWidth;
  /** 横向分割线的高度 **/
  private int mHorizontalDividerHeight;

  private Context mContext;
  private PictureDisplayAdapter mAdapter;

  public PictureDisplayRecyclerView(@NonNull Context context) {
    this(context, null);
  }

  public PictureDisplayRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public PictureDisplayRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs,
      int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    this.mContext = context;
    // Attribute indices follow the order of the styleable's entries; when an attribute is absent
    // the defaults are horizontal, 4 columns and 15dp for each gap.
    TypedArray typedArray = context.obtainStyledAttributes(attrs,
        R.styleable.PictureDisplayRecyclerView);
    mOrientation = typedArray.getInteger(0,
        Orientation.HORIZONTAL);
    mSpanCount = typedArray.getInteger(1, 4);
    mVerticalDividerWidth = typedArray.getDimensionPixelSize(3,
        QMUIDisplayHelper.dp2px(mContext, 15));
    mHorizontalDividerHeight = typedArray.getDimensionPixelSize(2,
        QMUIDisplayHelper.dp2px(mContext, 15));
    typedArray.recycle();

    // Must run after the attributes are read, because init branches on mOrientation and uses the
    // span count and divider sizes.
    init();
  }

  /**
   * 初始化
   */
  public void init() {
    // 初始化适配器
    mAdapter = new PictureDisplayAdapter(mContext);
    mAdapter.setOnItemClickListener((view, position) -> previewPicture(position));

    // 初始化 View
    if(mOrientation == Orientation.HORIZONTAL) {
      initHorizontal();
    }else {
      initVertical();
    }
  }

  /**
   * 设置列表的显示形式，这里设置为横向滚动
   */
  public void initHorizontal() {
    setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL,false));
    // Only the width applies in this mode; showLastDivider also leaves a transparent gap after the
    // final picture, so the end of the row keeps the same spacing.
    VerticalDividerItemDecoration itemDecoration = new VerticalDividerItemDecoration.Builder(
        mContext)
        .size(mVerticalDividerWidth)
        .colorResId(R.color.colorTransparent)
        .showLastDivider()
        .build();
    addItemDecoration(itemDecoration);

    setAdapter(mAdapter);

    // 横向滑动，停靠时与起始位置对齐
    new AlignStartSnapHelper().attachToRecyclerView(this);
  }

  /**
   * 设置列表的显示形式，这里设置为纵向
   */
  public void initVertical() {
    // 设置列表的显示形式，列数为 mSpanCount
    setLayoutManager(new GridLayoutManager(mContext, mSpanCount));
    // The grid uses mSpanCount columns, e.g. 4 columns lay 10 pictures out in rows of 4, 4 and 2,
    // and both gap sizes apply here.
    GridDividerItemDecoration itemDecoration = new GridDividerItemDecoration(mContext,
        mVerticalDividerWidth, mHorizontalDividerHeight, R.color.colorTransparent);
    addItemDecoration(itemDecoration);

    setAdapter(mAdapter);
  }

  /**
   * 预览图片
   * @param position 图片的位置
   */
  private void previewPicture(int position) {
    // Every path becomes a Photo filled only with that path, and nothing is skipped, so the
    // clicked position indexes the same picture in the preview list.
    List<String> pictures = mAdapter.getData();
    ArrayList<Photo> photoList = new ArrayList<>();
    for (int i = 0; i < pictures.size(); i++) {
      photoList.add(new Photo("", pictures.get(i), 0, 0, 0, 0, 0, ""));
    }
    PhotoPreviewActivity.startAction(mContext, position, photoList);
  }

  /**
   * 设置图片数据集合
   * @param pictureUrlList 图片路径集合
   */
  public void setData(List<String> pictureUrlList) {
    mAdapter.setData(pictureUrlList);
  }

  /**
   * SOURCE retention keeps these constants for compile-time use only; at runtime they are plain
   * ints compared with the value read from XML.
   */
  @Retention(RetentionPolicy.SOURCE)
  public @interface Orientation {

    /** 横向 **/
    int HORIZONTAL = 0;
    /** 竖向 **/
    int VERTICAL = 1;
  }

}
