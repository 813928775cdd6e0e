/*
 * Tracks which list items are selected in a RecyclerView adapter, in single or multi mode, keeping
 * each item's checked flag and a record of selected positions in step. check passes each tap to
 * singleCheck or multiCheck according to the mode, and the bulk check and uncheck methods act only
 * in multi mode. Every method that flips flags also informs the optional listener and calls
 * notifyDataSetChanged so bound rows redraw. Single mode remembers one position in mCurrentIndex,
 * multi mode a list in mCurrentIndexes. restoreSelectedStatus resets both records but leaves the
 * items' flags as they are.
 */
package com.velrizo.cxedu.student.base;

import android.content.Context;

import com.velrizo.cxedu.student.http.model.BaseCheckModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 带有选择功能的RecyclerView适配器，用于启用选择功能
 */
public abstract class BaseCheckRecyclerViewAdapter<C extends BaseCheckModel, VH extends
        BaseViewHolder> extends
        BaseRecyclerViewAdapter<C, VH> {
    public static final int MODE_SINGLE = 0;
    public static final int MODE_MULTI = 1;

    //选择模式，默认为单选模式
    private int mMode = MODE_SINGLE;
    //设置选择监听器
    private OnCheckedChangeListener mOnCheckedChangeListener;

    //单选模式当前选择的位置
    private int mCurrentIndex = -1;

    //多选时，选择的多个位置
    private List<Integer> mCurrentIndexes;


    public BaseCheckRecyclerViewAdapter(Context context) {
        super(context);
        mCurrentIndexes = new ArrayList<>();
    }

    public BaseCheckRecyclerViewAdapter(Context context, int mode) {
        super(context);
        mMode = mode;
        mCurrentIndexes = new ArrayList<>();
    }

    public BaseCheckRecyclerViewAdapter(Context context, List<C> dataList, int mode) {
        super(context, dataList);
        mMode = mode;
        mCurrentIndexes = new ArrayList<>();
    }

    /**
     * Compares only counts, so an empty data list with no recorded positions also returns true.
     * The count is taken from the multi-mode list even when the adapter is in single mode.
     */
    public boolean getAllIsChecked() {
        if (mDataList == null) {
            return false;
        }
        if (mCurrentIndexes.size() == mDataList.size()) {
            return true;
        }

        return false;
    }

    public void check(int index){
        if(mMode == MODE_SINGLE){
            singleCheck(index);
        }else{
            multiCheck(index);
        }
    }

    /**
     * 单选模式下:选项地选择
     *
     * @param position 选择的位置
     */
    protected void singleCheck(int position) {
        if (mDataList == null) {
            return;
        }

        // Choosing the already chosen item returns early, with no listener calls and no redraw, so
        // a tap never unchecks an item in single mode.
        if (mDataList.get(position).isChecked()) {
            return;
        }

        // The old item is cleared and reported before the new one is set, so a listener sees
        // onUnChecked and then onChecked; for example, choosing 3 after 1 turns item 1 off, calls
        // onUnChecked(1), turns item 3 on and calls onChecked(3).
        if (mCurrentIndex != -1) {
            mDataList.get(mCurrentIndex).setChecked(false);
            if (mOnCheckedChangeListener != null) {
                mOnCheckedChangeListener.onUnChecked(mCurrentIndex);
            }
        }
        mDataList.get(position).setChecked(true);
        if (mOnCheckedChangeListener != null) {
            mOnCheckedChangeListener.onChecked(position);
        }
        mCurrentIndex = position;
        notifyDataSetChanged();

    }

    /**
     * 多选模式下:选项的选择和取消选择
     *
     * @param position 选择的位置
     */
    protected void multiCheck(int position) {
        if (mDataList == null) {
            return;
        }

        C data = mDataList.get(position);

        // Toggles the flag first and then branches on the new value: an item that became checked
        // is appended to the position list, and one that became unchecked is removed from it.
        data.setChecked(!data.isChecked());

        if (data.isChecked()) {
            mCurrentIndexes.add(position);
            if (mOnCheckedChangeListener != null) {
                mOnCheckedChangeListener.onChecked(position);
            }
        } else {
            removeIndex(position);
            if (mOnCheckedChangeListener != null) {
                mOnCheckedChangeListener.onUnChecked(position);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * 多选模式下选择全部选项
     */
    public void multiCheckAll() {
        if (mDataList == null || mMode == MODE_SINGLE) {
            return;
        }

        // Clearing first keeps positions unique; the loop then records 0 to size-1 in order, and
        // one onCheckedAll call replaces the per-item onChecked calls.
        mCurrentIndexes.clear();

        for (int i = 0; i < mDataList.size(); i++) {
            mDataList.get(i).setChecked(true);
            mCurrentIndexes.add(i);
        }
        if (mOnCheckedChangeListener != null) {
            mOnCheckedChangeListener.onCheckedAll();
        }

        notifyDataSetChanged();
    }

    /**
     * 多选模式下取消全部选择项
     */
    public void multiUnCheckAll() {
        if (mDataList == null || mMode == MODE_SINGLE) {
            return;
        }

        // Every item's flag is reset one by one, but the listener gets a single onUnCheckedAll
        // instead of one call per item.
        mCurrentIndexes.clear();

        for (int i = 0; i < mDataList.size(); i++) {
            mDataList.get(i).setChecked(false);
        }
        if (mOnCheckedChangeListener != null) {
            mOnCheckedChangeListener.onUnCheckedAll();
        }
        notifyDataSetChanged();
    }

    /**
     * 单选时，当前选择的位置
     *
     * @return 当前选择的位置
     */
    public int getCurrentIndex() {
        return mCurrentIndex;
    }

    /**
     * 多选时，当前选择的位置
     *
     * @param asc 是否升序排列
     * @return 当前选择的位置集合
     */
    public List<Integer> getCurrentIndexes(final boolean asc) {
        // Sorts the shared list in place and returns it rather than a copy, so the order persists
        // for later callers and edits to the returned list change the recorded selection.
        Collections.sort(mCurrentIndexes, (o1, o2) -> {
            if (asc) {
                return o1 - o2;
            } else {
                return o2 - o1;
            }
        });
        return mCurrentIndexes;
    }

    /**
     * 多选时，当前选的数据列表
     *
     * @return 数据列表
     */
    public List<C> getCurrentData() {
        // Ascending order makes the result follow list order; for example, recorded positions [4,
        // 1] give item 1 and then item 4.
        List<Integer> currentIndexList = getCurrentIndexes(true);
        List<C> result = new ArrayList<>();

        for (int i = 0; i < currentIndexList.size(); i++) {
            result.add(mDataList.get(currentIndexList.get(i)));
        }

        return result;
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener onCheckedChangeListener) {
        mOnCheckedChangeListener = onCheckedChangeListener;
    }

    /**
     * 从选中的位置集合中移除指定位置
     *
     * @param position 要移除的位置
     */
    public void removeIndex(int position) {
        // Matches by value but removes by slot using List.remove(int) with i, and only the first
        // matching entry is removed.
        for (int i = 0; i < mCurrentIndexes.size(); i++) {
            if (mCurrentIndexes.get(i) == position) {
                mCurrentIndexes.remove(i);
                break;
            }
        }
    }

    /**
     * Appends to the existing positions without clearing them, without setting any item's checked
     * flag and without redrawing.
     */
    public void setCurrentIndexes(List<Integer> indexes) {
        if (indexes != null) {
            mCurrentIndexes.addAll(indexes);
        }
    }

    /**
     * Resets only the two position records; the items' checked flags, the listener and the
     * displayed rows stay untouched.
     */
    public void restoreSelectedStatus() {
        mCurrentIndexes.clear();
        mCurrentIndex = -1;
    }

    public interface OnCheckedChangeListener {
        void onChecked(int position);

        void onUnChecked(int position);

        void onCheckedAll();

        void onUnCheckedAll();
    }
}
