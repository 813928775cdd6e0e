/*
 * Fills each row of a parent-meeting list from a ParentMeetingModel: title, description, pass
 * code, start time and publisher, plus read-state and notice-dot indicators. onCreateViewHolder
 * inflates the single row layout, and the ViewHolder constructor binds its fields through
 * ButterKnife; bindData then sets text, visibility and click listeners for the item at a position.
 * Taps on the read button go to the shared item click listener. Taps on the container open a
 * preview of a QR code built from the meeting's pass string.
 */
package com.velrizo.cxedu.student.adapter.visit;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.uuzuche.lib_zxing.activity.CodeUtils;
import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.base.BaseRecyclerViewAdapter;
import com.velrizo.cxedu.student.base.BaseViewHolder;
import com.velrizo.cxedu.student.enity.MediaBitmap;
import com.velrizo.cxedu.student.enity.visit.ParentMeetingModel;
import com.velrizo.cxedu.student.manager.IMManager;
import com.velrizo.cxedu.student.ui.mediapreview.BitmapPreviewActivity;
import com.velrizo.cxedu.student.util.DensityUtil;
import com.velrizo.cxedu.student.widget.CommonTitleContentView;

import java.util.List;

public class ParentMeetingListAdapter
        extends BaseRecyclerViewAdapter<ParentMeetingModel, ParentMeetingListAdapter.ViewHolder> {

    public ParentMeetingListAdapter(Context context, List<ParentMeetingModel> dataList) {
        super(context, dataList);
    }

    @Override
    protected void bindData(ViewHolder holder, int position) {
        // mDataList and mContext come from BaseRecyclerViewAdapter, and position must be a valid
        // index into mDataList.
        ParentMeetingModel parentMeetingModel = mDataList.get(position);
        holder.parentMeetingTitleTextView.setText(parentMeetingModel.getMeetingName());

        holder.parentMeetingContentTextView.setText(parentMeetingModel.getDescribe());
        holder.parentMeetingCodeLayout.setContent(parentMeetingModel.getPassCode());
        holder.parentMeetingTimeLayout.setContent(parentMeetingModel.getStartTime());
        holder.parentMeetingPublisherLayout.setContent(parentMeetingModel.getCreateTeacherName());

        // readStatus 0 shows the read button and hides the already-read image; any other value,
        // such as 1, does the reverse. Both branches set both views because a recycled holder
        // keeps the visibility from its previous item.
        if (parentMeetingModel.getReadStatus() == 0) {
            holder.parentMeetingReadButton.setVisibility(View.VISIBLE);
            holder.parentMeetingAlreadyReadImage.setVisibility(View.GONE);
        } else {
            holder.parentMeetingReadButton.setVisibility(View.GONE);
            holder.parentMeetingAlreadyReadImage.setVisibility(View.VISIBLE);
        }

        // An empty or null description hides the text view, even though its text was already set
        // above.
        if (TextUtils.isEmpty(parentMeetingModel.getDescribe())) {
            holder.parentMeetingContentTextView.setVisibility(View.GONE);
        } else {
            holder.parentMeetingContentTextView.setVisibility(View.VISIBLE);
        }

        // The listener captures position as it was at bind time and is replaced on every bind.
        // With no item click listener registered, the tap does nothing.
        holder.parentMeetingReadButton.setOnClickListener(v -> {
            if (mItemClickListener != null) {
                mItemClickListener.onItemClickListener(v, position);
            }
        });

        // The pass code row follows the same rule: an empty or null code hides it.
        if (TextUtils.isEmpty(parentMeetingModel.getPassCode())) {
            holder.parentMeetingCodeLayout.setVisibility(View.GONE);
        } else {
            holder.parentMeetingCodeLayout.setVisibility(View.VISIBLE);
        }

        // Each tap rebuilds a 75 dp square QR bitmap, converted to pixels, from getPassQrCodeStr,
        // and hands it to the preview along with the same string at index 0.
        holder.parentMeetingContainer.setOnClickListener(view -> {
            Bitmap bitmap = CodeUtils.createImage(parentMeetingModel.getPassQrCodeStr(),
                    DensityUtil.dp2px(mContext, 75), DensityUtil.dp2px(mContext, 75), null);
            BitmapPreviewActivity.startAction(holder.itemView, mContext, 0,
                    new MediaBitmap(parentMeetingModel.getPassQrCodeStr(), bitmap));
        });

        // When IMManager reports the command message for key "std_mk0311" and this meeting id as
        // read, the dot follows readStatus: it is shown for 0 and is otherwise INVISIBLE, which
        // keeps its space. When the message is not reported as read, the dot is shown whatever
        // readStatus is.
        if (IMManager.getInstance().getCmdMessageIsRead("std_mk0311",
                parentMeetingModel.getId())) {
            if (parentMeetingModel.getReadStatus() == 0) {
                holder.commonCmdNoticeStatusImageView.setVisibility(View.VISIBLE);
            } else {
                holder.commonCmdNoticeStatusImageView.setVisibility(View.INVISIBLE);
            }
        } else {
            holder.commonCmdNoticeStatusImageView.setVisibility(View.VISIBLE);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(mContext)
                .inflate(generalLayoutId(i), viewGroup, false));
    }

    @Override
    protected int generalLayoutId(int viewType) {
        return R.layout.item_parent_meeting_list;
    }

    public class ViewHolder extends BaseViewHolder {

        @BindView(R.id.commonCmdNoticeStatusImageView)
        ImageView commonCmdNoticeStatusImageView;
        @BindView(R.id.parentMeetingTitleTextView)
        TextView parentMeetingTitleTextView;
        @BindView(R.id.parentMeetingReadButton)
        TextView parentMeetingReadButton;
        @BindView(R.id.parentMeetingAlreadyReadImage)
        ImageView parentMeetingAlreadyReadImage;
        @BindView(R.id.parentMeetingContentTextView)
        TextView parentMeetingContentTextView;
        @BindView(R.id.parentMeetingTimeLayout)
        CommonTitleContentView parentMeetingTimeLayout;
        @BindView(R.id.parentMeetingCodeLayout)
        CommonTitleContentView parentMeetingCodeLayout;
        @BindView(R.id.parentMeetingContainer)
        LinearLayout parentMeetingContainer;
        @BindView(R.id.parentMeetingPublisherLayout)
        CommonTitleContentView parentMeetingPublisherLayout;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // This call fills the @BindView fields before bindData reads them.
            ButterKnife.bind(this, itemView);
        }
    }
}
