/*
 * Lists chat group members, one EaseUser per row, in the item_chat_member layout. bindData picks
 * each row's label through IMManager. It shows a loading text until the user's nickname is ready,
 * then the nickname, formatted through a string resource when the user is the group's owner or an
 * admin. The avatar goes through GlideUtils with a default icon.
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
import com.velrizo.cxedu.student.manager.IMManager;
import com.velrizo.cxedu.student.util.GlideUtils;

import java.util.List;

public class ChatMemberAdapter extends BaseRecyclerViewAdapter<EaseUser, ChatMemberAdapter.ViewHolder> {

    /**
     * The group that the owner and admin checks run against; only the three-argument constructor
     * sets it, so it stays null with the one-argument one.
     */
    private EMGroup mGroup;

    public ChatMemberAdapter(Context context) {
        super(context);
    }

    public ChatMemberAdapter(Context context,
                             List<EaseUser> dataList,
                             EMGroup group) {
        super(context, dataList);
        mGroup = group;
    }

    @Override
    protected void bindData(ViewHolder holder, final int position) {
        // Captures the bind-time position; clicks do nothing while no listener is set.
        holder.itemView.setOnClickListener(v -> {
            if (mItemClickListener != null) {
                mItemClickListener.onItemClickListener(v, position);
            }
        });

        EaseUser user = mDataList.get(position);
        if (IMManager.getInstance().isUserNickInit(user)) {
            // Owner is checked before admin, so a user who passes both checks gets the owner
            // label.
            if (IMManager.getInstance().isOwner(user.getUsername(), mGroup)) {
                // The nickname is passed as the format argument of the chat_group_holder string.
                holder.chatMemberNameTextView.setText(
                    mContext.getString(R.string.chat_group_holder, user.getNickname()));
            } else if (IMManager.getInstance().isAdmin(user.getUsername(), mGroup)) {
                holder.chatMemberNameTextView.setText(
                    mContext.getString(R.string.chat_group_manager, user.getNickname()));
            } else {
                holder.chatMemberNameTextView.setText(user.getNickname());
            }
        } else {
            // setText with a resource id shows the loading string until a later bind finds the
            // nickname ready.
            holder.chatMemberNameTextView.setText(R.string.notice_loading);
        }

        GlideUtils.loadCornerImageWithDefault(
            mContext,
            holder.chatMemberImage,
            user.getAvatar(),
            6,
            R.drawable.icon_personal_default);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(generalLayoutId(viewType), parent, false);
        return new ViewHolder(view);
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

    @Override
    protected int generalLayoutId(int viewType) {
        return R.layout.item_chat_member;
    }
}
