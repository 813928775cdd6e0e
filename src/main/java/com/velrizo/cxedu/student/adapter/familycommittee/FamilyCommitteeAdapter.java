/*
 * Shows the family committee's function menu as rows of an icon and a name. bindData takes the
 * FamilyCommitteeFunction at the row's position and shows its name. It turns the function's key
 * into a drawable through getDrawableResByMenuKey, falling back to the fund management icon when
 * the key yields no match. Every row uses the same layout and a click listener that reports its
 * bound position.
 */
package com.velrizo.cxedu.student.adapter.familycommittee;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.base.BaseRecyclerViewAdapter;
import com.velrizo.cxedu.student.base.BaseViewHolder;
import com.velrizo.cxedu.student.enity.familycommittee.FamilyCommitteeFunction;

public class FamilyCommitteeAdapter extends BaseRecyclerViewAdapter<FamilyCommitteeFunction,
        FamilyCommitteeAdapter.ViewHolder> {

    /**
     * Only the context is passed up; no data list is given at construction, unlike the other
     * adapters in this package.
     */
    public FamilyCommitteeAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindData(ViewHolder holder, final int position) {
        FamilyCommitteeFunction familyCommitteeFunction = mDataList.get(position);

        holder.itemView.setOnClickListener(v -> {
            if (mItemClickListener != null) {
                mItemClickListener.onItemClickListener(v, position);
            }
        });

        // A result of -1 means no icon is known for this key, for example an empty key or
        // "std_mk040299". Such rows get the fund management icon instead.
        int imageResId = getDrawableResByMenuKey(familyCommitteeFunction.getKey());
        if (imageResId == -1) {
            holder.familyCommitteeImage.setImageResource(R.drawable
                    .icon_family_committee_fund_manage);
        } else {
            holder.familyCommitteeImage.setImageResource(imageResId);
        }

        holder.familyCommitteeTitleTextView.setText(familyCommitteeFunction.getName());
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext)
                .inflate(generalLayoutId(viewType), parent, false));
    }

    /**
     * Maps a menu key to its icon drawable by exact, case-sensitive string match, so
     * "std_mk040203" returns the reimbursement icon. A null, empty or unlisted key returns -1, and
     * callers must check for -1 before using the value as a resource id.
     */
    public int getDrawableResByMenuKey(String menuKey) {
        // TextUtils.isEmpty also returns true for null. Null has to be kept out here, because a
        // switch on a null String throws NullPointerException.
        if (TextUtils.isEmpty(menuKey)) {
            return -1;
        } else {
            switch (menuKey) {
                case "std_mk040201":
                    //基金管理
                    return R.drawable
                            .icon_family_committee_fund_manage;
                case "std_mk040202":
                    //费用审批
                    return R.drawable
                            .icon_family_committee_cost_approval;
                case "std_mk040203":
                    //费用报销
                    return R.drawable
                            .icon_family_committee_cost_reimbursement;
                case "std_mk040204":
                    //费用收支明细
                    return R.drawable
                            .icon_family_committee_cost_list_detail;
                case "std_mk040205":
                    //班级活动申报
                    return R.drawable
                            .icon_family_committee_class_activity;
                case "std_mk040206":
                    //班级活动投票
                    return R.drawable
                            .icon_family_committee_class_vote;
                case "std_mk040207":
                    //家委会通讯录
                    return R.drawable
                            .icon_mail_parent_head;
                case "std_mk040208":
                    //通讯录管理
                    return R.drawable
                            .icon_family_committee_contact_manage;
                case "std_mk040209":
                    //班级活动管理
                    return R.drawable
                            .icon_family_committee_class_activity_manage;
                // Unlisted keys land here and share the -1 result with empty keys.
                default:
                    return -1;
            }
        }
    }

    @Override
    protected int generalLayoutId(int viewType) {
        // One layout serves every view type.
        return R.layout.item_family_committee;
    }

    /**
     * The field names match ids in item_family_committee and are filled by ButterKnife.bind in the
     * constructor.
     */
    class ViewHolder extends BaseViewHolder {
        @BindView(R.id.familyCommitteeImage)
        ImageView familyCommitteeImage;
        @BindView(R.id.familyCommitteeTitleTextView)
        TextView familyCommitteeTitleTextView;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
