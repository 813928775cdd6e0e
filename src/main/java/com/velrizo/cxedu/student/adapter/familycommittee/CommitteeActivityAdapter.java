/*
 * Shows CommitteeActivity entries as RecyclerView rows, all built from one item layout.
 * BaseRecyclerViewAdapter supplies mContext, mDataList and mItemClickListener. onCreateViewHolder
 * inflates the layout named by generalLayoutId, the ViewHolder constructor binds its view fields,
 * and bindData fills them for the entry at a position. Holders are reused, so bindData sets the
 * visibility of each optional view in both branches and always sets its text, which keeps nothing
 * from a previous entry on screen. Taps on the row and on the read button both go to the same item
 * click listener.
 */
package com.velrizo.cxedu.student.adapter.familycommittee;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.base.BaseRecyclerViewAdapter;
import com.velrizo.cxedu.student.base.BaseViewHolder;
import com.velrizo.cxedu.student.enity.familycommittee.CommitteeActivity;
import com.velrizo.cxedu.student.util.TimeUtils;
import com.velrizo.cxedu.student.widget.CommonTitleContentView;
import com.velrizo.cxedu.student.widget.recycler.MediaGridAddDeleteRecyclerView;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class CommitteeActivityAdapter
        extends BaseRecyclerViewAdapter<CommitteeActivity, CommitteeActivityAdapter.ViewHolder> {

    public CommitteeActivityAdapter(Context context, List<CommitteeActivity> dataList) {
        super(context, dataList);
    }

    /**
     * Fills one reused row from mDataList at position. Both click lambdas capture the position
     * given for this bind.
     */
    @Override
    protected void bindData(final ViewHolder holder, final int position) {
        CommitteeActivity committeeActivity = mDataList.get(position);

        //标题
        String title = committeeActivity.getTitle();
        if (TextUtils.isEmpty(title)) {
            holder.familyCommitteeActivityTitleTextView.setVisibility(View.GONE);
        } else {
            holder.familyCommitteeActivityTitleTextView.setVisibility(View.VISIBLE);
        }
        holder.familyCommitteeActivityTitleTextView.setText(title);

        //发送时间
        String createTime = committeeActivity.getCreateDate();
        // The creation date string is parsed with the TimeUtils.YEAR_MONTH_DAY_HOUR_MINUTE_SECONDS
        // pattern and written out again with YEAR_MONTH_DAY_HOUR_MINUTE. A new pair of formatters
        // is built on every bind. What appears for a string that does not match depends on
        // TimeUtils.string2string.
        SimpleDateFormat dateFormat = new SimpleDateFormat(TimeUtils.YEAR_MONTH_DAY_HOUR_MINUTE_SECONDS,
                Locale.getDefault());
        String createTimeLabel = TimeUtils.string2string(createTime, dateFormat,
                new SimpleDateFormat(TimeUtils.YEAR_MONTH_DAY_HOUR_MINUTE, Locale.getDefault()));
        holder.familyCommitteeActivityPublishTimeLayout.setContent(createTimeLabel);

        //发布人
        holder.familyCommitteeActivityPublisherLayout.setContent(committeeActivity.getCreateUserName());

        //内容
        String content = committeeActivity.getContent();
        if (TextUtils.isEmpty(content)) {
            holder.familyCommitteeActivityContentTextView.setVisibility(View.GONE);
        } else {
            holder.familyCommitteeActivityContentTextView.setVisibility(View.VISIBLE);
        }
        holder.familyCommitteeActivityContentTextView.setText(content);

        //图片
        List<String> urls = committeeActivity.getUrlList();
        // A null list and an empty list both hide the media grid. The list, null included, is
        // still handed to setStringData in every case.
        if (urls == null || urls.size() == 0) {
            holder.familyCommitteeActivityRecycler.setVisibility(View.GONE);
        } else {
            holder.familyCommitteeActivityRecycler.setVisibility(View.VISIBLE);
        }
        holder.familyCommitteeActivityRecycler.setStringData(urls);

        //标签
        holder.familyCommitteeActivityLabelTextView.setText(committeeActivity.getActivityTitle());
        // The label container is made visible on every bind, before the read check below, because
        // that check can only hide it. Without this reset, a container hidden for one entry would
        // stay hidden when the holder later shows another entry.
        holder.familyCommitteeActivityLabelContainer.setVisibility(View.VISIBLE);

        //已读
        if (committeeActivity.getIsReceipt() == 1 && committeeActivity.getReceiptType() == 0) {
            holder.familyCommitteeActivityReadButton.setVisibility(View.VISIBLE);
        } else {
            holder.familyCommitteeActivityReadButton.setVisibility(View.GONE);
            if (TextUtils.isEmpty(committeeActivity.getActivityTitle())) {
                holder.familyCommitteeActivityLabelContainer.setVisibility(View.GONE);
            }
        }

        // The button and the whole row report to one listener with the same position. The listener
        // can tell them apart only by the view v it receives.
        holder.familyCommitteeActivityReadButton.setOnClickListener(v -> {
            if (mItemClickListener != null) {
                mItemClickListener.onItemClickListener(v, position);
            }
        });

        holder.itemView.setOnClickListener(v -> {
            if (mItemClickListener != null) {
                mItemClickListener.onItemClickListener(v, position);
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row the parent's layout params and
        // leaves attaching it to RecyclerView.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(generalLayoutId(viewType), parent, false));
    }

    @Override
    protected int generalLayoutId(int viewType) {
        // viewType is ignored, so every row uses this one layout.
        return R.layout.item_family_committee_activity;
    }

    /**
     * The fields are package-private so the binding class in the same package can assign them
     * directly.
     */
    public class ViewHolder extends BaseViewHolder {
        @BindView(R.id.familyCommitteeActivityTitleTextView)
        TextView familyCommitteeActivityTitleTextView;
        @BindView(R.id.familyCommitteeActivityPublishTimeLayout)
        CommonTitleContentView familyCommitteeActivityPublishTimeLayout;
        @BindView(R.id.familyCommitteeActivityPublisherLayout)
        CommonTitleContentView familyCommitteeActivityPublisherLayout;
        @BindView(R.id.familyCommitteeActivityContentTextView)
        TextView familyCommitteeActivityContentTextView;
        @BindView(R.id.familyCommitteeActivityRecycler)
        MediaGridAddDeleteRecyclerView familyCommitteeActivityRecycler;
        @BindView(R.id.familyCommitteeActivityLabelTextView)
        TextView familyCommitteeActivityLabelTextView;
        @BindView(R.id.familyCommitteeActivityReadButton)
        TextView familyCommitteeActivityReadButton;
        @BindView(R.id.familyCommitteeActivityReadCountTextView)
        TextView familyCommitteeActivityReadCountTextView;
        @BindView(R.id.familyCommitteeActivityReadSituationLayout)
        LinearLayout familyCommitteeActivityReadSituationLayout;
        @BindView(R.id.familyCommitteeActivityReadParentTextView)
        TextView familyCommitteeActivityReadParentTextView;
        @BindView(R.id.familyCommitteeActivityLabelContainer)
        LinearLayout familyCommitteeActivityLabelContainer;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Finds this holder's _ViewBinding class and runs its constructor. That constructor
            // fills every field below, or throws if any view is missing from itemView.
            ButterKnife.bind(this, itemView);
        }
    }
}
