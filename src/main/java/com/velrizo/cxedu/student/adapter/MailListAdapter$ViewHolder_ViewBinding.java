/*
 * Binds the five views of a MailListAdapter.ViewHolder row (avatar, name, phone, and the SMS and
 * call buttons) to their fields, and releases them on unbind. The avatar and both buttons are
 * looked up as QMUI widget types, so the row layout must declare those exact classes or the
 * required lookup throws.
 */
package com.velrizo.cxedu.student.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.velrizo.cxedu.student.R;

public class MailListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MailListAdapter.ViewHolder target;

  @UiThread
  public MailListAdapter$ViewHolder_ViewBinding(MailListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mailListHeadImage = Utils.findRequiredViewAsType(source, R.id.mailListHeadImage, "field 'mailListHeadImage'", QMUIRadiusImageView.class);
    target.mailListNameTextView = Utils.findRequiredViewAsType(source, R.id.mailListNameTextView, "field 'mailListNameTextView'", TextView.class);
    target.mailListPhoneTextView = Utils.findRequiredViewAsType(source, R.id.mailListPhoneTextView, "field 'mailListPhoneTextView'", TextView.class);
    target.mailListSendSMS = Utils.findRequiredViewAsType(source, R.id.mailListSendSMS, "field 'mailListSendSMS'", QMUIAlphaImageButton.class);
    target.mailListPhoneCall = Utils.findRequiredViewAsType(source, R.id.mailListPhoneCall, "field 'mailListPhoneCall'", QMUIAlphaImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MailListAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran. Throwing here keeps a holder from being released
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields so that this binding no longer reaches the holder once unbind
    // starts.
    this.target = null;

    target.mailListHeadImage = null;
    target.mailListNameTextView = null;
    target.mailListPhoneTextView = null;
    target.mailListSendSMS = null;
    target.mailListPhoneCall = null;
  }
}
