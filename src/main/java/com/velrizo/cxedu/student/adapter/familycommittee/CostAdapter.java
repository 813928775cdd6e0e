/*
 * Shows cost applications as list rows, each with a title line holding the applicant's name, the
 * amount with a money suffix, the reason, the job title and a colored status label.
 * onCreateViewHolder inflates one fixed layout into a ViewHolder whose fields ButterKnife fills.
 * bindData then writes the CostApply at the row's position into those fields. The isApproval flag,
 * set through setApproval, changes only the wording of the status-0 label.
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
import com.velrizo.cxedu.student.enity.familycommittee.CostApply;
import com.velrizo.cxedu.student.util.ResourceHelper;
import com.velrizo.cxedu.student.widget.CommonTitleContentView;

import java.util.List;

public class CostAdapter extends BaseRecyclerViewAdapter<CostApply,
        CostAdapter.ViewHolder> {

    /**
     * 是否是审批列表
     */
    private boolean isApproval = false;

    public CostAdapter(Context context, List<CostApply> list) {
        super(context, list);
    }

    @Override
    protected void bindData(final ViewHolder holder, final int position) {
        // The listener reports the position captured when this row was bound. It does nothing when
        // no item click listener has been set.
        holder.itemView.setOnClickListener(v -> {
            if (mItemClickListener != null) {
                mItemClickListener.onItemClickListener(v, position);
            }
        });

        CostApply costApply = mDataList.get(position);

        // The applicant name is passed as the format argument of the
        // family_committee_cost_reimburse_person_title string.
        holder.costApprovalTitleTextView.setText(mContext
                .getResources()
                .getString(R.string.family_committee_cost_reimburse_person_title,
                        costApply.getApplyUserName()));
        // The amount's string form is joined directly to the suffix string, with no number
        // formatting or rounding applied here.
        holder.costApprovalAmountLayout.setContent(costApply.getMoney() +
                ResourceHelper.getString(mContext, R.string.suffix_money));
        holder.costApprovalReasonLayout.setContent(costApply.getReason());
        holder.costApprovalTypeLayout.setContent(costApply.getJobTitle());
        // Each case sets color, background and text together, so a recycled holder never mixes the
        // look of two statuses. Any other status value skips all three and leaves whatever the
        // holder showed before.
        switch (costApply.getStatus()) {
            case 0:
                holder.costApprovalStatusTextView.setTextColor(ResourceHelper
                        .getColor(mContext, R.color.label_color_yellow));
                holder.costApprovalStatusTextView
                        .setBackgroundResource(R.drawable.icon_bg_label_yellow);
                // The status-0 wording depends on the list. With isApproval true the row reads as
                // waiting for approval, otherwise as waiting for reimbursement.
                holder.costApprovalStatusTextView.setText(isApproval ?
                        R.string.tab_wating_approval :
                        R.string.tab_wating_reimburse);
                break;
            case 1:
                holder.costApprovalStatusTextView
                        .setTextColor(ResourceHelper.getColor(mContext,
                                R.color.label_color_primary));
                holder.costApprovalStatusTextView
                        .setBackgroundResource(R.drawable.icon_bg_label_green);
                holder.costApprovalStatusTextView.setText(R.string.tab_adpot);
                break;
            case 2:
                holder.costApprovalStatusTextView
                        .setTextColor(ResourceHelper.getColor(mContext,
                                R.color.label_color_red));
                holder.costApprovalStatusTextView
                        .setBackgroundResource(R.drawable.icon_bg_label_red);
                holder.costApprovalStatusTextView.setText(R.string.tab_not_adopt);
                break;
            default:
                break;
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false gives the row the parent's layout
        // params while leaving attachment to the RecyclerView.
        return new ViewHolder(LayoutInflater.from(mContext)
                .inflate(generalLayoutId(viewType), parent, false));
    }

    /**
     * The field names must match ids in item_family_committee_cost, since ButterKnife.bind fills
     * them from that layout.
     */
    class ViewHolder extends BaseViewHolder {
        @BindView(R.id.costApprovalTitleTextView)
        TextView costApprovalTitleTextView;
        @BindView(R.id.costApprovalStatusTextView)
        TextView costApprovalStatusTextView;
        @BindView(R.id.costApprovalTypeLayout)
        CommonTitleContentView costApprovalTypeLayout;
        @BindView(R.id.costApprovalReasonLayout)
        CommonTitleContentView costApprovalReasonLayout;
        @BindView(R.id.costApprovalAmountLayout)
        CommonTitleContentView costApprovalAmountLayout;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public boolean isApproval() {
        return isApproval;
    }

    /**
     * The setter does not notify the adapter. Call it before rows are bound, or refresh the list
     * afterwards, for the status wording to follow.
     */
    public void setApproval(boolean approval) {
        isApproval = approval;
    }

    @Override
    protected int generalLayoutId(int viewType) {
        // Every view type maps to this one layout, so viewType is ignored.
        return R.layout.item_family_committee_cost;
    }
}
