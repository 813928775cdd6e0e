/*
 * Fills a NormalListAdapter.ViewHolder with the thirteen views of a visit row. These are a status
 * image, five title-content rows for name, visitor count, time, phone and code, and text views for
 * status, content and the QR code. The row also has agree and disagree buttons and the approval
 * and outer LinearLayouts. The constructor looks each one up by id in order, and unbind() nulls
 * the same thirteen fields, once.
 */
package com.velrizo.cxedu.student.adapter.visit;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.alpha.QMUIAlphaButton;
import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.widget.CommonTitleContentView;

public class NormalListAdapter$ViewHolder_ViewBinding implements Unbinder {

  /**
   * Holder that receives the views; it is nulled on unbind to mark this binding as spent.
   */
  private NormalListAdapter.ViewHolder target;

  @UiThread
  public NormalListAdapter$ViewHolder_ViewBinding(NormalListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the row or the view has another type, so a
    // completed constructor leaves no field null; a failure stops at that field and leaves the
    // later ones unset.
    target.commonCmdNoticeStatusImageView = Utils.findRequiredViewAsType(source, R.id.commonCmdNoticeStatusImageView, "field 'commonCmdNoticeStatusImageView'", ImageView.class);
    target.visitNormalNameLayout = Utils.findRequiredViewAsType(source, R.id.visitNormalNameLayout, "field 'visitNormalNameLayout'", CommonTitleContentView.class);
    target.visitNormalStatusTextView = Utils.findRequiredViewAsType(source, R.id.visitNormalStatusTextView, "field 'visitNormalStatusTextView'", TextView.class);
    target.visitNormalContentTextView = Utils.findRequiredViewAsType(source, R.id.visitNormalContentTextView, "field 'visitNormalContentTextView'", TextView.class);
    target.visitNormalPersonNumberLayout = Utils.findRequiredViewAsType(source, R.id.visitNormalPersonNumberLayout, "field 'visitNormalPersonNumberLayout'", CommonTitleContentView.class);
    target.visitNormalTimeLayout = Utils.findRequiredViewAsType(source, R.id.visitNormalTimeLayout, "field 'visitNormalTimeLayout'", CommonTitleContentView.class);
    target.visitNormalPhoneLayout = Utils.findRequiredViewAsType(source, R.id.visitNormalPhoneLayout, "field 'visitNormalPhoneLayout'", CommonTitleContentView.class);
    target.visitNormalCodeLayout = Utils.findRequiredViewAsType(source, R.id.visitNormalCodeLayout, "field 'visitNormalCodeLayout'", CommonTitleContentView.class);
    target.visitNormalAgreeButton = Utils.findRequiredViewAsType(source, R.id.visitNormalAgreeButton, "field 'visitNormalAgreeButton'", QMUIAlphaButton.class);
    target.visitNormalDisagreeButton = Utils.findRequiredViewAsType(source, R.id.visitNormalDisagreeButton, "field 'visitNormalDisagreeButton'", QMUIAlphaButton.class);
    target.visitNormalApprovalLayout = Utils.findRequiredViewAsType(source, R.id.visitNormalApprovalLayout, "field 'visitNormalApprovalLayout'", LinearLayout.class);
    target.visitNormalLookQRCodeTextView = Utils.findRequiredViewAsType(source, R.id.visitNormalLookQRCodeTextView, "field 'visitNormalLookQRCodeTextView'", TextView.class);
    target.visitNormalContainer = Utils.findRequiredViewAsType(source, R.id.visitNormalContainer, "field 'visitNormalContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NormalListAdapter.ViewHolder target = this.target;
    // Fails on a repeat call, because the target is cleared before the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared here, so the holder keeps no views after
    // unbind; a field added to one list must also be added to the other.
    target.commonCmdNoticeStatusImageView = null;
    target.visitNormalNameLayout = null;
    target.visitNormalStatusTextView = null;
    target.visitNormalContentTextView = null;
    target.visitNormalPersonNumberLayout = null;
    target.visitNormalTimeLayout = null;
    target.visitNormalPhoneLayout = null;
    target.visitNormalCodeLayout = null;
    target.visitNormalAgreeButton = null;
    target.visitNormalDisagreeButton = null;
    target.visitNormalApprovalLayout = null;
    target.visitNormalLookQRCodeTextView = null;
    target.visitNormalContainer = null;
  }
}
