/*
 * Shows class notice messages, one row per `CmdMessage`. The row header and the title-content rows
 * are filled from the message's time, title, content and first detail value. A tap anywhere on the
 * row reports the row and its position to the shared item listener. The sub-notice text, image and
 * detail layout are bound but not changed here. Rows are inflated through the base adapter's
 * `mInflater` from a single layout.
 */
package com.velrizo.cxedu.student.adapter.dynamic;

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

public class ClassDynamicAdapter extends
        BaseRecyclerViewAdapter<CmdMessage, ClassDynamicAdapter.ViewHolder> {

    public ClassDynamicAdapter(Context context, List<CmdMessage> list) {
        super(context, list);
    }

    @Override
    protected void bindData(ViewHolder holder, int position) {
        CmdMessage message = mDataList.get(position);
        // The creation time appears twice, once in the header and once in the time title-content
        // row.
        holder.dynamicTimeTextView.setText(message.getCreateTime());
        holder.detailTitleTextView.setText(R.string.class_dynamic_title);
        List<CmdMessage.DetailListBean> details = message.getDetailList();
        // The person is the value of the first detail entry. A null or empty detail list gives an
        // empty string, so a recycled row never keeps the previous person. For a detail list of
        // [A, B], both person views show A's value.
        String person = details == null || details.isEmpty() ? "" : details.get(0).getValue();
        holder.detailNameTextView.setText(person);
        holder.classDynamicNoticeTextView.setText(message.getContent());
        holder.classDynamicTitleTextView.setContent(message.getTitle());
        holder.classDynamicTimeTextView.setContent(message.getCreateTime());
        holder.classDynamicPersonTextView.setContent(person);
        // The whole row is clickable. The listener reports `holder.itemView` with the position
        // captured at bind time, and it does nothing if no item listener is set.
        holder.itemView.setOnClickListener(v -> {
            if (mItemClickListener != null)
                mItemClickListener.onItemClickListener(holder.itemView, position);
        });

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // This uses the base adapter's `mInflater` instead of building a new `LayoutInflater`, and
        // `attachToRoot` is false because `RecyclerView` adds the row itself.
        return new ViewHolder(mInflater.inflate(generalLayoutId(viewType),
                parent, false));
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

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * The view type is not used, so every notice row inflates the same layout.
     */
    @Override
    protected int generalLayoutId(int viewType) {
        return R.layout.item_class_dynamic;
    }
}
