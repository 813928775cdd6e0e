/*
 * Binds the four views of a FunctionEditWrapperAdapter row into its ViewHolder fields and clears
 * them again. The constructor looks up each view by id in the inflated item view and assigns it to
 * the target's field. unbind nulls those fields and drops the target, so it can run only once per
 * binding.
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

public class FunctionEditWrapperAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FunctionEditWrapperAdapter.ViewHolder target;

  @UiThread
  public FunctionEditWrapperAdapter$ViewHolder_ViewBinding(FunctionEditWrapperAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException naming the field when the layout has no view
    // with that id or the view has another type, so the item layout must keep all four ids.
    target.functionImage = Utils.findRequiredViewAsType(source, R.id.functionImage, "field 'functionImage'", ImageView.class);
    target.functionTitleTextView = Utils.findRequiredViewAsType(source, R.id.functionTitleTextView, "field 'functionTitleTextView'", TextView.class);
    target.functionAddReduceImage = Utils.findRequiredViewAsType(source, R.id.functionAddReduceImage, "field 'functionAddReduceImage'", ImageView.class);
    target.functionNoticeCount = Utils.findRequiredViewAsType(source, R.id.functionNoticeCount, "field 'functionNoticeCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FunctionEditWrapperAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.functionImage = null;
    target.functionTitleTextView = null;
    target.functionAddReduceImage = null;
    target.functionNoticeCount = null;
  }
}
