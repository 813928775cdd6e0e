/*
 * Lists CmdMessage items using one shared row layout whose views are bound into the holder.
 * bindData sets only a click listener per row, which reports the row's view and bound position to
 * the base class's item click listener. It writes no text or images into the holder's views. The
 * list is handed to the base class at construction.
 */
package com.velrizo.cxedu.student.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.base.BaseRecyclerViewAdapter;
import com.velrizo.cxedu.student.base.BaseViewHolder;
import com.velrizo.cxedu.student.enity.cmd.CmdMessage;
import com.velrizo.cxedu.student.widget.CommonTitleContentView;

import java.util.List;

public class ClassDynamicAdapter extends BaseRecyclerViewAdapter<CmdMessage, ClassDynamicAdapter.ViewHolder> {
    public ClassDynamicAdapter(Context context, List<CmdMessage> classDynamicList) {
        super(context, classDynamicList);
    }

    @Override
    protected void bindData(ViewHolder holder, int position) {
        // The listener is replaced on every bind, so a recycled row reports its newest position.
        // holder.itemView is the same view as v.
        holder.itemView.setOnClickListener(v->{
            if (mItemClickListener != null) {
                mItemClickListener.onItemClickListener(holder.itemView, position);
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Uses the base class's mInflater; attachToRoot is false so the RecyclerView adds the row
        // itself.
        return new ViewHolder(mInflater.inflate(generalLayoutId(viewType), parent, false));
    }

    @Override
    protected int generalLayoutId(int type) {
        return R.layout.item_class_dynamic;
    }

    class ViewHolder extends BaseViewHolder {
        @BindView(R.id.dynamicTimeTextView)
        TextView dynamicTimeTextView;
        @BindView(R.id.detailImage)
        ImageView detailImage;
        @BindView(R.id.detailTitleTextView)
        TextView detailTitleTextView;
        @BindView(R.id.detailNameTextView)
        TextView detailNameTextView;
        @BindView(R.id.classDynamicNoticeTextView)
        TextView classDynamicNoticeTextView;
        @BindView(R.id.classDynamicSubNoticeTextView)
        TextView classDynamicSubNoticeTextView;
        @BindView(R.id.classDynamicTitleTextView)
        CommonTitleContentView classDynamicTitleTextView;
        @BindView(R.id.classDynamicTimeTextView)
        CommonTitleContentView classDynamicTimeTextView;
        @BindView(R.id.classDynamicPersonTextView)
        CommonTitleContentView classDynamicPersonTextView;
        @BindView(R.id.classDynamicTitleContentLayout)
        LinearLayout classDynamicTitleContentLayout;
        @BindView(R.id.oneCardDynamicSeeDetailLayout)
        RelativeLayout oneCardDynamicSeeDetailLayout;

        ViewHolder(View itemView) {
            super(itemView);
            // Fills all eleven @BindView fields; inflating a layout that lacks any of those ids
            // fails here.
            ButterKnife.bind(this, itemView);
        }
    }
}
