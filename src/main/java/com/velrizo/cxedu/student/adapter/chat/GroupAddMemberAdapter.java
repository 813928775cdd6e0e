/*
 * Shows candidates for a chat group as checkable rows and tracks which positions are checked.
 * Clicking a member not yet added runs multiCheck. It flips the wrapper's checked flag, records or
 * drops its position in mCurrentIndexes, tells the OnCheckedChangeListener, and rebinds every row.
 * getCurrentIndexes and getCurrentData read that record back, the latter as user ids in ascending
 * position order.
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

import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.base.BaseRecyclerViewAdapter;
import com.velrizo.cxedu.student.base.BaseViewHolder;
import com.velrizo.cxedu.student.enity.ChatMemberCheckWrapper;
import com.velrizo.cxedu.student.enity.MailInfo;
import com.velrizo.cxedu.student.util.GlideUtils;
import com.velrizo.cxedu.student.util.ViewHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GroupAddMemberAdapter
        extends BaseRecyclerViewAdapter<ChatMemberCheckWrapper, GroupAddMemberAdapter.ViewHolder> {

    /**
     * Positions of checked rows, in click order until getCurrentIndexes sorts them; created only
     * by the two-argument constructor.
     */
    private List<Integer> mCurrentIndexes;

    private OnCheckedChangeListener mOnCheckedChangeListener;

    public GroupAddMemberAdapter(Context context) {
        super(context);
    }

    public GroupAddMemberAdapter(Context context, List<ChatMemberCheckWrapper> dataList) {
        super(context, dataList);
        mCurrentIndexes = new ArrayList<>();
    }

    @Override
    protected void bindData(ViewHolder holder, final int position) {
        ChatMemberCheckWrapper wrapper = mDataList.get(position);
        MailInfo mailInfo = wrapper.getMailInfo();
        // The hook view's selected state is refreshed from the wrapper on each bind, so recycled
        // rows show their own item's state.
        ViewHelper.safeSetImageViewSelected(holder.chatGroupAddHookImage, wrapper.isChecked());

        holder.chatGroupAddNameTextView.setText(mailInfo.getUserName());
        GlideUtils.loadCornerImageWithDefault(
            mContext,
            holder.chatGroupAddImage,
                    mailInfo.getHeaderImage(),
            6,
            R.drawable.icon_personal_default);

        // Rows already in the group get the disabled hook icon, and this bind clears their click
        // listener.
        if (!wrapper.isAdded()) {
            holder.chatGroupAddHookImage.setImageResource(R.drawable.icon_hook_selector);

            holder.itemView.setOnClickListener(v -> {
                // Toggling happens before the item click listener runs, so that listener sees the
                // new checked state.
                multiCheck(position);

                if (mItemClickListener != null) {
                    mItemClickListener.onItemClickListener(v, position);
                }
            });
        } else {
            holder.chatGroupAddHookImage.setImageResource(R.drawable.icon_hook_enable_false);
            holder.itemView.setOnClickListener(null);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(generalLayoutId(viewType), parent, false);
        return new ViewHolder(view);
    }

    private void multiCheck(int position) {
        if (mDataList == null) {
            return;
        }

        // The flag is flipped first and the branch reads the new value: an unchecked row becomes
        // checked and its position is appended, a checked one becomes unchecked and its position
        // is removed.
        ChatMemberCheckWrapper wrapper = mDataList.get(position);
        wrapper.setChecked(!wrapper.isChecked());

        if (wrapper.isChecked()) {
            mCurrentIndexes.add(position);
            if (mOnCheckedChangeListener != null) {
                mOnCheckedChangeListener.onChecked(position);
            }
        } else {
            removeIndex(position);
            if (mOnCheckedChangeListener != null) {
                mOnCheckedChangeListener.onUnChecked(position);
            }
        }
        // Rebinds all rows so the hook image picks up the new selected state.
        notifyDataSetChanged();
    }

    public List<Integer> getCurrentIndexes(boolean asc) {
        // Sorts the adapter's own list in place and returns it rather than a copy, so callers
        // share the live state; e.g. [4, 1, 3] becomes [1, 3, 4] when asc is true and [4, 3, 1]
        // when false.
        Collections.sort(mCurrentIndexes, (a, b) -> {
            if (asc) {
                return Integer.compare(a, b);
            }
            return Integer.compare(b, a);
        });
        return mCurrentIndexes;
    }

    public List<String> getCurrentData() {
        // Ascending order makes the ids follow row order; e.g. checked positions 5 and 2 give the
        // ids of rows 2 then 5.
        List<Integer> positions = getCurrentIndexes(true);
        List<String> addMembersList = new ArrayList<>();
        for (int i = 0; i < positions.size(); i ++) {
            addMembersList.add(mDataList.get(positions.get(i)).getMailInfo().getUserId());
        }
        return addMembersList;
    }

    public void removeIndex(int index) {
        for (int i = 0; i < mCurrentIndexes.size(); i++) {
            // The Integer is unboxed because index is an int, so values are compared; remove(i)
            // takes list slot i, not the value, and only the first match is removed.
            if (mCurrentIndexes.get(i) == index) {
                mCurrentIndexes.remove(i);
                break;
            }
        }
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener onCheckedChangeListener) {
        mOnCheckedChangeListener = onCheckedChangeListener;
    }

    @Override
    protected int generalLayoutId(int viewType) {
        return R.layout.item_chat_group_add_member;
    }

    @Override
    public long getItemId(int position) {
        // Item ids are the row positions themselves.
        return position;
    }

    class ViewHolder extends BaseViewHolder {
        @BindView(R.id.chatGroupAddHookImage)
        ImageView chatGroupAddHookImage;
        @BindView(R.id.chatGroupAddImage)
        ImageView chatGroupAddImage;
        @BindView(R.id.chatGroupAddNameTextView)
        TextView chatGroupAddNameTextView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * onChecked runs after a position is recorded and onUnChecked after it is removed, both before
     * the rows are rebound.
     */
    public interface OnCheckedChangeListener {
        void onChecked(int position);
        void onUnChecked(int position);
    }
}
