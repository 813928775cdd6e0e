/*
 * Shows the chosen functions as small icons, where an item whose type is -1 stands for an add slot
 * rather than a real function. bindData hides that slot when the list holds exactly 8 items and
 * draws the add icon for it. Every other item takes its icon from FunctionManager by menu key.
 */
package com.velrizo.cxedu.student.adapter.function;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.base.BaseRecyclerViewAdapter;
import com.velrizo.cxedu.student.base.BaseViewHolder;
import com.velrizo.cxedu.student.enity.FunctionModel;
import com.velrizo.cxedu.student.manager.FunctionManager;

public class FunctionEditedAdapter extends BaseRecyclerViewAdapter<FunctionModel, FunctionEditedAdapter.ViewHolder> {
    public FunctionEditedAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(generalLayoutId(viewType), parent, false));
    }

    @Override
    protected void bindData(ViewHolder holder, int position) {
        // mDataList must be set before any bind, because there is no guard against a null list
        // here.
        FunctionModel functionModel = mDataList.get(position);
        if (functionModel == null) return;
        // hide the "add" placeholder once the list is full
        if(mDataList.size() == 8 && functionModel.getType() == -1) {
            // With 7 items the slot stays VISIBLE, and with 8 it is GONE. The else branch resets
            // visibility because a recycled holder may still carry GONE from an earlier bind.
            holder.itemView.setVisibility(View.GONE);
        }else{
            holder.itemView.setVisibility(View.VISIBLE);
        }
        if (functionModel.getType() == -1) {
            holder.mFunctionEditedIcon.setImageResource(R.drawable.icon_can_add_small);
        } else {
            holder.mFunctionEditedIcon.setImageResource(FunctionManager.getImageRes(mDataList.get(position).getMenuKey()));
        }
    }

    @Override
    protected int generalLayoutId(int viewType) {
        return R.layout.item_function_edited;
    }

    class ViewHolder extends BaseViewHolder {
        @BindView(R.id.functionEditedIcon)
        ImageView mFunctionEditedIcon;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
