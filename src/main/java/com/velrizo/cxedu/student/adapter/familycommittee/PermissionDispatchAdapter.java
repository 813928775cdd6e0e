/*
 * Lists member permissions as rows with an icon, a name, remarks and a switch image. bindData
 * fills each row from the inherited data list. The switch shows the item's checked flag through
 * its selected state, and a tap on the row calls the inherited multiCheck with the row's position.
 * The title icon comes from getDrawableResByMenuKey, which maps a few menu keys to their own
 * icons. Every other key, including an empty one, ends up with the class-activity icon.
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
import com.velrizo.cxedu.student.base.BaseCheckRecyclerViewAdapter;
import com.velrizo.cxedu.student.base.BaseViewHolder;
import com.velrizo.cxedu.student.enity.familycommittee.MemberPermission;
import com.velrizo.cxedu.student.util.ViewHelper;

import java.util.List;

public class PermissionDispatchAdapter extends BaseCheckRecyclerViewAdapter<MemberPermission,
        PermissionDispatchAdapter.ViewHolder> {
    public PermissionDispatchAdapter(Context context, List<MemberPermission> dataList) {
        super(context, dataList, 1);
    }

    @Override
    protected void bindData(ViewHolder holder, int position) {
        MemberPermission memberPermission = mDataList.get(position);
        // The position captured here is the one handed to the inherited multiCheck when the row is
        // tapped.
        holder.itemView.setOnClickListener(v -> multiCheck(position));
        // Selected means checked, so the switch's drawable follows the item's flag each time the
        // row is bound.
        ViewHelper.safeSetImageViewSelected(holder.familyCommitteeMemberPermissionDispatchSwitch,
                memberPermission.isChecked());
        holder.familyCommitteeMemberPermissionDispatchTitleTextView.setText(memberPermission.getName());
        holder.familyCommitteeMemberPermissionDispatchDesTextView.setText(memberPermission.getRemarks());

        // For example, "std_mk040207" gives the mail-parent icon, an unknown key gives the default
        // from the switch, and a null or empty key gives -1.
        int drawableResId = getDrawableResByMenuKey(memberPermission.getKey());

        // Only an empty or null key reaches the else branch. It shows the same class-activity icon
        // that unknown keys already get from the switch default.
        if (drawableResId != -1) {
            holder.familyCommitteeMemberPermissionDispatchTitleImageView.setImageResource(drawableResId);
        } else {
            holder.familyCommitteeMemberPermissionDispatchTitleImageView.setImageResource(R.drawable.icon_family_committee_class_activity);
        }

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(
                LayoutInflater.from(mContext).inflate(generalLayoutId(viewType), parent, false));
    }

    /**
     * 通过menuKey 返回 资源id
     *
     * @param key MenuKey
     * @return resId 如果 key 为空则返回 -1
     */
    public int getDrawableResByMenuKey(String key) {
        // TextUtils.isEmpty is true for both null and "". Returning here keeps null out of the
        // string switch, which would throw a NullPointerException on it.
        if (TextUtils.isEmpty(key)) {
            return -1;
        }
        int resId;
        // A string switch compares with equals, so keys must match exactly, including case.
        switch (key) {
            case "std_mk040205":
                resId = R.drawable.icon_family_committee_class_activity;
                break;
            case "std_mk040207":
                resId = R.drawable.icon_mail_parent_head;
                break;
            case "std_mk040208":
                resId = R.drawable.icon_family_committee_contact_manage;
                break;
            case "std_mk040209":
                resId = R.drawable.icon_family_committee_class_activity_manage;
                break;
            // Any other non-empty key falls back to the class-activity icon, so this method
            // returns -1 only for empty input.
            default:
                resId = R.drawable.icon_family_committee_class_activity;
                break;
        }

        return resId;
    }

    @Override
    protected int generalLayoutId(int viewType) {
        // Every row uses the same layout whatever the view type.
        return R.layout.item_family_committee_permission_dispatch;
    }

    public class ViewHolder extends BaseViewHolder {
        @BindView(R.id.familyCommitteeMemberPermissionDispatchTitleImageView)
        ImageView familyCommitteeMemberPermissionDispatchTitleImageView;
        @BindView(R.id.familyCommitteeMemberPermissionDispatchTitleTextView)
        TextView familyCommitteeMemberPermissionDispatchTitleTextView;
        @BindView(R.id.familyCommitteeMemberPermissionDispatchSwitch)
        ImageView familyCommitteeMemberPermissionDispatchSwitch;
        @BindView(R.id.familyCommitteeMemberPermissionDispatchDesTextView)
        TextView familyCommitteeMemberPermissionDispatchDesTextView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
