/*
 * Connects the ten view fields of CommonCmdNoticeListAdapter.ViewHolder to the views with matching
 * ids inside one row view, and later detaches them. The constructor fills every field at once from
 * the source view, so a holder can be used as soon as it is built. unbind then clears the stored
 * holder and sets each of those fields back to null. It can be called only once per binding.
 */
package com.velrizo.cxedu.student.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.velrizo.cxedu.student.R;

public class CommonCmdNoticeListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled. It is kept so that unbind can reach the same fields, and
   * it is set to null there to mark the binding as cleared.
   */
  private CommonCmdNoticeListAdapter.ViewHolder target;

  @UiThread
  public CommonCmdNoticeListAdapter$ViewHolder_ViewBinding(
      CommonCmdNoticeListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup is required. ButterKnife's findRequiredViewAsType fails with an
    // IllegalStateException if the id is absent from source or the view is not of the given class,
    // and that exception's message uses the quoted field description.
    target.dynamicTimeTextView = Utils.findRequiredViewAsType(source, R.id.dynamicTimeTextView, "field 'dynamicTimeTextView'", TextView.class);
    target.commonCmdNoticeStatusImageView = Utils.findRequiredViewAsType(source, R.id.commonCmdNoticeStatusImageView, "field 'commonCmdNoticeStatusImageView'", ImageView.class);
    target.commonCmdNoticeTitleTextView = Utils.findRequiredViewAsType(source, R.id.commonCmdNoticeTitleTextView, "field 'commonCmdNoticeTitleTextView'", TextView.class);
    target.commonCmdNoticeSubTitleTextView = Utils.findRequiredViewAsType(source, R.id.commonCmdNoticeSubTitleTextView, "field 'commonCmdNoticeSubTitleTextView'", TextView.class);
    target.commonCmdNoticeContentTextView = Utils.findRequiredViewAsType(source, R.id.commonCmdNoticeContentTextView, "field 'commonCmdNoticeContentTextView'", TextView.class);
    target.commonCmdNoticeContentLayout = Utils.findRequiredViewAsType(source, R.id.commonCmdNoticeContentLayout, "field 'commonCmdNoticeContentLayout'", LinearLayout.class);
    target.commonCmdNoticeSeeDetailLayout = Utils.findRequiredViewAsType(source, R.id.commonCmdNoticeSeeDetailLayout, "field 'commonCmdNoticeSeeDetailLayout'", RelativeLayout.class);
    // The field name carries an m prefix while the id does not, so the lookup id and the quoted
    // description differ here.
    target.mCommonCmdNoticeDisplayImageView = Utils.findRequiredViewAsType(source, R.id.commonCmdNoticeDisplayImageView, "field 'mCommonCmdNoticeDisplayImageView'", ImageView.class);
    target.commonCmdNoticeDeleteButton = Utils.findRequiredViewAsType(source, R.id.commonCmdNoticeDeleteButton, "field 'commonCmdNoticeDeleteButton'", QMUIAlphaImageButton.class);
    target.commonCmdNoticeTitleImageView = Utils.findRequiredViewAsType(source, R.id.commonCmdNoticeTitleImageView, "field 'commonCmdNoticeTitleImageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonCmdNoticeListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dynamicTimeTextView = null;
    target.commonCmdNoticeStatusImageView = null;
    target.commonCmdNoticeTitleTextView = null;
    target.commonCmdNoticeSubTitleTextView = null;
    target.commonCmdNoticeContentTextView = null;
    target.commonCmdNoticeContentLayout = null;
    target.commonCmdNoticeSeeDetailLayout = null;
    target.mCommonCmdNoticeDisplayImageView = null;
    target.commonCmdNoticeDeleteButton = null;
    target.commonCmdNoticeTitleImageView = null;
  }
}
