/*
 * Base RecyclerView adapter that holds one item list and turns edits to it into change
 * notifications. Subclasses implement bindData and a layout per view type. The item count is the
 * list size, and binding is skipped while the list is null or empty. A list given to the
 * constructor is kept by reference, so later setData, add, remove and move calls change that same
 * list. Click and long-click listeners are stored for subclasses to attach.
 */
package com.velrizo.cxedu.student.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 作用：为 {@link RecyclerView} 提供数据支持
 */
public abstract class BaseRecyclerViewAdapter<T, VH extends BaseViewHolder> extends RecyclerView.Adapter<VH> {

    protected Context mContext;
    protected LayoutInflater mInflater;
    /**
     * Null until set through the constructor or setData; the count, bind, add and remove paths
     * check for null first.
     */
    protected List<T> mDataList;

    protected OnItemClickListener mItemClickListener;

    protected OnItemLongClickListener mItemLongClickListener;

    public BaseRecyclerViewAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    public BaseRecyclerViewAdapter(Context context, List<T> dataList) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mDataList = dataList;
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        if (mDataList == null || mDataList.size() == 0) {
            return;
        }
        bindData(holder, position);

    }

    protected abstract void bindData(VH holder, int position);

    protected abstract @LayoutRes int generalLayoutId(int viewType);

    public void setData(List<T> dataList) {
        // Null input is ignored without a notify, so the current items stay.
        if (dataList == null) {
            return;
        }

        if (mDataList == null) {
            mDataList = new ArrayList<>();
        }
        // Skipped when given the adapter's own list, since clear would empty it before addAll
        // copies it.
        if (mDataList != dataList) {
            mDataList.clear();
            mDataList.addAll(dataList);
        }

        notifyDataSetChanged();
    }

    public void addData(List<T> addData) {
        if (addData == null || addData.size() == 0) {
            return;
        }
        // With no list yet the new items are dropped, so setData or the list constructor must come
        // first.
        if (mDataList != null) {
            mDataList.addAll(addData);
            notifyDataSetChanged();
        }
    }

    public T getItemData(int pos) {
        if (pos >= 0 && mDataList != null && mDataList.size() > pos) {
            return mDataList.get(pos);
        } else {
            return null;
        }
    }

    public List<T> getData() {
        return mDataList;
    }

    public void addData(T data) {
        if (data == null) {
            return;
        }
        if (mDataList != null){
            // Inserts before the last item: with 3 items the new one goes to index 2 and the old
            // last item moves to 3; an empty list takes index 0.
            if (getItemCount() >= 1){
                mDataList.add(getItemCount() - 1, data);
            }else{
                mDataList.add(0, data);
            }
            notifyDataSetChanged();
        }
    }

    public void removeItemWithAnim(int position) {
        if (mDataList != null && position < mDataList.size()) {
            mDataList.remove(position);
            // Rebinds the rows after the removed one so their positions stay current: removing
            // index 1 of 5 refreshes range (1, 3).
            notifyItemRemoved(position);
            notifyItemRangeChanged(position, mDataList.size() - position);
        }
    }

    public void removeItem(int position) {
        if (mDataList != null && position < mDataList.size()) {
            mDataList.remove(position);
            notifyDataSetChanged();
        }
    }

    // 1. 将第fromPosition个位置上的元素拖动到toPosition上，这里主要是数据交换的操作
    // 2. 我们期望在数据交换后，然后将notifyItemMoved，来启动动画的操作
    public void moveItem(int fromPosition, int toPosition) {
        // Moves by swapping neighbours step by step, so the others keep their order: moving 1 to 3
        // swaps (1,2) then (2,3), and the old items 2 and 3 each shift up one.
        if (fromPosition < toPosition) {
            int i = fromPosition;
            while (i < toPosition) {
                //向下
                Collections.swap(mDataList, i, i + 1);
                i++;
            }
        } else {
            int i = fromPosition;
            while (i > toPosition) {
                //向上
                Collections.swap(mDataList, i, i - 1);
                i--;
            }
        }
        notifyItemMoved(fromPosition, toPosition);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        mItemLongClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClickListener(View view, int position);
    }

    public interface OnItemLongClickListener {
        void onLongItemClickListener(View view, int position);
    }
}
