/*
 * Shows a checkable list of AccountPayWay entries, built on BaseCheckRecyclerViewAdapter with the
 * mode given to the constructor. Each row shows a hook image selected from isChecked, plus an icon
 * and a name chosen by the payType string. A row click first calls the base class's
 * check(position) and then notifies mItemClickListener.
 */
package com.velrizo.cxedu.student.adapter;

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
import com.velrizo.cxedu.student.enity.accountpay.AccountPayWay;
import com.velrizo.cxedu.student.util.ViewHelper;

public class PayWayAdapter extends BaseCheckRecyclerViewAdapter<AccountPayWay, PayWayAdapter.ViewHolder> {

    public PayWayAdapter(Context context, int mode) {
        super(context, mode);
    }

    @Override
    protected void bindData(ViewHolder holder, final int position) {
        AccountPayWay accountPayWay = mDataList.get(position);

        // check(position) runs before the listener is told of the click.
        holder.itemView.setOnClickListener(v -> {
            check(position);
            if (mItemClickListener != null) {
                mItemClickListener.onItemClickListener(v, position);
            }
        });

        // The hook image's selected state mirrors isChecked, so which rows look ticked depends on
        // the flags that check() maintains.
        ViewHelper.safeSetImageViewSelected(holder.payWayHookImage, accountPayWay.isChecked());

        // Java string switches throw NullPointerException on a null value, so payType must be
        // non-null here.
        switch (accountPayWay.getPayType()) {
            case "wxpay":
                holder.payWayImage.setImageResource(R.drawable.icon_wechat);
                holder.payWayTextView.setText(R.string.pay_way_wechat);
                break;

            case "alipay":
                holder.payWayImage.setImageResource(R.drawable.icon_alipay);
                holder.payWayTextView.setText(R.string.pay_way_alipay);
                break;

            // unionpay shows only its icon, and its name text is set to an empty string.
            case "unionpay":
                holder.payWayImage.setImageResource(R.drawable.icon_union);
                holder.payWayTextView.setText("");
                break;
            // Any other payType string leaves the row's icon and text unchanged.
            default:
        }
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates through the base class's mInflater with the parent's layout params, leaving
        // attachment to the RecyclerView.
        View itemView = mInflater.inflate(generalLayoutId(viewType), parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    protected int generalLayoutId(int viewType) {
        return R.layout.item_pay_way;
    }

    class ViewHolder extends BaseViewHolder {

        @BindView(R.id.payWayHookImage)
        ImageView payWayHookImage;
        @BindView(R.id.payWayImage)
        ImageView payWayImage;
        @BindView(R.id.payWayNameTextView)
        TextView payWayTextView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
