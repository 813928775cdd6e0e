/*
 * Shows a contact list with two row kinds, chosen per item by MailInfo.getType(). Type 0 is a full
 * contact row with avatar, name, masked phone, and call and SMS buttons; every other type is a
 * simple row with a local icon and a name. getItemViewType, onCreateViewHolder and generalLayoutId
 * share that 0-versus-other rule, so the layout always matches the holder class, and bindData
 * picks its branch by holder class. Row taps and both button taps go to the same
 * mItemClickListener with the same position, so the listener must tell them apart by the clicked
 * view.
 */
package com.velrizo.cxedu.student.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.base.BaseRecyclerViewAdapter;
import com.velrizo.cxedu.student.base.BaseViewHolder;
import com.velrizo.cxedu.student.enity.MailInfo;
import com.velrizo.cxedu.student.util.DeviceUtil;
import com.velrizo.cxedu.student.util.GlideUtils;
import com.velrizo.cxedu.student.util.Toaster;

import java.util.List;

/**
 * MailListAdapter.java
 * <p>
 * 通讯录
 */
public class MailListAdapter extends BaseRecyclerViewAdapter<MailInfo, BaseViewHolder> {

    public MailListAdapter(Context context, List<MailInfo> mailInfoList) {
        super(context, mailInfoList);
    }

    @Override
    protected void bindData(BaseViewHolder holder, int position) {
        // Set for both row kinds. The position captured here is the one at bind time.
        holder.itemView.setOnClickListener(v -> {
            if (mItemClickListener != null) {
                mItemClickListener.onItemClickListener(v, position);
            }
        });

        MailInfo mailInfo = mDataList.get(position);
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            // GlideUtils is given a corner size of 8 and icon_personal_default as the default
            // image.
            GlideUtils.loadCornerImageWithDefault(mContext,
                    viewHolder.mailListHeadImage,
                    mailInfo.getHeaderImage(),
                    8,
                    R.drawable.icon_personal_default);
            viewHolder.mailListNameTextView.setText(mailInfo.getUserName());
            String telephone = mailInfo.getTelephone();
            // The raw number stays in telephone for the click handler; only the displayed text
            // goes through getHidedPhoneCenterFour.
            viewHolder.mailListPhoneTextView.setText(DeviceUtil.getHidedPhoneCenterFour(telephone));

            //打电话
            viewHolder.mailListPhoneCall.setOnClickListener(v -> {
                // An empty or null number shows a toast and never reaches the listener, so the
                // listener only hears about calls for rows whose telephone is non-empty.
                if (TextUtils.isEmpty(telephone)) {
                    Toaster.showShort(mContext, R.string.notice_telephone_is_empty);
                } else {
                    if (mItemClickListener != null) {
                        mItemClickListener.onItemClickListener(v, position);
                    }
                }
            });

            //发短信
            viewHolder.mailListSendSMS.setOnClickListener(v -> {
                // Unlike the call button, SMS taps skip the empty-number check and reach the
                // listener whenever one is set.
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClickListener(v, position);
                }
            });
        } else if (holder instanceof DisplayViewHolder) {
            DisplayViewHolder viewHolder = (DisplayViewHolder) holder;
            // Display rows take their icon from a resource id on the item rather than loading a
            // URL.
            viewHolder.mailListDisplayHeadImage.setImageResource(mailInfo.getHeaderImageResId());
            viewHolder.mailListDisplayNameTextView.setText(mailInfo.getUserName());
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The item's own type value becomes the view type: 0 selects the full contact row,
        // anything else selects the display row.
        return mDataList.get(position).getType();
    }

    @Override
    @NonNull
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any non-zero type, for example 1 or -1, falls through to DisplayViewHolder. This test
        // must stay in step with generalLayoutId.
        if (viewType == 0) {
            return new ViewHolder(LayoutInflater.from(mContext).inflate(generalLayoutId(viewType), parent, false));
        }
        return new DisplayViewHolder(LayoutInflater.from(mContext).inflate(generalLayoutId(viewType), parent, false));
    }

    @Override
    protected int generalLayoutId(int viewType) {
        // Same 0-versus-other split as onCreateViewHolder, so a ViewHolder always gets
        // item_mail_list.
        if (viewType == 0) {
            return R.layout.item_mail_list;
        }
        return R.layout.item_mail_list_display_next;

    }

    class ViewHolder extends BaseViewHolder {
        @BindView(R.id.mailListHeadImage)
        QMUIRadiusImageView mailListHeadImage;
        @BindView(R.id.mailListNameTextView)
        TextView mailListNameTextView;
        @BindView(R.id.mailListPhoneTextView)
        TextView mailListPhoneTextView;
        @BindView(R.id.mailListSendSMS)
        QMUIAlphaImageButton mailListSendSMS;
        @BindView(R.id.mailListPhoneCall)
        QMUIAlphaImageButton mailListPhoneCall;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class DisplayViewHolder extends BaseViewHolder {
        @BindView(R.id.mailListDisplayHeadImage)
        ImageView mailListDisplayHeadImage;
        @BindView(R.id.mailListDisplayNameTextView)
        TextView mailListDisplayNameTextView;

        DisplayViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
