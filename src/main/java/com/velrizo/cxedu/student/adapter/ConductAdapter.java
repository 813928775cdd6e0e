/*
 * Shows a list of ConductRecord entries. Each row carries a colored points label, a bold heading
 * followed by detail text, a date and a teacher name. onCreateViewHolder inflates item_conduct,
 * whose views ButterKnife binds in ViewHolder. bindData reads the record at the row's position
 * from mDataList and fills those views, using createContent for the styled heading. Row taps go to
 * the listener held by BaseRecyclerViewAdapter.
 */
package com.velrizo.cxedu.student.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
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
import com.velrizo.cxedu.student.enity.conduct.ConductRecord;
import com.velrizo.cxedu.student.util.ResourceHelper;
import com.velrizo.cxedu.student.util.TimeUtils;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class ConductAdapter extends
        BaseRecyclerViewAdapter<ConductRecord, ConductAdapter.ViewHolder> {

    public ConductAdapter(Context context, List<ConductRecord> dataList) {
        super(context, dataList);
    }

    @Override
    protected void bindData(ViewHolder holder, final int position) {
        ConductRecord conductRecord = mDataList.get(position);
        holder.itemView.setOnClickListener(v -> {
            if (mItemClickListener != null) {
                mItemClickListener.onItemClickListener(v, position);
            }
        });
        // Only a strictly positive score counts as added points. Zero and negative scores take the
        // red deduct label with the sign dropped by Math.abs, so -2.5 shows 2.5 and 0 shows 0.0.
        if (conductRecord.getScore() > 0) {
            holder.conductDeductTextView.setBackgroundResource(R.drawable.label_left_light_blue);
            // The score is formatted to one decimal place in the default locale, so 3 becomes 3.0,
            // or 3,0 in a locale that uses a decimal comma.
            holder.conductDeductTextView.setText(
                    mContext.getResources().getString(R.string.conduct_add_points,
                            String.format(Locale.getDefault(), "%.1f", conductRecord.getScore())));
        } else {
            holder.conductDeductTextView.setBackgroundResource(R.drawable.label_left_light_red);
            holder.conductDeductTextView.setText(
                    mContext.getResources().getString(R.string.conduct_deduct_points,
                            String.format(Locale.getDefault(), "%.1f", Math.abs(conductRecord.getScore()))));
        }
        // The heading joins the type and item names with a dash, so type A and item B give A-B,
        // and the detail name follows it.
        holder.conductContent.setText(createContent(conductRecord.getTypeName() + "-" +
                conductRecord.getItemName(), conductRecord.getItemDetailName()));
        // TimeUtils.string2string receives the creation time plus two formatters, one for the full
        // date-time pattern and one for the date-only pattern. The text it returns is what is
        // shown.
        holder.conductTime.setText(TimeUtils.string2string(conductRecord.getCreateTime(),
                new SimpleDateFormat(TimeUtils.YEAR_MONTH_DAY_HOUR_MINUTE_SECONDS, Locale.getDefault()),
                new SimpleDateFormat(TimeUtils.YEAR_MONTH_DAY, Locale.getDefault())));
        // The label and the teacher name are joined with nothing between them.
        holder.conductPersonTextView.setText(String.format("%s%s",
                mContext.getResources().getString(R.string.conduct_detail_comment_person),
                conductRecord.getTeacherName()));
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot false lets RecyclerView attach the row itself, while parent supplies its
        // layout params.
        return new ViewHolder(LayoutInflater.from(mContext)
                .inflate(generalLayoutId(viewType), parent, false));
    }

    public SpannableStringBuilder createContent(String title, String content) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        // The colon is part of the styled text, so with title A-B the bold black part is A-B: and
        // everything appended after it stays unstyled.
        SpannableString tempSpannableString = new SpannableString(title + ":");
        // EXCLUSIVE_EXCLUSIVE keeps both spans from growing over text added at their ends. That is
        // why the content appended next keeps the view's own style.
        tempSpannableString.setSpan(
                new ForegroundColorSpan(
                        ResourceHelper.getColor(mContext, R.color.colorBlack)),
                0, tempSpannableString.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tempSpannableString.setSpan(
                new StyleSpan(Typeface.BOLD), 0,
                tempSpannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.append(tempSpannableString);
        spannableStringBuilder.append(content);
        return spannableStringBuilder;
    }

    @Override
    protected int generalLayoutId(int viewType) {
        return R.layout.item_conduct;
    }

    class ViewHolder extends BaseViewHolder {

        @BindView(R.id.conductDeductTextView)
        TextView conductDeductTextView;

        @BindView(R.id.conductContent)
        TextView conductContent;

        @BindView(R.id.conductTimeTextView)
        TextView conductTime;

        @BindView(R.id.conductDesTextView)
        QMUIAlphaTextView conductDesTextView;

        @BindView(R.id.conductPersonTextView)
        TextView conductPersonTextView;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }
}
