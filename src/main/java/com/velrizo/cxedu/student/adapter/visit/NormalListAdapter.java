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

import com.qmuiteam.qmui.alpha.QMUIAlphaButton;
import com.uuzuche.lib_zxing.activity.CodeUtils;
import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.base.BaseRecyclerViewAdapter;
import com.velrizo.cxedu.student.base.BaseViewHolder;
import com.velrizo.cxedu.student.enity.MediaBitmap;
import com.velrizo.cxedu.student.enity.visit.VisitModel;
import com.velrizo.cxedu.student.manager.IMManager;
import com.velrizo.cxedu.student.ui.mediapreview.BitmapPreviewActivity;
import com.velrizo.cxedu.student.util.DensityUtil;
import com.velrizo.cxedu.student.widget.CommonTitleContentView;

import java.util.List;
import java.util.Locale;

/**
 * Visit records list. Each row shows the visit details, a status badge, a QR code preview for
 * approved visits and an unread marker.
 */
public class NormalListAdapter
    extends BaseRecyclerViewAdapter<VisitModel, NormalListAdapter.ViewHolder> {

  public NormalListAdapter(Context context, List<VisitModel> dataList) {
    super(context, dataList);
  }

  @NonNull
  @Override
  public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(mContext).inflate(generalLayoutId(viewType), parent, false);
    return new ViewHolder(view);
  }

  @Override
  protected int generalLayoutId(int position) {
    return R.layout.item_visit_normal_list;
  }

  @Override
  protected void bindData(ViewHolder holder, int position) {
    VisitModel visitModel = mDataList.get(position);
    holder.visitNormalNameLayout.setContent(visitModel.getVisitTeacherName());
    holder.visitNormalCodeLayout.setContent(visitModel.getVisitCode());
    // The guest count is formatted with the device locale, so its digits follow that locale's
    // numbering.
    holder.visitNormalPersonNumberLayout.setContent(
        String.format(Locale.getDefault(), "%d", visitModel.getNumberOfGuest()));
    holder.visitNormalTimeLayout.setContent(visitModel.getVisitDate());
    holder.visitNormalPhoneLayout.setContent(visitModel.getPhoneNumber());
    // Visibility is set in both branches because rows are recycled. A row hidden for an empty
    // phone number must be shown again for the next item.
    if (TextUtils.isEmpty(visitModel.getPhoneNumber())) {
      holder.visitNormalPhoneLayout.setVisibility(View.GONE);
    } else {
      holder.visitNormalPhoneLayout.setVisibility(View.VISIBLE);
    }

    holder.visitNormalContentTextView.setText(visitModel.getVisitReason());

    if (TextUtils.isEmpty(visitModel.getVisitReason())) {
      holder.visitNormalContentTextView.setVisibility(View.GONE);
    } else {
      holder.visitNormalContentTextView.setVisibility(View.VISIBLE);
    }

    // Only 0 and 3 are matched. Every other value, including unknown ones, is shown as approved.
    int status = visitModel.getStatus();
    if (status == 0) {
      // 0 - 待审批
      holder.visitNormalStatusTextView.setTextColor(
          mContext.getResources().getColor(R.color.status_color_yellow));
      holder.visitNormalStatusTextView.setBackgroundResource(
          R.color.status_color_yellow_alpha_10);
      holder.visitNormalStatusTextView.setText(R.string.visit_list_status_waiting_approval);
      holder.visitNormalLookQRCodeTextView.setVisibility(View.GONE);
      // INVISIBLE rather than GONE keeps the code row's space, so the row height stays the same
      // across statuses.
      holder.visitNormalCodeLayout.setVisibility(View.INVISIBLE);
    } else if (status == 3) {
      // 3 - 未同意
      holder.visitNormalStatusTextView.setTextColor(
          mContext.getResources().getColor(R.color.status_color_red));
      holder.visitNormalStatusTextView.setBackgroundResource(R.color.status_color_red_alpha_10);
      holder.visitNormalStatusTextView.setText(R.string.visit_list_status_refuse);
      holder.visitNormalLookQRCodeTextView.setVisibility(View.GONE);
      holder.visitNormalCodeLayout.setVisibility(View.INVISIBLE);
    } else {
      // 已同意
      holder.visitNormalStatusTextView.setTextColor(
          mContext.getResources().getColor(R.color.colorPrimary));
      holder.visitNormalStatusTextView.setBackgroundResource(R.color.colorPrimary_alpha_10);
      holder.visitNormalStatusTextView.setText(R.string.visit_list_status_passed);
      holder.visitNormalCodeLayout.setVisibility(View.VISIBLE);

      // Square QR image, 75dp per side, converted to pixels for the screen density. It is built
      // during bind so the preview receives the bitmap without encoding it again.
      Bitmap qrCodeBitMap =
          CodeUtils.createImage(
              visitModel.getQrCodeStr(),
              DensityUtil.dp2px(mContext, 75),
              DensityUtil.dp2px(mContext, 75),
              null);
      holder.visitNormalLookQRCodeTextView.setVisibility(View.VISIBLE);
      // Tapping the container opens the bitmap preview with this row view, index 0 and the QR
      // string paired with its bitmap.
      holder.visitNormalContainer.setOnClickListener(
          view ->
              BitmapPreviewActivity.startAction(
                  holder.itemView,
                  mContext,
                  0,
                  new MediaBitmap(visitModel.getQrCodeStr(), qrCodeBitMap)));
    }
    holder.itemView.setOnClickListener(
        view -> {
          // The message is marked read only while the unread badge is showing, so tapping an
          // already read row does not mark it again.
          if (holder.commonCmdNoticeStatusImageView.getVisibility() == View.VISIBLE) {
            // The same key and visit id are used in the read check below. Both must match for the
            // badge to clear.
            IMManager.getInstance().doSingleReadCmdMessage("std_mk0311", visitModel.getId());
          }
          if (mItemClickListener != null) {
            mItemClickListener.onItemClickListener(view, position);
          }
        });

    // The badge uses INVISIBLE rather than GONE, so the row layout does not shift when a message
    // becomes read.
    boolean cmdMessageIsRead =
        IMManager.getInstance().getCmdMessageIsRead("std_mk0311", visitModel.getId());
    if (cmdMessageIsRead) {
      holder.commonCmdNoticeStatusImageView.setVisibility(View.INVISIBLE);
    } else {
      holder.commonCmdNoticeStatusImageView.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Holds every view of the visit row. All of them are looked up once when the row is inflated.
   */
  public class ViewHolder extends BaseViewHolder {
    @BindView(R.id.commonCmdNoticeStatusImageView)
    ImageView commonCmdNoticeStatusImageView;
    @BindView(R.id.visitNormalNameLayout)
    CommonTitleContentView visitNormalNameLayout;
    @BindView(R.id.visitNormalStatusTextView)
    TextView visitNormalStatusTextView;
    @BindView(R.id.visitNormalContentTextView)
    TextView visitNormalContentTextView;
    @BindView(R.id.visitNormalPersonNumberLayout)
    CommonTitleContentView visitNormalPersonNumberLayout;
    @BindView(R.id.visitNormalTimeLayout)
    CommonTitleContentView visitNormalTimeLayout;
    @BindView(R.id.visitNormalPhoneLayout)
    CommonTitleContentView visitNormalPhoneLayout;
    @BindView(R.id.visitNormalCodeLayout)
    CommonTitleContentView visitNormalCodeLayout;
    @BindView(R.id.visitNormalAgreeButton)
    QMUIAlphaButton visitNormalAgreeButton;
    @BindView(R.id.visitNormalDisagreeButton)
    QMUIAlphaButton visitNormalDisagreeButton;
    @BindView(R.id.visitNormalApprovalLayout)
    LinearLayout visitNormalApprovalLayout;
    @BindView(R.id.visitNormalLookQRCodeTextView)
    TextView visitNormalLookQRCodeTextView;
    @BindView(R.id.visitNormalContainer)
    LinearLayout visitNormalContainer;

    public ViewHolder(@NonNull View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }
}
