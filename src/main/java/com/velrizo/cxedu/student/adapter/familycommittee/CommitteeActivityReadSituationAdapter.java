/*
 * Shows a list of CommitteeActivityReadSituation entries, one row per entry with the parent's name
 * and the creation date as plain text. The base adapter holds mContext and mDataList.
 * onCreateViewHolder inflates the layout chosen by generalLayoutId, and the ViewHolder binds its
 * views through ButterKnife. bindData then fills those views for a given position.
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
import com.velrizo.cxedu.student.enity.familycommittee.CommitteeActivityReadSituation;

public class CommitteeActivityReadSituationAdapter extends BaseRecyclerViewAdapter<CommitteeActivityReadSituation, CommitteeActivityReadSituationAdapter.ViewHolder> {

    public CommitteeActivityReadSituationAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindData(ViewHolder holder, int position) {
        // position is used directly as an index into mDataList, so it must be a valid index of
        // that list.
        CommitteeActivityReadSituation committeeActivitySignUpSituation = mDataList.get(position);

        holder.readSituationNameTextView.setText(committeeActivitySignUpSituation.getParentName());
        // The creation date string is shown exactly as received, without the reformatting the
        // record adapter applies.
        holder.readSituationContentTextView.setText(committeeActivitySignUpSituation.getCreateDate());
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false, so parent only supplies layout params and the
        // RecyclerView attaches the row itself.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(generalLayoutId(viewType), parent, false));
    }

    @Override
    protected int generalLayoutId(int viewType) {
        return R.layout.item_read_situation;
    }

    /**
     * Its two TextView fields are filled by ButterKnife.bind in the constructor and nulled by the
     * matching view binding's unbind.
     */
    class ViewHolder extends BaseViewHolder {

        @BindView(R.id.readSituationNameTextView)
        TextView readSituationNameTextView;
        @BindView(R.id.readSituationContentTextView)
        TextView readSituationContentTextView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
