package com.velrizo.cxedu.student.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.utils.EaseUserUtils;
import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.manager.IMManager;
import com.velrizo.cxedu.student.util.GlideUtils;
import com.velrizo.cxedu.student.util.TimeUtils;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class HomeSchoolLinkListAdapter extends CommonNoticeListAdapter<EMConversation> {
    
    public HomeSchoolLinkListAdapter(Context context, List<EMConversation> list) {
        super(context, list);
    }

    @Override
    protected void bindData(ViewHolder holder, int position) {
        super.bindData(holder, position);

        int unReadCount;
        EaseUser userInfo;

        EMConversation emConversation = mDataList.get(position);
        unReadCount = emConversation.getUnreadMsgCount();
        unReadCount = unReadCount > 99 ? 99 : unReadCount;

        holder.homeNoticeCount.setText(String.valueOf(unReadCount));
        holder.homeNoticeCount.setVisibility(unReadCount == 0 ? View.INVISIBLE : View.VISIBLE);

        EMMessage lastMsg = emConversation.getLastMessage();

        if (emConversation.getType() == EMConversation.EMConversationType.GroupChat) {

            EMGroup group = EMClient.getInstance().groupManager().getGroup(emConversation.conversationId());
            holder.homeNoticeTitle.setText(group.getGroupName());
            Glide.with(mContext).load(R.drawable.icon_chat_group).into(holder.homeNoticeImage);
        } else if (emConversation.getType() == EMConversation.EMConversationType.Chat) {

            userInfo = EaseUserUtils.getUserInfo(lastMsg.getUserName());
            if (userInfo != null) {
                if (IMManager.getInstance().isUserNickInit(userInfo)) {
                    holder.homeNoticeTitle.setText(userInfo.getNickname());
                } else {
                    holder.homeNoticeTitle.setText(R.string.notice_loading);
                }
                setHeadImage(userInfo.getAvatar(), holder.homeNoticeImage);
            }
        }

        holder.homeNoticeContent.setText(EaseCommonUtils.getMessageDigest(lastMsg, mContext));
        holder.homeNoticeTime.setText(TimeUtils.millis2String(lastMsg.getMsgTime(), new SimpleDateFormat(TimeUtils.YEAR_MONTH_DAY, Locale.getDefault())));

        holder.itemView.setOnLongClickListener(v -> {
            holder.itemView.setPressed(true);
            if (mItemLongClickListener != null) {
                mItemLongClickListener.onLongItemClickListener(holder.homeNoticeContent, position);
            }
            return true;
        });
    }

    /**
     * 设置头像
     */
    public void setHeadImage(String avatar, ImageView imageView) {
        if (!TextUtils.isEmpty(avatar)) {
            try {
                int avatarResource = Integer.parseInt(avatar);
                GlideUtils.loadCornerImageWithDefault(mContext, imageView, avatarResource, 6, R.drawable.icon_personal_default);
            } catch (Exception ignore) {
                GlideUtils.loadCornerImageWithDefault(mContext, imageView, avatar, 6, R.drawable.icon_personal_default);
            }
        } else {
            Glide.with(mContext).load(R.drawable.icon_personal_default).into(imageView);
        }

    }
}
