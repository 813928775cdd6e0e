/*
 * Binds the head image and the name text of a MailListAdapter.DisplayViewHolder to their views by
 * id, and nulls both fields on unbind. Each lookup uses findRequiredViewAsType, which throws when
 * the id is absent from the inflated row or the view has another type. Clearing target first makes
 * any second unbind call throw IllegalStateException.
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

public class MailListAdapter$DisplayViewHolder_ViewBinding implements Unbinder {
  private MailListAdapter.DisplayViewHolder target;

  @UiThread
  public MailListAdapter$DisplayViewHolder_ViewBinding(MailListAdapter.DisplayViewHolder target,
      View source) {
    this.target = target;

    target.mailListDisplayHeadImage = Utils.findRequiredViewAsType(source, R.id.mailListDisplayHeadImage, "field 'mailListDisplayHeadImage'", ImageView.class);
    target.mailListDisplayNameTextView = Utils.findRequiredViewAsType(source, R.id.mailListDisplayNameTextView, "field 'mailListDisplayNameTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MailListAdapter.DisplayViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mailListDisplayHeadImage = null;
    target.mailListDisplayNameTextView = null;
  }
}
