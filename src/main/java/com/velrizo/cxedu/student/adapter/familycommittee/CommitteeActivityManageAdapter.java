/*
 * Shows CommitteeManageActivity entries as RecyclerView rows, using the same item layout as
 * CommitteeActivityAdapter. Instead of a read button, each row has a read-status section.
 * onCreateViewHolder inflates the layout from generalLayoutId, the ViewHolder binds its fields,
 * and bindData fills them. When isReceipt is 1, bindData calls generateSpannableString for a
 * coloured read count and joins the strings from getParentReceiptList. The label shows the
 * grade-class name, and bindData never changes the label container's visibility. Row taps and taps
 * on the read-status section go to the base class's item click listener.
 */
package com.velrizo.cxedu.student.adapter.familycommittee;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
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
import com.velrizo.cxedu.student.enity.familycommittee.CommitteeManageActivity;
import com.velrizo.cxedu.student.util.TimeUtils;
import com.velrizo.cxedu.student.widget.CommonTitleContentView;
import com.velrizo.cxedu.student.widget.recycler.MediaGridAddDeleteRecyclerView;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class CommitteeActivityManageAdapter
        extends BaseRecyclerViewAdapter<CommitteeManageActivity, CommitteeActivityManageAdapter.ViewHolder> {

    public CommitteeActivityManageAdapter(Context context, List<CommitteeManageActivity> dataList) {
        super(context, dataList);
    }

    @Override
    protected void bindData(final ViewHolder holder, final int position) {
        CommitteeManageActivity committeeManageActivity = mDataList.get(position);

        //标题
        String title = committeeManageActivity.getTitle();
        if (TextUtils.isEmpty(title)) {
            holder.familyCommitteeActivityTitleTextView.setVisibility(View.GONE);
        } else {
            holder.familyCommitteeActivityTitleTextView.setVisibility(View.VISIBLE);
        }
        holder.familyCommitteeActivityTitleTextView.setText(title);

        //发送时间
        String createTime = committeeManageActivity.getCreateDate();
        // The creation date string is parsed with TimeUtils.YEAR_MONTH_DAY_HOUR_MINUTE_SECONDS and
        // re-formatted with YEAR_MONTH_DAY_HOUR_MINUTE, using new formatters on each bind. The
        // result for a non-matching string is up to TimeUtils.string2string.
        SimpleDateFormat dateFormat = new SimpleDateFormat(TimeUtils.YEAR_MONTH_DAY_HOUR_MINUTE_SECONDS,
                Locale.getDefault());
        String createTimeLabel = TimeUtils.string2string(createTime, dateFormat,
                new SimpleDateFormat(TimeUtils.YEAR_MONTH_DAY_HOUR_MINUTE, Locale.getDefault()));
        holder.familyCommitteeActivityPublishTimeLayout.setContent(createTimeLabel);

        //发布人
        holder.familyCommitteeActivityPublisherLayout.setContent(committeeManageActivity.getCreateUserName());

        //内容
        String content = committeeManageActivity.getContent();
        if (TextUtils.isEmpty(content)) {
            holder.familyCommitteeActivityContentTextView.setVisibility(View.GONE);
        } else {
            holder.familyCommitteeActivityContentTextView.setVisibility(View.VISIBLE);
        }
        holder.familyCommitteeActivityContentTextView.setText(content);

        //图片
        List<String> urls = committeeManageActivity.getUrlList();
        // Null and empty URL lists both hide the grid. The list is passed to setStringData either
        // way.
        if (urls == null || urls.size() == 0) {
            holder.familyCommitteeActivityRecycler.setVisibility(View.GONE);
        } else {
            holder.familyCommitteeActivityRecycler.setVisibility(View.VISIBLE);
        }
        holder.familyCommitteeActivityRecycler.setStringData(urls);

        //标签
        holder.familyCommitteeActivityLabelTextView.setText(committeeManageActivity.getGradeClassName());

        //是否需要家长回执
        if (committeeManageActivity.getIsReceipt() == 1) {
            // Only isReceipt equal to 1 shows the read-status section. Any other value falls to
            // the else branch, which hides both the section and the parent list.
            holder.familyCommitteeActivityReadSituationLayout.setVisibility(View.VISIBLE);
            // The count is coloured with colorPrimary. generateSpannableString makes sure only the
            // number carries that colour.
            SpannableString readCountSpannableString = generateSpannableString(committeeManageActivity.getReceiptNum(),
                    mContext.getResources().getColor(R.color.colorPrimary));
            holder.familyCommitteeActivityReadCountTextView.setText(readCountSpannableString);

            // Made visible first. The list check below then either keeps it visible or hides it.
            holder.familyCommitteeActivityReadParentTextView.setVisibility(View.VISIBLE);
            List<String> parents = committeeManageActivity.getParentReceiptList();
            // Null and empty lists both hide the text and also clear it, so no names from an
            // earlier row remain in the view.
            if (parents != null && parents.size() != 0) {
                holder.familyCommitteeActivityReadParentTextView.setVisibility(View.VISIBLE);
                StringBuilder readParentText = new StringBuilder();
                // A comma goes between items and none after the last. For example, ["A", "B", "C"]
                // gives "A,B,C", and a single item gives just that item.
                for (int i = 0; i < parents.size(); i++) {
                    readParentText.append(parents.get(i));
                    if (parents.size() > 1 && i < parents.size() - 1) {
                        readParentText.append(",");
                    }
                }
                holder.familyCommitteeActivityReadParentTextView.setText(readParentText);
            } else {
                holder.familyCommitteeActivityReadParentTextView.setVisibility(View.GONE);
                holder.familyCommitteeActivityReadParentTextView.setText("");
            }
        } else {
            // Without receipts both views are hidden. The parent text is not cleared on this path,
            // but it stays out of sight.
            holder.familyCommitteeActivityReadSituationLayout.setVisibility(View.GONE);
            holder.familyCommitteeActivityReadParentTextView.setVisibility(View.GONE);
        }

        // The row and the read-status section share one listener and the bound position. The
        // listener tells them apart by the view v it receives.
        holder.itemView.setOnClickListener(v -> {
            if (mItemClickListener != null) {
                mItemClickListener.onItemClickListener(v, position);
            }
        });

        holder.familyCommitteeActivityReadSituationLayout.setOnClickListener(v -> {
            if (mItemClickListener != null) {
                mItemClickListener.onItemClickListener(v, position);
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates against the parent for layout params without attaching, which leaves attachment
        // to RecyclerView.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(generalLayoutId(viewType), parent, false));
    }

    /**
     * Joins the prefix, the number and the suffix with single spaces and colours only the number.
     * With readCount 12, read is "12", so the span runs from prefix.length() to prefix.length() +
     * 2. The spaces and words around the number stay uncoloured. The number is formatted in the
     * default locale. The span end is computed from read.length(), so the span still fits when
     * that locale writes digits differently.
     */
    public SpannableString generateSpannableString(int readCount, int color) {
        String prefix = mContext.getString(R.string.notification_notice_already_look) + " ";
        String read = String.format(Locale.getDefault(), "%d", readCount);
        String suffix = " " + mContext.getString(R.string.suffix_person);
        SpannableString readCountSpannableString = new SpannableString(prefix + read + suffix);
        ForegroundColorSpan readCountColorSpan = new ForegroundColorSpan(color);
        // Both ends are exclusive, so text inserted directly before or after the number in an
        // editable copy does not take the colour.
        readCountSpannableString.setSpan(readCountColorSpan, prefix.length(), prefix.length() + read.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return readCountSpannableString;
    }

    @Override
    protected int generalLayoutId(int viewType) {
        // viewType is ignored, and every row uses the shared activity item layout.
        return R.layout.item_family_committee_activity;
    }

    /**
     * The fields are package-private so the binding class in this package can assign them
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
            // Finds this holder's _ViewBinding class and runs its constructor, which fills every
            // field above or throws if a view is missing.
            ButterKnife.bind(this, itemView);
        }
    }
}
