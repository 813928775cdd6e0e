/*
 * Fills the five view fields of a HomeFunctionAdapter.ViewHolder from one item view by resource
 * id, and clears them again on unbind. The constructor looks up each view under the source view
 * and casts it to the declared widget type. unbind later nulls those same fields and drops the
 * held holder, so the two must run in that order and unbind only once.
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

public class HomeFunctionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomeFunctionAdapter.ViewHolder target;

  @UiThread
  public HomeFunctionAdapter$ViewHolder_ViewBinding(HomeFunctionAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required. A missing id, or a view of another class, throws with the field
    // name in the message, so the item layout must contain all five ids.
    target.functionImage = Utils.findRequiredViewAsType(source, R.id.functionImage, "field 'functionImage'", ImageView.class);
    target.functionTitleTextView = Utils.findRequiredViewAsType(source, R.id.functionTitleTextView, "field 'functionTitleTextView'", TextView.class);
    target.functionAddReduceImage = Utils.findRequiredViewAsType(source, R.id.functionAddReduceImage, "field 'functionAddReduceImage'", ImageView.class);
    target.functionNoticeCount = Utils.findRequiredViewAsType(source, R.id.functionNoticeCount, "field 'functionNoticeCount'", TextView.class);
    // statusImageView is bound to the commonCmdNoticeStatusImageView id, not to an id named after
    // the field.
    target.statusImageView = Utils.findRequiredViewAsType(source, R.id.commonCmdNoticeStatusImageView, "field 'statusImageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFunctionAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.functionImage = null;
    target.functionTitleTextView = null;
    target.functionAddReduceImage = null;
    target.functionNoticeCount = null;
    target.statusImageView = null;
  }
}
