/*
 * Fills the three view fields of a PayWayAdapter.ViewHolder from a pay-way row. unbind() clears
 * them again and throws if it is called a second time. The text field is looked up by the
 * payWayNameTextView id, even though the field is named payWayTextView.
 */
package com.velrizo.cxedu.student.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrizo.cxedu.student.R;

public class PayWayAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PayWayAdapter.ViewHolder target;

  @UiThread
  public PayWayAdapter$ViewHolder_ViewBinding(PayWayAdapter.ViewHolder target, View source) {
    this.target = target;

    // A missing view, or one of another type, makes the lookup throw with the field name in the
    // message.
    target.payWayHookImage = Utils.findRequiredViewAsType(source, R.id.payWayHookImage, "field 'payWayHookImage'", ImageView.class);
    target.payWayImage = Utils.findRequiredViewAsType(source, R.id.payWayImage, "field 'payWayImage'", ImageView.class);
    target.payWayTextView = Utils.findRequiredViewAsType(source, R.id.payWayNameTextView, "field 'payWayTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayWayAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind() throw.
    this.target = null;

    target.payWayHookImage = null;
    target.payWayImage = null;
    target.payWayTextView = null;
  }
}
