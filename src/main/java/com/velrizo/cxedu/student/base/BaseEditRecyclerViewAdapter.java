/*
 * Adds an editing flag to the base list adapter that subclasses can read to change how rows are
 * shown; setting it only stores the value and does not redraw the list.
 */
package com.velrizo.cxedu.student.base;

import android.content.Context;

import java.util.List;

/**
 * 适配器基类，用于添加编辑功能
 */
public abstract class BaseEditRecyclerViewAdapter<T, VH extends BaseViewHolder> extends
        BaseRecyclerViewAdapter<T, VH> {
    public boolean mEditing = false;

    public BaseEditRecyclerViewAdapter(Context context) {
        super(context);
    }

    public BaseEditRecyclerViewAdapter(Context context, List<T> dataList) {
        super(context, dataList);
    }

    public boolean isEditing() {
        return mEditing;
    }

    public void setEditing(boolean mEditing) {
        this.mEditing = mEditing;
    }
}
