/*
 * Shows one row per UserSimpleVosBean with its name, and reports taps on the whole row, with the
 * row's position, to the item click listener held by BaseRecyclerViewAdapter. Rows are inflated
 * from one layout, and their single TextView is bound by ButterKnife in the ViewHolder
 * constructor.
 */
package com.velrizo.cxedu.student.adapter.visit;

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
import com.velrizo.cxedu.student.enity.GradeClassesTeacherInfoWrapper;

import java.util.List;

public class VisitObjectAdapter
        extends BaseRecyclerViewAdapter<GradeClassesTeacherInfoWrapper.UserSimpleVosBean,
            VisitObjectAdapter.ViewHolder> {

    public VisitObjectAdapter(Context context,
                              List<GradeClassesTeacherInfoWrapper.UserSimpleVosBean> dataList) {
        super(context, dataList);
    }

    @Override
    protected void bindData(ViewHolder holder, int position) {
        GradeClassesTeacherInfoWrapper.UserSimpleVosBean userSimpleVosBean =
                mDataList.get(position);

        holder.visitObjectNameTextView.setText(userSimpleVosBean.getName());

        // The listener is set on every bind, replacing the one left from the holder's previous
        // item, and it captures position at bind time. Nothing happens when no listener is
        // registered.
        holder.itemView.setOnClickListener(view -> {
            if (mItemClickListener != null) {
                mItemClickListener.onItemClickListener(view, position);
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // generalLayoutId ignores the view type, so all rows share item_visit_object. attachToRoot
        // is false because the RecyclerView attaches the row.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(generalLayoutId(i),
                viewGroup, false));
    }

    @Override
    protected int generalLayoutId(int viewType) {
        return R.layout.item_visit_object;
    }

    public class ViewHolder extends BaseViewHolder {

        @BindView(R.id.visitObjectNameTextView)
        TextView visitObjectNameTextView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
