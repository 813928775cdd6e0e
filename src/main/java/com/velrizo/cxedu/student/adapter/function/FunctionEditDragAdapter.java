/*
 * Draws the chosen functions as tiles that can be reordered by drag through the inherited edit
 * adapter, with an item of type -1 acting as an add placeholder. In edit mode each real tile shows
 * an add or remove badge. Tapping the badge posts a FunctionEditEvent with the tile's model on the
 * default EventBus. moveItem marks the list as dragged and setEditing(false) clears that mark, so
 * isHasDragged tells whether the order changed during the current edit session. removeItem finds a
 * tile by menu key and removes it through the inherited index-based removeItem.
 */
package com.velrizo.cxedu.student.adapter.function;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.base.BaseEditRecyclerViewAdapter;
import com.velrizo.cxedu.student.base.BaseViewHolder;
import com.velrizo.cxedu.student.enity.FunctionModel;
import com.velrizo.cxedu.student.manager.FunctionManager;
import com.velrizo.cxedu.student.ui.function.FunctionEditActivity;

import org.greenrobot.eventbus.EventBus;

public class FunctionEditDragAdapter extends BaseEditRecyclerViewAdapter<FunctionModel, FunctionEditDragAdapter.ViewHolder> {

    /**
     * Set by any move and reset only when editing is switched off.
     */
    private boolean mHasDragged = false;

    public FunctionEditDragAdapter(Context context) {
        super(context);

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(generalLayoutId(viewType), parent, false));
    }

    @Override
    protected void bindData(ViewHolder holder, int position) {
        if (mDataList == null) {
            return;
        }

        FunctionModel functionModel = mDataList.get(position);

        if (functionModel == null) {
            return;
        }

        // 列表共 8 项时隐藏加号
        if (mDataList.size() == 8 && functionModel.getType() == -1) {
            holder.itemView.setVisibility(View.GONE);
        } else {
            holder.itemView.setVisibility(View.VISIBLE);
        }

        // The placeholder gets the add background, no badge, an empty title and a cleared image
        // (resource 0). It returns before the click listener and edit styling below are applied.
        if (functionModel.getType() == -1) {
            holder.itemView.setBackgroundResource(R.drawable.icon_can_add_big);
            holder.functionAddReduceImage.setVisibility(View.GONE);
            holder.functionTitleTextView.setText("");
            holder.functionImage.setImageResource(0);
            return;
        }

        // Reports the position captured at bind time to the inherited item-click listener.
        holder.itemView.setOnClickListener(v -> {
            if (mItemClickListener != null) {
                mItemClickListener.onItemClickListener(v, position);
            }
        });

        if (mEditing) {
            // Added functions show the remove icon and the others show the add icon.
            holder.functionAddReduceImage.setImageResource(functionModel.isAdded() ? R.drawable.icon_reduce : R.drawable.icon_add);

            holder.functionAddReduceImage.setOnClickListener(v -> {
                // The event only carries the model. Adding or removing happens wherever the event
                // is handled.
                EventBus.getDefault().post(new FunctionEditActivity.FunctionEditEvent(functionModel));
            });

            holder.itemView.setBackgroundResource(R.color.recycler_wrapper_item_bg_function_editing);
        } else {
            holder.itemView.setBackgroundResource(R.drawable.ripple_white_press_selector);
        }

        holder.functionImage.setImageResource(FunctionManager.getImageRes(functionModel.getMenuKey()));
        holder.functionTitleTextView.setText(functionModel.getDisplayName());
        // Outside edit mode the badge is hidden.
        holder.functionAddReduceImage.setVisibility(mEditing ? View.VISIBLE : View.GONE);


    }

    /**
     * 移除item
     *
     * @param functionModel
     */
    public void removeItem(FunctionModel functionModel) {
        // The placeholder is never removed.
        if (functionModel.getType() == -1) {
            return;
        }

        if (mDataList == null || mDataList.isEmpty()) {
            return;
        }

        // Linear search by menu key. Only the first match is removed.
        for (int i = 0; i < mDataList.size(); i++) {
            if (mDataList.get(i).getMenuKey().equals(functionModel.getMenuKey())) {
                // Delegates to the inherited index-based overload.
                removeItem(i);
                return;
            }
        }
    }

    @Override
    public void setEditing(boolean editing) {
        super.setEditing(editing);
        // 编辑非编辑状态改变 排序无效
        if (! editing) {
            mHasDragged = false;
        }
    }

    @Override
    public void moveItem(int fromPosition, int toPosition) {
        super.moveItem(fromPosition, toPosition);
        // Any move, even one back to the same order, counts as dragged.
        mHasDragged = true;
    }

    /**
     * True only if a move happened since editing was last turned off.
     */
    public boolean isHasDragged() {
        return mHasDragged;
    }

    @Override
    protected int generalLayoutId(int viewType) {
        return R.layout.item_function_des;
    }

    class ViewHolder extends BaseViewHolder {
        @BindView(R.id.functionImage)
        ImageView functionImage;
        @BindView(R.id.functionTitleTextView)
        TextView functionTitleTextView;
        @BindView(R.id.functionAddReduceImage)
        ImageView functionAddReduceImage;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
