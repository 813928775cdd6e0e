/*
 * Lists class votes, showing each one's title, description, publisher, a status label and an
 * unread marker. bindData fills each row from its ClassVote and maps the status code to a label.
 * It also asks IMManager whether the vote's command message under a fixed key has been read, and
 * shows the marker if not. Tapping a row marks that message read when the marker is visible, then
 * forwards the click to the item click listener.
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
import com.velrizo.cxedu.student.enity.familycommittee.ClassVote;
import com.velrizo.cxedu.student.manager.IMManager;
import com.velrizo.cxedu.student.widget.CommonTitleContentView;

import java.util.List;

public class ClassVoteAdapter extends BaseRecyclerViewAdapter<ClassVote, ClassVoteAdapter.ViewHolder> {
    public ClassVoteAdapter(Context context, List<ClassVote> dataList) {
        super(context, dataList);
    }

    public ClassVoteAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindData(ViewHolder viewHolder, int position) {
        ClassVote vote = mDataList.get(position);
        viewHolder.classVoteTitleTextView.setText(vote.getTitle());
        viewHolder.classVoteContentTextView.setText(vote.getDescribe());
        viewHolder.classVotePublisherLayout.setContent(vote.getPublisherUserName());

        // Codes 0, 1 and 2 map to not started, in progress and ended. Any other code leaves the
        // text and background from this holder's previous bind, since recycled rows are not reset
        // here.
        int status = vote.getStatus();
        switch (status) {
            case 0:
                viewHolder.classVoteStatusTextView.setText(R.string.tab_not_started);
                viewHolder.classVoteStatusTextView.setBackgroundResource(R.drawable.bg_status_color_primary);
                break;
            case 1:
                viewHolder.classVoteStatusTextView.setText(R.string.tab_in_progress);
                viewHolder.classVoteStatusTextView.setBackgroundResource(R.drawable.bg_status_color_primary);
                break;
            case 2:
                viewHolder.classVoteStatusTextView.setText(R.string.tab_end);
                viewHolder.classVoteStatusTextView.setBackgroundResource(R.drawable.bg_status_color_primary);
                break;
            default:
                break;
        }

        // Replaced at every bind so the lambda captures this row's vote and position.
        viewHolder.itemView.setOnClickListener(view -> {
            // Only a visible marker triggers the read call, so tapping an already-read vote sends
            // nothing. The marker itself is not hidden here; it changes only at the next bind.
            if (viewHolder.commonCmdNoticeStatusImageView.getVisibility() == View.VISIBLE) {
                IMManager.getInstance().doSingleReadCmdMessage("std_mk0402", vote.getId());
            }
            if (mItemClickListener != null) {
                mItemClickListener.onItemClickListener(view, position);
            }
        });
        // INVISIBLE rather than GONE keeps the marker's space, so the row layout is the same
        // whether the vote is read or unread.
        if (IMManager.getInstance().getCmdMessageIsRead("std_mk0402", vote.getId())) {
            viewHolder.commonCmdNoticeStatusImageView.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.commonCmdNoticeStatusImageView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected int generalLayoutId(int viewType) {
        return R.layout.item_family_committee_class_vote;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(generalLayoutId(viewType), parent, false));
    }

    class ViewHolder extends BaseViewHolder {
        @BindView(R.id.classVoteTitleTextView)
        TextView classVoteTitleTextView;
        @BindView(R.id.classVoteStatusTextView)
        TextView classVoteStatusTextView;
        @BindView(R.id.classVoteContentTextView)
        TextView classVoteContentTextView;
        @BindView(R.id.classVotePublisherLayout)
        CommonTitleContentView classVotePublisherLayout;
        @BindView(R.id.commonCmdNoticeStatusImageView)
        ImageView commonCmdNoticeStatusImageView;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
