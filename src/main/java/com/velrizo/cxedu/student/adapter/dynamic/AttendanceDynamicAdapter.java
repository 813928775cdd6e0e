/*
 * Backs a list of attendance messages, with one row per `CmdMessage` in the list passed in at
 * construction. Binding only attaches a click listener to the row's "see detail" layout, which
 * reports the whole row and its position to the shared item listener. No text is set here, so the
 * row shows what its layout defines. Rows share one layout, whose views are bound by ButterKnife
 * in the holder.
 */
package com.velrizo.cxedu.student.adapter.dynamic;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.base.BaseRecyclerViewAdapter;
import com.velrizo.cxedu.student.base.BaseViewHolder;
import com.velrizo.cxedu.student.enity.cmd.CmdMessage;
import com.velrizo.cxedu.student.widget.CommonTitleContentView;

import java.util.List;

public class AttendanceDynamicAdapter extends
        BaseRecyclerViewAdapter<CmdMessage, AttendanceDynamicAdapter.ViewHolder> {

    /**
     * The list is handed to the base adapter, which keeps it as `mDataList`.
     */
    public AttendanceDynamicAdapter(Context context, List<CmdMessage> list) {
        super(context, list);
    }

    @Override
    protected void bindData(ViewHolder holder, int position) {
        // Only the detail layout is clickable, not the whole row. The listener reports
        // `holder.itemView` rather than the tapped view, and it uses the position captured when
        // the row was bound. A missing item listener turns the tap into nothing.
        holder.oneCardDynamicSeeDetailLayout.setOnClickListener(v -> {
            if (mItemClickListener != null)
                mItemClickListener.onItemClickListener(holder.itemView, position);
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(generalLayoutId(viewType),
                parent, false));
    }

    class ViewHolder extends BaseViewHolder {
        @BindView(R.id.dynamicTimeTextView)
        TextView dynamicTimeTextView;
        @BindView(R.id.detailImage)
        ImageView detailImage;
        @BindView(R.id.detailTitleTextView)
        TextView detailTitleTextView;
        @BindView(R.id.detailNameTextView)
        TextView detailNameTextView;
        @BindView(R.id.attendanceDynamicNameTextView)
        CommonTitleContentView attendanceDynamicNameTextView;
        @BindView(R.id.attendanceDynamicGradeTextView)
        CommonTitleContentView attendanceDynamicGradeTextView;
        @BindView(R.id.attendanceDynamicTimeTextView)
        CommonTitleContentView attendanceDynamicTimeTextView;
        @BindView(R.id.attendanceDynamicStatusTextView)
        CommonTitleContentView attendanceDynamicStatusTextView;
        @BindView(R.id.oneCardDynamicSeeDetailLayout)
        RelativeLayout oneCardDynamicSeeDetailLayout;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * The view type is ignored; every row inflates the attendance layout.
     */
    @Override
    protected int generalLayoutId(int viewType) {
        return R.layout.item_attendance_dynamic;
    }
}
