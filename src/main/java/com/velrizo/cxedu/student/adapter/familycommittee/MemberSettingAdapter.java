/*
 * Lists family committee members with their permissions, one row per MemberWithPermission.
 * bindData shows the member name and the item's permission text. When that text is null or empty,
 * it substitutes the family_committee_person_permission_none string. It also attaches a click
 * listener that reports the row's position.
 */
package com.velrizo.cxedu.student.adapter.familycommittee;

import android.content.Context;
import android.text.TextUtils;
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
import com.velrizo.cxedu.student.enity.familycommittee.MemberWithPermission;
import com.velrizo.cxedu.student.widget.CommonTitleContentView;

import java.util.List;

public class MemberSettingAdapter extends BaseRecyclerViewAdapter<MemberWithPermission,
        MemberSettingAdapter.ViewHolder> {

    public MemberSettingAdapter(Context context, List<MemberWithPermission> list) {
        super(context, list);
    }

    @Override
    protected void bindData(ViewHolder holder, final int position) {
        MemberWithPermission memberWithPermission = mDataList.get(position);

        holder.familyCommitteeMemberSettingNameTextView.setText(memberWithPermission.getMemberName
                ());

        // Null and empty permissions both take this branch, so a member with no permissions never
        // shows a blank content area.
        if (TextUtils.isEmpty(memberWithPermission.getPermissions())) {
            holder.familyCommitteeMemberSettingPermissionLayout.setContent(mContext.getString(R
                    .string
                    .family_committee_person_permission_none));
        } else {
            // The permission text is shown exactly as the item holds it, with no splitting or
            // mapping.
            holder.familyCommitteeMemberSettingPermissionLayout.setContent(memberWithPermission
                    .getPermissions());
        }

        // The listener fires only if an item click listener is set, and it reports the position
        // this row was bound at.
        holder.itemView.setOnClickListener(v -> {
            if (mItemClickListener != null) {
                mItemClickListener.onItemClickListener(v, position);
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext)
                .inflate(generalLayoutId(viewType), parent, false));
    }

    @Override
    protected int generalLayoutId(int viewType) {
        // All view types share this layout.
        return R.layout.item_family_committee_member_setting;
    }

    /**
     * This holder is public, unlike the holders of the other adapters in this package. ButterKnife
     * fills its two fields from the ids in the row layout.
     */
    public class ViewHolder extends BaseViewHolder {

        @BindView(R.id.familyCommitteeMemberSettingNameTextView)
        TextView familyCommitteeMemberSettingNameTextView;
        @BindView(R.id.familyCommitteeMemberSettingPermissionLayout)
        CommonTitleContentView familyCommitteeMemberSettingPermissionLayout;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
