/*
 * Attaches the five views of a contact row to the holder's fields and nulls them on unbind: the
 * avatar image, the name and phone texts, and the SMS and call buttons. Lookups check both id and
 * view class. The layout must therefore hold an ImageView, two TextViews and two
 * QMUIAlphaImageButtons under these ids.
 */
package com.velrizo.cxedu.student.adapter.familycommittee;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.velrizo.cxedu.student.R;

public class ContactMailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ContactMailAdapter.ViewHolder target;

  @UiThread
  public ContactMailAdapter$ViewHolder_ViewBinding(ContactMailAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mailListHeadImage = Utils.findRequiredViewAsType(source, R.id.mailListHeadImage, "field 'mailListHeadImage'", ImageView.class);
    target.mailListNameTextView = Utils.findRequiredViewAsType(source, R.id.mailListNameTextView, "field 'mailListNameTextView'", TextView.class);
    target.mailListPhoneTextView = Utils.findRequiredViewAsType(source, R.id.mailListPhoneTextView, "field 'mailListPhoneTextView'", TextView.class);
    target.mailListSendSMS = Utils.findRequiredViewAsType(source, R.id.mailListSendSMS, "field 'mailListSendSMS'", QMUIAlphaImageButton.class);
    // Both buttons are looked up here even though bindData hides the SMS one, so the layout must
    // still contain it.
    target.mailListPhoneCall = Utils.findRequiredViewAsType(source, R.id.mailListPhoneCall, "field 'mailListPhoneCall'", QMUIAlphaImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactMailAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mailListHeadImage = null;
    target.mailListNameTextView = null;
    target.mailListPhoneTextView = null;
    target.mailListSendSMS = null;
    target.mailListPhoneCall = null;
  }
}
