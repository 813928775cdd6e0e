/*
 * Lists family committee contacts with an avatar, a name and a masked phone number, and routes
 * taps back through mItemClickListener. The whole row, the call button and the SMS button all
 * report to the same listener with the row position. The listener must tell them apart by the view
 * it receives. A call tap on a contact with no phone number is handled here with a toast and never
 * reaches the listener.
 */
package com.velrizo.cxedu.student.adapter.familycommittee;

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
import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.base.BaseRecyclerViewAdapter;
import com.velrizo.cxedu.student.base.BaseViewHolder;
import com.velrizo.cxedu.student.enity.familycommittee.FamilyCommitteeContactMail;
import com.velrizo.cxedu.student.util.DeviceUtil;
import com.velrizo.cxedu.student.util.GlideUtils;
import com.velrizo.cxedu.student.util.Toaster;

import java.util.List;

public class ContactMailAdapter extends BaseRecyclerViewAdapter<FamilyCommitteeContactMail,
        ContactMailAdapter.ViewHolder> {

    public ContactMailAdapter(Context context,
                              List<FamilyCommitteeContactMail> dataList) {
        super(context, dataList);
    }

    @Override
    protected void bindData(ViewHolder holder, final int position) {

        // The lambda keeps the position from this bind, and a missing listener makes the tap a
        // no-op.
        holder.itemView.setOnClickListener(v -> {
            if (mItemClickListener != null) {
                mItemClickListener.onItemClickListener(v, position);
            }
        });

        FamilyCommitteeContactMail familyCommitteeContactMail = mDataList.get(position);

        // Passes 8 as the corner argument and icon_personal_default as the drawable to use when
        // there is no image.
        GlideUtils.loadCornerImageWithDefault(mContext,
                holder.mailListHeadImage,
                familyCommitteeContactMail.getHeaderImage(),
                8,
                R.drawable.icon_personal_default);


        holder.mailListNameTextView.setText(familyCommitteeContactMail.getUserName());

        // The raw number is kept for the empty check in the call handler. The view shows the
        // string returned by DeviceUtil.getHidedPhoneCenterFour instead.
        String phoneNumber = familyCommitteeContactMail.getTelephone();
        holder.mailListPhoneTextView.setText(DeviceUtil.getHidedPhoneCenterFour
                (phoneNumber));

        holder.mailListPhoneCall.setOnClickListener(v -> {
            // TextUtils.isEmpty treats null and "" alike. Either case shows the toast and returns
            // before the listener is called.
            if (TextUtils.isEmpty(phoneNumber)) {
                Toaster.showShort(mContext, R.string.notice_telephone_is_empty);
                return;
            }

            if (mItemClickListener != null) {
                mItemClickListener.onItemClickListener(v, position);
            }
        });


        // Hidden on every bind, so the listener set below can only fire if other code makes the
        // button visible again.
        holder.mailListSendSMS.setVisibility(View.GONE);
        holder.mailListSendSMS.setOnClickListener(v -> {
            if (mItemClickListener != null) {
                mItemClickListener.onItemClickListener(v, position);
            }
        });

    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(generalLayoutId(viewType),
                parent, false));
    }

    @Override
    protected int generalLayoutId(int viewType) {
        // All contact rows use this single layout, whatever the viewType.
        return R.layout.item_mail_list;
    }



    class ViewHolder extends BaseViewHolder {
        @BindView(R.id.mailListHeadImage)
        ImageView mailListHeadImage;
        @BindView(R.id.mailListNameTextView)
        TextView mailListNameTextView;
        @BindView(R.id.mailListPhoneTextView)
        TextView mailListPhoneTextView;
        @BindView(R.id.mailListSendSMS)
        QMUIAlphaImageButton mailListSendSMS;
        @BindView(R.id.mailListPhoneCall)
        QMUIAlphaImageButton mailListPhoneCall;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
