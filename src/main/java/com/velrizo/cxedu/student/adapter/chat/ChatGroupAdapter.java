/*
 * Shows a list of EMGroup entries as rows of the item_chat_group layout, one row per list element.
 * onCreateViewHolder inflates that layout and ButterKnife binds the holder's views. bindData then
 * fills the title from the group name and wires a row click to the inherited item click listener,
 * if one is set.
 */
package com.velrizo.cxedu.student.adapter.chat;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hyphenate.chat.EMGroup;
import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.base.BaseRecyclerViewAdapter;
import com.velrizo.cxedu.student.base.BaseViewHolder;

import java.util.List;

public class ChatGroupAdapter extends BaseRecyclerViewAdapter<EMGroup, ChatGroupAdapter.ViewHolder> {

    public ChatGroupAdapter(Context context, List<EMGroup> dataList) {
        super(context, dataList);
    }

    @Override
    protected void bindData(ViewHolder holder, final int position) {
        // The lambda captures the position passed to this bind, so a click reports the index as of
        // the row's last bind; a null listener makes the click a no-op.
        holder.itemView.setOnClickListener(v -> {
            if (mItemClickListener != null) {
                mItemClickListener.onItemClickListener(v, position);
            }
        });

        EMGroup group = mDataList.get(position);
        holder.chatGroupTitleTextView.setText(group.getGroupName());
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself.
        View view = mInflater.inflate(generalLayoutId(viewType), parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected int generalLayoutId(int viewType) {
        return R.layout.item_chat_group;
    }

    class ViewHolder extends BaseViewHolder {
        @BindView(R.id.chatGroupHeadImage)
        ImageView chatGroupHeadImage;
        @BindView(R.id.chatGroupTitleTextView)
        TextView chatGroupTitleTextView;

        ViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }
}
