/*
 * Shows a list of CmdMessage items as rows inflated from one fixed layout, each row holding image,
 * title, name, time and content views plus a detail layout. onCreateViewHolder inflates a row and
 * the holder constructor looks up its views through ButterKnife. bindData then only attaches a
 * click handler that forwards the row view and its position to the base class's item listener.
 */
package com.velrizo.cxedu.student.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.base.BaseRecyclerViewAdapter;
import com.velrizo.cxedu.student.base.BaseViewHolder;
import com.velrizo.cxedu.student.enity.cmd.CmdMessage;

import java.util.List;

public class OneCardDynamicListAdapter extends BaseRecyclerViewAdapter<CmdMessage,OneCardDynamicListAdapter.ViewHolder > {

    /**
     * The list is handed to the base adapter, which owns it from here.
     */
    public OneCardDynamicListAdapter(Context context, List<CmdMessage> datas) {
        super(context, datas);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself. The parent is still
        // passed so the layout params from the row's XML take effect.
        return new ViewHolder(mInflater.inflate(generalLayoutId(viewType), parent, false));
    }

    @Override
    protected void bindData(ViewHolder holder, int position) {
        // The listener is checked when the click happens, not at bind time, so a listener set
        // after binding still gets clicks. The position is the one captured at bind time.
        holder.itemView.setOnClickListener(v -> {
            if (mItemClickListener != null) {
                mItemClickListener.onItemClickListener(holder.itemView,position);
            }
        });
    }

    @Override
    protected int generalLayoutId(int viewType) {
        // Every view type maps to this one layout, so viewType is ignored.
        return R.layout.item_one_card_dynamic;
    }

    /**
     * Fields are package-private so the binding class in this package can assign them.
     */
    static class ViewHolder extends BaseViewHolder{

        @BindView(R.id.detailImage)
        ImageView detailImage;
        @BindView(R.id.detailTitleTextView)
        TextView detailTitleTextView;
        @BindView(R.id.detailNameTextView)
        TextView detailNameTextView;
        @BindView(R.id.dynamicTimeTextView)
        TextView oneCardDynamicTimeTextView;
        @BindView(R.id.detailOneCardDynamicTitleTextView)
        TextView detailCommonTitleTextView;
        @BindView(R.id.detailOneCardDynamicContentTextView)
        TextView detailCommonContentTextView;
        @BindView(R.id.oneCardDynamicSeeDetailLayout)
        RelativeLayout oneCardDynamicSeeDetailLayout;


        ViewHolder(View itemView) {
            super(itemView);
            // Binding runs once per holder, and the returned Unbinder is not kept.
            ButterKnife.bind(this,itemView);
        }
    }
}
