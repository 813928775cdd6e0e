/*
 * Lists the options of one vote. Each row shows the option text, a vote count, a bar scaled
 * against the maximum passed to the constructor, and a selected-state image. When the adapter is
 * checkable, tapping a row calls the base class's check. The selection shown comes from the
 * chosen-id list when one has been set, and otherwise from each option's checked flag.
 */
package com.velrizo.cxedu.student.adapter.familycommittee;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.ContentLoadingProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.base.BaseCheckRecyclerViewAdapter;
import com.velrizo.cxedu.student.base.BaseViewHolder;
import com.velrizo.cxedu.student.enity.familycommittee.ClassVoteDetail;
import com.velrizo.cxedu.student.util.ViewHelper;

import java.util.List;
import java.util.Locale;

public class ClassVoteDetailAdapter extends BaseCheckRecyclerViewAdapter<ClassVoteDetail.ParentVoteDetailsListBean, ClassVoteDetailAdapter.ViewHolder> {

    private List<String> mChooseIds;

    private boolean mCheckable;

    /**
     * Shared bar maximum for every row: with a maximum of 10, an option with 4 votes fills 4 of
     * 10.
     */
    private int mMaxVoteNumber;

    public ClassVoteDetailAdapter(Context context, int maxVoteNumber) {
        super(context);
        mMaxVoteNumber = maxVoteNumber;
    }

    @Override
    protected void bindData(ViewHolder viewHolder, int position) {
        // mCheckable is read when the row is tapped, not when it is bound, so setCheckable affects
        // rows already on screen.
        viewHolder.itemView.setOnClickListener(view -> {
            if (mCheckable) {
                check(position);
            }
        });

        ClassVoteDetail.ParentVoteDetailsListBean parentVoteDetailsListBean = mDataList.get(position);
        viewHolder.classVoteDetailVoteTitleTextView.setText(parentVoteDetailsListBean.getContent());
        viewHolder.classVoteDetailProgressBar.setMax(mMaxVoteNumber);
        viewHolder.classVoteDetailProgressBar.setProgress(parentVoteDetailsListBean.getVoteNumber());

        // Once set, the id list overrides every option's checked flag. An empty list therefore
        // shows no option selected.
        if (mChooseIds != null) {
            ViewHelper.safeSetImageViewSelected(viewHolder.classVoteDetailVoteStatusImage, mChooseIds.contains(parentVoteDetailsListBean.getId()));
        } else {
            ViewHelper.safeSetImageViewSelected(viewHolder.classVoteDetailVoteStatusImage, parentVoteDetailsListBean.isChecked());
        }
        // Formats the count with the default locale and a fixed suffix, so 4 votes renders as 4票.
        viewHolder.classVoteDetailVoteNumberTextView.setText(String.format(Locale.getDefault(), "%d票", parentVoteDetailsListBean.getVoteNumber()));
    }

    @Override
    protected int generalLayoutId(int viewType) {
        return R.layout.item_family_committee_class_vote_detail;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(generalLayoutId(viewType), parent, false));
    }

    /**
     * Stores the list reference without rebinding, so rows reflect it only on their next bind.
     */
    public void setChooseItemIds(List<String> ids) {
        mChooseIds = ids;
    }

    public void setCheckable(boolean checkable) {
        mCheckable = checkable;
    }

    class ViewHolder extends BaseViewHolder {

        @BindView(R.id.classVoteDetailVoteStatusImage)
        ImageView classVoteDetailVoteStatusImage;
        @BindView(R.id.classVoteDetailVoteTitleTextView)
        TextView classVoteDetailVoteTitleTextView;
        @BindView(R.id.classVoteDetailVoteNumberTextView)
        TextView classVoteDetailVoteNumberTextView;
        @BindView(R.id.classVoteDetailProgressBar)
        ContentLoadingProgressBar classVoteDetailProgressBar;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
