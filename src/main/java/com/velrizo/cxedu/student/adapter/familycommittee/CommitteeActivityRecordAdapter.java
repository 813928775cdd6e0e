/*
 * Lists committee activity records, each row showing a reformatted creation time, the publisher's
 * name, the content and an optional media grid. isManager, set through setManager, decides whether
 * each row shows a delete button. A tap on that button is passed to mItemClickListener with the
 * row position. The base adapter supplies mContext, mDataList and the listener, and every row
 * comes from one fixed layout.
 */
package com.velrizo.cxedu.student.adapter.familycommittee;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.base.BaseRecyclerViewAdapter;
import com.velrizo.cxedu.student.base.BaseViewHolder;
import com.velrizo.cxedu.student.enity.familycommittee.CommitteeActivityRecord;
import com.velrizo.cxedu.student.util.TimeUtils;
import com.velrizo.cxedu.student.widget.CommonGroupItemLayout;
import com.velrizo.cxedu.student.widget.expand.ExpandTextView;
import com.velrizo.cxedu.student.widget.recycler.MediaGridAddDeleteRecyclerView;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class CommitteeActivityRecordAdapter extends BaseRecyclerViewAdapter<CommitteeActivityRecord, CommitteeActivityRecordAdapter.ViewHolder> {

    /**
     * Read on every bind, so after setManager changes it, rows already on screen keep their old
     * button visibility until they are bound again.
     */
    private boolean isManager = false;

    public CommitteeActivityRecordAdapter(Context context, List<CommitteeActivityRecord> dataList) {
        super(context, dataList);
    }

    @Override
    protected void bindData(ViewHolder holder, final int position) {
        CommitteeActivityRecord record = mDataList.get(position);

        // The creation date goes through TimeUtils.string2string with
        // TimeUtils.YEAR_MONTH_DAY_HOUR_MINUTE_SECONDS as the input pattern and
        // TimeUtils.YEAR_MONTH_DAY_HOUR_MINUTE as the output pattern. Two new SimpleDateFormat
        // instances are built on each bind, both in the device's default locale.
        holder.committeeActivityRecordTitleTextView.setText
                (
                        TimeUtils.string2string(
                                record.getCreateDate(),
                                new SimpleDateFormat(TimeUtils.YEAR_MONTH_DAY_HOUR_MINUTE_SECONDS, Locale.getDefault()),
                                new SimpleDateFormat(TimeUtils.YEAR_MONTH_DAY_HOUR_MINUTE, Locale.getDefault())
                        )
                );

        // GONE rather than INVISIBLE, so rows for non-managers leave no blank space where the
        // button would be.
        holder.committeeActivityRecordDeleteButton.setVisibility(isManager ? View.VISIBLE : View.GONE);
        // The lambda captures position as passed to this bind. If no listener is set, the click
        // does nothing.
        holder.committeeActivityRecordDeleteButton.setOnClickListener(v -> {
            if (mItemClickListener != null) {
                mItemClickListener.onItemClickListener(v, position);
            }
        });


        holder.committeeActivityRecordContentTextView.setText(record.getContent());
        holder.committeeActivityRecordPublisherLayout.setDetailText(record.getCreateUserName());

        // Null and empty URL lists are treated alike and hide the grid. Visibility is set in both
        // branches, so a recycled row never keeps the previous record's grid state.
        List<String> urlList = record.getUrlList();
        if (urlList == null || urlList.size() == 0) {
            holder.committeeActivityRecordMediaRecycler.setVisibility(View.GONE);
        } else {
            holder.committeeActivityRecordMediaRecycler.setVisibility(View.VISIBLE);
            holder.committeeActivityRecordMediaRecycler.setStringData(urlList);
        }

    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(generalLayoutId(viewType), parent, false));
    }

    public boolean isManager() {
        return isManager;
    }

    public void setManager(boolean manager) {
        isManager = manager;
    }

    @Override
    protected int generalLayoutId(int viewType) {
        // Every viewType maps to this one layout.
        return R.layout.item_committee_activity_record;
    }

    /**
     * Public, unlike the holders of the other adapters shown. Its five view fields are assigned by
     * ButterKnife.bind in the constructor.
     */
    public class ViewHolder extends BaseViewHolder {

        @BindView(R.id.committeeActivityRecordTitleTextView)
        TextView committeeActivityRecordTitleTextView;
        @BindView(R.id.committeeActivityRecordDeleteButton)
        QMUIAlphaTextView committeeActivityRecordDeleteButton;
        @BindView(R.id.committeeActivityRecordPublisherLayout)
        CommonGroupItemLayout committeeActivityRecordPublisherLayout;
        @BindView(R.id.committeeActivityRecordContentTextView)
        ExpandTextView committeeActivityRecordContentTextView;
        @BindView(R.id.committeeActivityRecordMediaRecycler)
        MediaGridAddDeleteRecyclerView committeeActivityRecordMediaRecycler;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
