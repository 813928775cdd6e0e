/*
 * Pages through GuidePageEnity items, each showing an image and a page-indicator image from
 * drawable resource ids, with a button shown only on the entry flagged as last. Tapping that
 * button reports the position to the base class's item click listener, if one is set. Unlike the
 * other adapters here, it gets its inflater from mContext on each create instead of using
 * mInflater.
 */
package com.velrizo.cxedu.student.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.base.BaseRecyclerViewAdapter;
import com.velrizo.cxedu.student.base.BaseViewHolder;
import com.velrizo.cxedu.student.enity.GuidePageEnity;

public class GuidePageAdapter extends BaseRecyclerViewAdapter<GuidePageEnity, GuidePageAdapter.ViewHolder> {

    public GuidePageAdapter(Context context) {
        super(context);
    }

    @Override
    protected int generalLayoutId(int viewType) {
        return R.layout.item_guide_page;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(generalLayoutId(viewType), parent, false));
    }

    @Override
    protected void bindData(ViewHolder holder, final int position) {
        GuidePageEnity guidePageEnity = mDataList.get(position);
        // INVISIBLE rather than GONE keeps the button's space on every page, so the layout does
        // not shift between the last page and the others. The visibility is set on each bind
        // because holders are recycled.
        holder.guidePageButton.setVisibility(guidePageEnity.isLast()?View.VISIBLE:View.INVISIBLE);
        holder.guidePageImage.setImageResource(guidePageEnity.getImage());
        holder.guidePagePointImage.setImageResource(guidePageEnity.getPointImage());
        // The listener is set on every page, but an invisible view gets no touch events, so in
        // practice only the last page reports clicks.
        holder.guidePageButton.setOnClickListener((view -> {
            if(mItemClickListener != null){
                mItemClickListener.onItemClickListener(view, position);
            }
        }));
    }

    class ViewHolder extends BaseViewHolder {
        @BindView(R.id.guidePageImage)
        ImageView guidePageImage;
        @BindView(R.id.guidePagePointImage)
        ImageView guidePagePointImage;
        @BindView(R.id.guidePageButton)
        QMUIAlphaImageButton guidePageButton;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
