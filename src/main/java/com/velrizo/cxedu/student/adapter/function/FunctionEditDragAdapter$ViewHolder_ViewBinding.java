/*
 * Connects a function tile's icon, title and add/remove badge to
 * FunctionEditDragAdapter.ViewHolder by id lookups in the row. unbind clears those three fields
 * and the target, and throws if it is called again.
 */
package com.velrizo.cxedu.student.adapter.function;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrizo.cxedu.student.R;

public class FunctionEditDragAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. It becomes null after unbind, which is how a second call is caught.
   */
  private FunctionEditDragAdapter.ViewHolder target;

  @UiThread
  public FunctionEditDragAdapter$ViewHolder_ViewBinding(FunctionEditDragAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.functionImage = Utils.findRequiredViewAsType(source, R.id.functionImage, "field 'functionImage'", ImageView.class);
    target.functionTitleTextView = Utils.findRequiredViewAsType(source, R.id.functionTitleTextView, "field 'functionTitleTextView'", TextView.class);
    // Badge image whose icon and visibility the adapter switches with edit mode.
    target.functionAddReduceImage = Utils.findRequiredViewAsType(source, R.id.functionAddReduceImage, "field 'functionAddReduceImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FunctionEditDragAdapter.ViewHolder target = this.target;
    // A repeated unbind throws here instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.functionImage = null;
    target.functionTitleTextView = null;
    target.functionAddReduceImage = null;
  }
}
