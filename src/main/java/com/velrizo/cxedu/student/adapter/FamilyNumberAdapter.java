/*
 * Lists FamilyNumber entries, each row showing a title plus telephone, expiry time and can-modify
 * time in title-content views. The base class supplies the data list, the inflater and an optional
 * item click listener. bindData fills the row and sends taps on the whole row, the call button and
 * the edit button to that one listener. The listener can tell the three taps apart only by the
 * view it receives, since all three pass the same position.
 */
package com.velrizo.cxedu.student.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.base.BaseRecyclerViewAdapter;
import com.velrizo.cxedu.student.base.BaseViewHolder;
import com.velrizo.cxedu.student.enity.FamilyNumber;
import com.velrizo.cxedu.student.widget.CommonTitleContentView;

public class FamilyNumberAdapter extends BaseRecyclerViewAdapter<FamilyNumber, FamilyNumberAdapter.ViewHolder> {

    public FamilyNumberAdapter(Context context) {
        super(context);
    }

    @Override
    protected int generalLayoutId(int viewType) {
        return R.layout.item_family_number;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(generalLayoutId(viewType), parent, false));
    }

    @Override
    protected void bindData(ViewHolder holder, final int position) {
        FamilyNumber familyNumber = mDataList.get(position);
        holder.familyNumberLabelTextView.setText(familyNumber.getTitle());
        holder.familyNumberLayout.setContent(familyNumber.getTelephone());
        holder.familyNumberOverdueLayout.setContent(familyNumber.getExpiryTime());
        holder.familyNumberCouldChangeLayout.setContent(familyNumber.getCanModifyTime());

        // Listeners are set again on every bind, replacing those left from an earlier position
        // when the holder is recycled. The position is captured at bind time, so the row must be
        // rebound whenever items move.
        holder.itemView.setOnClickListener(v -> {
            // The listener may be unset, in which case a tap does nothing.
            if(mItemClickListener != null){
                mItemClickListener.onItemClickListener(v, position);
            }
        });
        // This tap goes to the same listener as a row tap. The view argument is the call button,
        // which lets the receiver tell it apart, for example by comparing ids.
        holder.familyNumberCallButton.setOnClickListener(v -> {
            if(mItemClickListener != null){
                mItemClickListener.onItemClickListener(v, position);
            }
        });
        // The edit button follows the same pattern and passes the edit button as the view.
        holder.familyNumberEditButton.setOnClickListener(v -> {
            if(mItemClickListener != null){
                mItemClickListener.onItemClickListener(v, position);
            }
        });
    }

    public class ViewHolder extends BaseViewHolder {
        @BindView(R.id.familyNumberLabelTextView)
        TextView familyNumberLabelTextView;
        @BindView(R.id.familyNumberCallButton)
        QMUIAlphaImageButton familyNumberCallButton;
        @BindView(R.id.familyNumberEditButton)
        QMUIAlphaImageButton familyNumberEditButton;
        @BindView(R.id.familyNumberLayout)
        CommonTitleContentView familyNumberLayout;
        @BindView(R.id.familyNumberOverdueLayout)
        CommonTitleContentView familyNumberOverdueLayout;
        @BindView(R.id.familyNumberCouldChangeLayout)
        CommonTitleContentView familyNumberCouldChangeLayout;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
