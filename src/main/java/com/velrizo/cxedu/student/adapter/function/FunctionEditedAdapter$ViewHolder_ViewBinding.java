/*
 * Binds the single icon view of a FunctionEditedAdapter row into mFunctionEditedIcon and clears it
 * again. The lookup throws an IllegalStateException when the layout lacks an ImageView with that
 * id, and unbind throws the same exception when it is called a second time.
 */
package com.velrizo.cxedu.student.adapter.function;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrizo.cxedu.student.R;

public class FunctionEditedAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FunctionEditedAdapter.ViewHolder target;

  @UiThread
  public FunctionEditedAdapter$ViewHolder_ViewBinding(FunctionEditedAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mFunctionEditedIcon = Utils.findRequiredViewAsType(source, R.id.functionEditedIcon, "field 'mFunctionEditedIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FunctionEditedAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFunctionEditedIcon = null;
  }
}
