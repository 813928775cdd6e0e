/*
 * Shows family-committee candidates as rows with a name and a check mark, and lets the user toggle
 * the ones who are not yet members. bindData draws each row from the inherited data list and
 * routes taps to multiCheck. multiCheck flips the item's checked flag, tells the registered
 * listener the position, and redraws the whole list so each check mark follows its flag.
 */
package com.velrizo.cxedu.student.adapter.familycommittee;

import android.content.Context;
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
import com.velrizo.cxedu.student.enity.familycommittee.MemberAndNormalPerson;
import com.velrizo.cxedu.student.util.ViewHelper;

import java.util.List;

/**
 * 亲友会成员过去普通人
 */

public class MemberWithNormalAdapter
        extends BaseRecyclerViewAdapter<MemberAndNormalPerson, MemberWithNormalAdapter.ViewHolder> {

    /**
     * Optional. When it is null, taps still toggle the flag but nobody is told.
     */
    private OnCheckedChangeListener mOnCheckedChangeListener;

    /**
     * Both callbacks receive the adapter position after the item's flag has already been flipped.
     */
    public interface OnCheckedChangeListener {
        void onChecked(int position);

        void onUnChecked(int position);
    }

    public MemberWithNormalAdapter(Context context, List<MemberAndNormalPerson> dataList) {
        super(context, dataList);

    }

    @Override
    protected void bindData(ViewHolder holder, int position) {
        MemberAndNormalPerson data = mDataList.get(position);

        // type = 1 为已经是成员
        if (data.getType() == 1) {
            // Type 1 rows are disabled and get a fixed disabled icon with no selected state, so
            // their check mark never reflects isChecked.
            holder.itemView.setEnabled(false);
            holder.familyCommitteeMemberWithNormalHookImageView.setImageResource(R.drawable.icon_hook_enable_false);
        } else {
            holder.itemView.setEnabled(true);
            holder.familyCommitteeMemberWithNormalHookImageView.setImageResource(R.drawable.icon_hook_check_selector);
            // The selector drawable set just above shows its checked look from the view's selected
            // state, so this call must come after setImageResource.
            ViewHelper.safeSetImageViewSelected(holder.familyCommitteeMemberWithNormalHookImageView, data.isChecked());
        }

        // The position captured at bind time is the one multiCheck toggles.
        holder.itemView.setOnClickListener(v -> multiCheck(position));

        holder.familyCommitteeMemberWithNormalTextView.setText(data.getParentName());

    }

    protected void multiCheck(int position) {
        // With no list there is nothing to toggle.
        if (mDataList == null)  return;

        MemberAndNormalPerson mapData = mDataList.get(position);
        // For example, an unchecked item becomes checked and onChecked fires; tapping it again
        // makes it unchecked and fires onUnChecked.
        mapData.setChecked(! mapData.isChecked());

        if (mapData.isChecked()) {
            if (mOnCheckedChangeListener != null) {
                mOnCheckedChangeListener.onChecked(position);
            }
        } else {
            if (mOnCheckedChangeListener != null) {
                mOnCheckedChangeListener.onUnChecked(position);
            }
        }

        // Rebinds every row rather than just the tapped one.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(generalLayoutId(viewType), parent, false));
    }

    public void setOnCheckedChangedListener(OnCheckedChangeListener onCheckedChangeListener) {
        mOnCheckedChangeListener = onCheckedChangeListener;
    }

    @Override
    protected int generalLayoutId(int viewType) {
        return R.layout.item_family_committee_member_with_normal_person;
    }



    public class ViewHolder extends BaseViewHolder {
        @BindView(R.id.familyCommitteeMemberWithNormalTextView)
        TextView familyCommitteeMemberWithNormalTextView;
        @BindView(R.id.familyCommitteeMemberWithNormalHookImageView)
        ImageView familyCommitteeMemberWithNormalHookImageView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
