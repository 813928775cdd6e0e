/*
 * Fills rows of item_chat_forbidden_member from a list of EaseUser entries. onCreateViewHolder
 * inflates the layout and ButterKnife binds the holder, then bindData sets the name text, avatar
 * and row click for each position.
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

import com.hyphenate.easeui.domain.EaseUser;
import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.base.BaseRecyclerViewAdapter;
import com.velrizo.cxedu.student.base.BaseViewHolder;
import com.velrizo.cxedu.student.manager.IMManager;
import com.velrizo.cxedu.student.util.GlideUtils;

import java.util.List;

/**
 * One row per EaseUser: nickname (or the loading text until it is known), avatar, and the click.
 */
public class GroupForbiddenListAdapter extends BaseRecyclerViewAdapter<EaseUser, GroupForbiddenListAdapter.ViewHolder> {
    public GroupForbiddenListAdapter(Context context, List<EaseUser> dataList) {
        super(context, dataList);
    }

    @Override
    protected void bindData(ViewHolder holder, int position) {
        // The click reports the position handed to this bind and does nothing while the inherited
        // listener is null.
        holder.itemView.setOnClickListener(v -> {
            if (mItemClickListener != null) {
                mItemClickListener.onItemClickListener(v, position);
            }
        });
        EaseUser user = mDataList.get(position);
        // IMManager decides whether the nickname is ready; until it is, the row shows the
        // notice_loading string, and a later bind replaces it.
        holder.chatForbiddenTextView.setText(IMManager.getInstance().isUserNickInit(user)
                ? user.getNickname() : mContext.getString(R.string.notice_loading));
        // Passes the avatar, 6 and the default personal icon to
        // GlideUtils.loadCornerImageWithDefault, the same call the member adapters make.
        GlideUtils.loadCornerImageWithDefault(mContext, holder.chatForbiddenImage, user.getAvatar(), 6,
                R.drawable.icon_personal_default);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false so the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(mContext).inflate(generalLayoutId(viewType), parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected int generalLayoutId(int viewType) {
        return R.layout.item_chat_forbidden_member;
    }

    class ViewHolder extends BaseViewHolder {
        @BindView(R.id.chatForbiddenImage)
        ImageView chatForbiddenImage;
        @BindView(R.id.chatForbiddenTextView)
        TextView chatForbiddenTextView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
