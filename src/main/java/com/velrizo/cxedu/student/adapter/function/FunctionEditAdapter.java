/*
 * Shows function groups as rows. Each row has a title and a nested four-column grid of the group's
 * child functions, driven by a FunctionEditWrapperAdapter. The outer adapter builds the inner
 * adapter and grid setup on the first bind of a holder and reuses it afterwards. On every bind it
 * pushes the current editing flag and the child list into the inner adapter. Long clicks on grid
 * items are forwarded to the outer long-click listener, and short clicks open the item's screen
 * through FunctionManager.switchActivity. setEditing stores the flag and rebinds all rows, so
 * every grid picks it up.
 */
package com.velrizo.cxedu.student.adapter.function;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.base.BaseRecyclerViewAdapter;
import com.velrizo.cxedu.student.base.BaseViewHolder;
import com.velrizo.cxedu.student.enity.FunctionModel;
import com.velrizo.cxedu.student.manager.FunctionManager;
import com.velrizo.cxedu.student.widget.recycler.GridDividerItemDecorationBounds;

public class FunctionEditAdapter extends BaseRecyclerViewAdapter<FunctionModel, FunctionEditAdapter.ViewHolder> {

    /**
     * Copied into each inner adapter on bind. Change it through setEditing so that existing rows
     * are redrawn.
     */
    private boolean isEditing = false;

    public FunctionEditAdapter(Context context) {
        super(context);

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(generalLayoutId(viewType), parent, false));
    }

    @Override
    protected void bindData(ViewHolder holder, int position) {
        // Nothing to bind without a list.
        if (mDataList == null) { return; }

        FunctionModel functionModel = mDataList.get(position);

        // Groups with a null or empty child list are set to GONE but still keep their position in
        // the list.
        if (functionModel.getChildren() != null && functionModel.getChildren().size() > 0) {
            holder.itemView.setVisibility(View.VISIBLE);

            // The cast expects the grid's adapter to be one set by this method.
            FunctionEditWrapperAdapter functionEditWrapperAdapter = (FunctionEditWrapperAdapter) holder.mEditWrapperRecycler.getAdapter();

            // The adapter is null only on the first bind of a holder. Doing the setup here stops
            // decorations and layout managers from being added again each time a recycled holder
            // is rebound.
            if (functionEditWrapperAdapter == null) {
                functionEditWrapperAdapter = new FunctionEditWrapperAdapter(mContext);

                // 设置点击长按效果
                functionEditWrapperAdapter.setOnItemLongClickListener((view, pos) -> {
                    if (mItemLongClickListener != null) {
                        // The position passed on is the item's index inside this group's grid, not
                        // the outer row position.
                        mItemLongClickListener.onLongItemClickListener(view, pos);
                    }
                });

                // Four columns, with 10dp gaps converted to pixels and drawn in a transparent
                // colour.
                GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 4);
                holder.mEditWrapperRecycler.setLayoutManager(gridLayoutManager);
                holder.mEditWrapperRecycler.addItemDecoration(new GridDividerItemDecorationBounds(mContext,
                        QMUIDisplayHelper.dp2px(mContext, 10), R.color.colorTransparent));
                // With nested scrolling off, the grid does not scroll on its own inside the outer
                // list.
                holder.mEditWrapperRecycler.setNestedScrollingEnabled(false);
                holder.mEditWrapperRecycler.setAdapter(functionEditWrapperAdapter);
                // The variable above is reassigned, so the click lambda needs this effectively
                // final copy to capture it.
                FunctionEditWrapperAdapter wrapperAdapter = functionEditWrapperAdapter;
                functionEditWrapperAdapter.setOnItemClickListener((view, pos) -> {
                    FunctionModel item = wrapperAdapter.getItemData(pos);

                    // A null item from the inner adapter is ignored rather than starting
                    // navigation.
                    if (item == null) {
                        return;
                    }

                    // The cast requires the adapter's context to be an Activity. Any other context
                    // throws ClassCastException when an item is tapped.
                    FunctionManager.switchActivity(item.getMenuKey(), (Activity) mContext);
                });
            }

            // The editing flag is set before the data and the refresh, so the redraw uses the
            // current mode.
            functionEditWrapperAdapter.setEditing(isEditing);
            functionEditWrapperAdapter.setData(functionModel.getChildren());
            functionEditWrapperAdapter.notifyDataSetChanged();
            holder.mEditWrapperTitleTextView.setText(functionModel.getDisplayName());

        } else {
            holder.itemView.setVisibility(View.GONE);
        }

    }

    /**
     * A full rebind is needed because each row copies the flag into its inner adapter only during
     * bindData.
     */
    public void setEditing(boolean editing) {
        isEditing = editing;
        notifyDataSetChanged();
    }

    @Override
    protected int generalLayoutId(int viewType) {
        return R.layout.item_function_edit_wrapper;
    }

    class ViewHolder extends BaseViewHolder {
        @BindView(R.id.editWrapperTitleTextView)
        TextView mEditWrapperTitleTextView;
        @BindView(R.id.editWrapperDesTextView)
        TextView mEditWrapperDesTextView;
        @BindView(R.id.editWrapperRecycler)
        RecyclerView mEditWrapperRecycler;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
