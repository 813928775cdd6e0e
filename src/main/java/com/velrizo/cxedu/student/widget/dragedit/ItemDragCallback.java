/*
 * An ItemTouchHelper callback for reordering FunctionModel items by long-press drag, but only
 * while edit mode is on. It asks the adapter for items by position to spot placeholders (null or
 * type -1) and calls the adapter's moveItem for every accepted step. Swiping is never enabled.
 */
package com.velrizo.cxedu.student.widget.dragedit;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.velrizo.cxedu.student.base.BaseRecyclerViewAdapter;
import com.velrizo.cxedu.student.enity.FunctionModel;

/**
 * 编辑状态下长按拖动排序；type 为 -1 的占位项（加号）既不能拖，也不能被换位。
 */
public class ItemDragCallback extends ItemTouchHelper.Callback {

    private final BaseRecyclerViewAdapter<FunctionModel, ?> mAdapter;
    /**
     * Turns both long-press drag and the movement flags on or off.
     */
    private boolean mEdit;

    public ItemDragCallback(BaseRecyclerViewAdapter<FunctionModel, ?> adapter) {
        mAdapter = adapter;
    }

    public void setEdit(boolean edit) {
        mEdit = edit;
    }

    private boolean isPlaceholder(int position) {
        FunctionModel item = mAdapter.getItemData(position);
        // A position with no item counts as a placeholder too, so it is never dragged or swapped.
        return item == null || item.getType() == -1;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // Zero flags make the item fixed outside edit mode and for placeholders.
        if (!mEdit || isPlaceholder(viewHolder.getAdapterPosition())) {
            return makeMovementFlags(0, 0);
        }
        int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        // Grids also allow sideways drags, since neighbours can be left or right.
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            dragFlags |= ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        }
        return makeMovementFlags(dragFlags, 0);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                          @NonNull RecyclerView.ViewHolder target) {
        int from = viewHolder.getAdapterPosition();
        int to = target.getAdapterPosition();
        // A negative position means the holder is not bound to the adapter right now; the move is
        // refused.
        if (from < 0 || to < 0 || isPlaceholder(to)) {
            return false;
        }
        // Called for each step as the item passes another; returning true tells ItemTouchHelper
        // that the adapter moved it.
        mAdapter.moveItem(from, to);
        return true;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return mEdit;
    }
}
