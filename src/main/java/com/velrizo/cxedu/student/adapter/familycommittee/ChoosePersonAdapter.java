/*
 * Lists FamilyCommitteePerson entries as selectable rows. Each row shows the user name and a check
 * image whose selected state follows the person's checked flag. Selection goes through
 * check(position) from BaseCheckRecyclerViewAdapter, which runs on a row tap before the optional
 * item click listener is called. Rows use item_family_committee_choose_person and a
 * ButterKnife-bound holder.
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
import com.velrizo.cxedu.student.enity.familycommittee.FamilyCommitteePerson;
import com.velrizo.cxedu.student.util.ViewHelper;

public class ChoosePersonAdapter extends BaseCheckRecyclerViewAdapter<FamilyCommitteePerson,
        ChoosePersonAdapter.ViewHolder> {

    /**
     * Only the context and type go to the base constructor; no list is passed here.
     */
    public ChoosePersonAdapter(Context context, int type) {
        super(context, type);
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(generalLayoutId(viewType), parent, false));
    }

    @Override
    protected void bindData(ViewHolder holder, int position) {
        final FamilyCommitteePerson presenter = mDataList.get(position);
        // check is called before the listener, with the position captured when the row was bound.
        holder.itemView.setOnClickListener(v -> {
            check(position);
            if (mItemClickListener != null) {
                mItemClickListener.onItemClickListener(v, position);
            }
        });
        // The label shows getUserName of the person at this position.
        holder.choosePersonCheckText.setText(presenter.getUserName());
        // Setting the selected state on each bind keeps recycled rows in step with their current
        // person.
        ViewHelper.safeSetImageViewSelected(holder.choosePersonCheckImage, presenter.isChecked());

    }

    @Override
    protected int generalLayoutId(int index) {
        return R.layout.item_family_committee_choose_person;
    }

    /**
     * Inner class, so each holder keeps a reference to its adapter.
     */
    class ViewHolder extends BaseViewHolder {
        @BindView(R.id.choosePersonCheckText)
        TextView choosePersonCheckText;
        @BindView(R.id.choosePersonCheckImage)
        ImageView choosePersonCheckImage;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
