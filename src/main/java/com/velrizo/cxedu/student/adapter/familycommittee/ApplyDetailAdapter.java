/*
 * Supplies RecyclerView rows built from the item_apply_detail layout. Each row holds a timeline
 * view, five text fields and a media grid. onCreateViewHolder inflates the layout through a
 * LayoutInflater created from mContext and passes it to a ViewHolder, whose constructor binds the
 * fields with ButterKnife. getItemCount is overridden to return ten.
 */
package com.velrizo.cxedu.student.adapter.familycommittee;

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
import com.velrizo.cxedu.student.widget.recycler.MediaGridAddDeleteRecyclerView;
import com.velrizo.cxedu.student.widget.timeline.TimeLineView;

public class ApplyDetailAdapter extends BaseRecyclerViewAdapter<Object, ApplyDetailAdapter.ViewHolder> {

    /**
     * Takes no list, so the base constructor receives only the context.
     */
    public ApplyDetailAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // This adapter builds its inflater from mContext instead of using mInflater as the other
        // adapters do. attachToRoot is false so that RecyclerView adds the row.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(generalLayoutId(viewType), parent, false));
    }

    @Override
    protected void bindData(ViewHolder holder, int position) {

    }

    @Override
    protected int generalLayoutId(int index) {
        // Every index maps to the same layout.
        return R.layout.item_apply_detail;
    }

    @Override
    public int getItemCount() {
        return 10;
    }

    /**
     * Declared as an inner class, so each holder carries a reference to its adapter instance.
     */
    class ViewHolder extends BaseViewHolder {
        @BindView(R.id.leaveDetailTimeLineView)
        TimeLineView leaveDetailTimeLineView;
        @BindView(R.id.leaveDetailNameTextView)
        TextView leaveDetailNameTextView;
        @BindView(R.id.leaveDetailDateTextView)
        TextView leaveDetailDateTextView;
        @BindView(R.id.leaveDetailStatusTextView)
        TextView leaveDetailStatusTextView;
        @BindView(R.id.leaveDetailTimeLongTextView)
        TextView leaveDetailTimeLongTextView;
        @BindView(R.id.leaveDetailRemarkTextView)
        TextView leaveDetailRemarkTextView;
        @BindView(R.id.leaveDetailWrapperRecycler)
        MediaGridAddDeleteRecyclerView leaveDetailWrapperRecycler;

        ViewHolder(View itemView) {
            super(itemView);
            // Binds all seven @BindView fields from itemView, and must run before any of them is
            // read.
            ButterKnife.bind(this, itemView);
        }
    }
}
