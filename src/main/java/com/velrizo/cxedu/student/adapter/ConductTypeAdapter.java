/*
 * Lists conduct types, each row showing a coloured dot, the type name and its intro text. bindData
 * reads the ConductType at the position from the base adapter's mDataList and picks one of five
 * colours by position. It also installs a click listener that forwards to the base adapter's
 * mItemClickListener. onCreateViewHolder inflates item_conduct_type, and the ViewHolder's
 * constructor binds the views through ButterKnife.
 */
package com.velrizo.cxedu.student.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.base.BaseRecyclerViewAdapter;
import com.velrizo.cxedu.student.base.BaseViewHolder;
import com.velrizo.cxedu.student.enity.conduct.ConductType;
import com.velrizo.cxedu.student.util.ResourceHelper;
import com.velrizo.cxedu.student.widget.CircleView;

import java.util.List;

public class ConductTypeAdapter extends BaseRecyclerViewAdapter<ConductType, ConductTypeAdapter.ViewHolder> {
    public ConductTypeAdapter(Context context, List<ConductType> dataList) {
        super(context, dataList);
    }

    @Override
    protected int generalLayoutId(int viewType) {
        return R.layout.item_conduct_type;
    }

    @Override
    protected void bindData(ViewHolder holder, final int position) {

        ConductType conductType = mDataList.get(position);

        holder.conductTypeTextView.setText(conductType.getTypeName());
        holder.conductTypeDescribeTextView.setText(conductType.getIntro());

        // The colour cycles every five rows: positions 0 and 5 share the first colour, and
        // position 7 (7 % 5 = 2) gets the third. For any position of zero or more, the five cases
        // cover every remainder, so a reused dot is always recoloured.
        switch (position % 5) {
            case 0: {
                holder.conductTypeCircleView.setColor(ResourceHelper.getColor(mContext,R.color.color_campus_report_repair_type_color_1));
                break;
            }
            case 1: {
                holder.conductTypeCircleView.setColor(ResourceHelper.getColor(mContext, R.color.color_campus_report_repair_type_color_2));
                break;
            }
            case 2: {
                holder.conductTypeCircleView.setColor(ResourceHelper.getColor(mContext, R.color.color_campus_report_repair_type_color_3));
                break;
            }
            case 3: {
                holder.conductTypeCircleView.setColor(ResourceHelper.getColor(mContext, R.color.color_campus_report_repair_type_color_4));
                break;
            }
            case 4: {
                holder.conductTypeCircleView.setColor(ResourceHelper.getColor(mContext, R.color.color_campus_report_repair_type_color_5));
                break;
            }
        }

        // The listener field is checked when the row is clicked, not when it is bound, so a
        // listener set after the rows appear still gets clicks. It reports the position this row
        // was bound with.
        holder.itemView.setOnClickListener((view -> {
            if (mItemClickListener  != null) {
                mItemClickListener.onItemClickListener(view, position);
            }
        }));
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated against parent but not attached, so it gets the RecyclerView's
        // layout params and the RecyclerView adds it itself.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(generalLayoutId(viewType), parent, false));
    }


    public class ViewHolder extends BaseViewHolder {
        @BindView(R.id.conductTypeCircleView)
        CircleView conductTypeCircleView;
        @BindView(R.id.conductTypeTextView)
        TextView conductTypeTextView;
        @BindView(R.id.conductTypeDescribeTextView)
        TextView conductTypeDescribeTextView;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
