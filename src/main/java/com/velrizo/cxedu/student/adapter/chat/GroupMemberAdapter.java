/*
 * Supplies the rows of a group member list, where each ChatMemberCheckWrapper's EaseUser becomes
 * one row with a rounded avatar and a name line. Through IMManager, the name line is labelled as
 * owner or admin of the group held in mGroup, or shows a loading text while the user's nickname is
 * not yet ready. Row clicks are passed, with their position, to the item click listener inherited
 * from BaseRecyclerViewAdapter.
 */
package com.velrizo.cxedu.student.adapter.chat;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hyphenate.chat.EMGroup;
import com.hyphenate.easeui.domain.EaseUser;
import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.base.BaseRecyclerViewAdapter;
import com.velrizo.cxedu.student.base.BaseViewHolder;
import com.velrizo.cxedu.student.enity.ChatMemberCheckWrapper;
import com.velrizo.cxedu.student.manager.IMManager;
import com.velrizo.cxedu.student.util.GlideUtils;

import java.util.List;

public class GroupMemberAdapter
        extends BaseRecyclerViewAdapter<ChatMemberCheckWrapper, GroupMemberAdapter.ViewHolder> {
    /**
     * This is the group used for the owner and admin checks. It stays null when the context-only
     * constructor is used.
     */
    private EMGroup mGroup;

    public GroupMemberAdapter(Context context) {
        super(context);
    }

    public GroupMemberAdapter(Context context, List<ChatMemberCheckWrapper> dataList, EMGroup group) {
        super(context, dataList);
        mGroup = group;
    }

    @Override
    protected void bindData(ViewHolder holder, final int position) {
        // The listener keeps the position given at bind time. mItemClickListener is read when the
        // click happens, so a listener set after binding still receives clicks.
        holder.itemView.setOnClickListener(view -> {
            if (mItemClickListener != null) {
                mItemClickListener.onItemClickListener(view, position);
            }
        });

        EaseUser user = mDataList.get(position).getEaseUser();

        // When the user is null, the row's text and image are left as they were.
        if (null != user) {
            if (IMManager.getInstance().isUserNickInit(user)) {
                // Owner is checked before admin, so a user who passes both checks gets the owner
                // label.
                if (IMManager.getInstance().isOwner(user.getUsername(), mGroup)) {
                    holder.chatMemberNameTextView.setText(mContext.getString(R.string.chat_group_holder, user.getNickname()));
                } else if (IMManager.getInstance().isAdmin(user.getUsername(), mGroup)) {
                    holder.chatMemberNameTextView.setText(mContext.getString(R.string.chat_group_manager, user.getNickname()));
                } else {
                    holder.chatMemberNameTextView.setText(user.getNickname());
                }
            } else {
                holder.chatMemberNameTextView.setText(R.string.notice_loading);
            }
            // The avatar loads whether or not the nickname is ready, and falls back to the default
            // personal icon. 6 is passed as the corner value.
            GlideUtils.loadCornerImageWithDefault(mContext, holder.chatMemberImage, user.getAvatar(), 6, R.drawable.icon_personal_default);
        }

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(generalLayoutId(viewType), parent, false));
    }

    @Override
    protected int generalLayoutId(int viewType) {
        return R.layout.item_chat_member;
    }

    class ViewHolder extends BaseViewHolder {

        @BindView(R.id.chatMemberImage)
        ImageView chatMemberImage;
        @BindView(R.id.chatMemberNameTextView)
        TextView chatMemberNameTextView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }
}
