/*
 * Shows the sign-up entries of a committee activity, one row each with the parent's name and the
 * creation date. It uses the same item_read_situation layout and view ids as the read-situation
 * list. Rows are created in onCreateViewHolder and their views are bound in the ViewHolder
 * constructor. bindData then fills each row from the mDataList held by the base adapter.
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
import com.velrizo.cxedu.student.enity.familycommittee.CommitteeActivitySignUpSituation;

public class CommitteeActivitySignUpSituationAdapter extends BaseRecyclerViewAdapter<CommitteeActivitySignUpSituation, CommitteeActivitySignUpSituationAdapter.ViewHolder> {

    public CommitteeActivitySignUpSituationAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindData(ViewHolder holder, int position) {
        // position must be a valid index into mDataList. Both texts are set on every bind, so a
        // recycled row shows only this entry.
        CommitteeActivitySignUpSituation committeeActivitySignUpSituation = mDataList.get(position);

        holder.readSituationNameTextView.setText(committeeActivitySignUpSituation.getParentName());
        holder.readSituationContentTextView.setText(committeeActivitySignUpSituation.getCreateDate());
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false: parent provides the layout params, and the RecyclerView adds the
        // row itself.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(generalLayoutId(viewType), parent, false));
    }

    @Override
    protected int generalLayoutId(int viewType) {
        return R.layout.item_read_situation;
    }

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
