/*
 * Lists ClassActivity entries as selectable rows. Each row shows the activity title and a check
 * image whose selected state follows the entry's checked flag. The class extends
 * BaseCheckRecyclerViewAdapter, which receives the data list and a type value and provides
 * check(position). A row tap calls check first and then the optional item click listener. Rows use
 * item_family_committee_choose_activities with a ViewHolder bound by ButterKnife.
 */
package com.velrizo.cxedu.student.adapter.familycommittee;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.base.BaseCheckRecyclerViewAdapter;
import com.velrizo.cxedu.student.base.BaseViewHolder;
import com.velrizo.cxedu.student.enity.familycommittee.ClassActivity;
import com.velrizo.cxedu.student.util.ViewHelper;

import java.util.List;

public class ChooseActivitiesAdapter extends BaseCheckRecyclerViewAdapter<ClassActivity,
        ChooseActivitiesAdapter.ViewHolder> {

    /**
     * type is only forwarded to the base class.
     */
    public ChooseActivitiesAdapter(Context context, List<ClassActivity> classActivities,
                                   int type) {
        super(context, classActivities, type);
    }

    @Override
    @NonNull
    public ChooseActivitiesAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(generalLayoutId(viewType), parent, false));
    }

    @Override
    protected void bindData(ChooseActivitiesAdapter.ViewHolder holder, int position) {
        final ClassActivity presenter = mDataList.get(position);
        // check runs before the listener is told of the tap, using the position captured at bind
        // time.
        holder.itemView.setOnClickListener(v -> {
            check(position);
            if (mItemClickListener != null) {
                mItemClickListener.onItemClickListener(v, position);
            }
        });
        holder.chooseActivityCheckText.setText(presenter.getTitle());
        // The selected state is set on every bind, so a recycled row takes the current entry's
        // flag and not the one it showed before.
        ViewHelper.safeSetImageViewSelected(holder.chooseActivityCheckImage, presenter.isChecked());

    }

    @Override
    protected int generalLayoutId(int index) {
        return R.layout.item_family_committee_choose_activities;
    }

    /**
     * Inner class, so each holder keeps a reference to its adapter.
     */
    class ViewHolder extends BaseViewHolder {
        @BindView(R.id.chooseActivityCheckText)
        TextView chooseActivityCheckText;
        @BindView(R.id.chooseActivityCheckImage)
        ImageView chooseActivityCheckImage;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
