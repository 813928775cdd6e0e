/*
 * Connects a function-group row's title text, description text and nested RecyclerView to
 * FunctionEditAdapter.ViewHolder by looking each one up by id in the row. unbind nulls the three
 * fields and may run only once; a second call throws.
 */
package com.velrizo.cxedu.student.adapter.function;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrizo.cxedu.student.R;

public class FunctionEditAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. It is cleared by unbind so a repeated unbind can be detected.
   */
  private FunctionEditAdapter.ViewHolder target;

  @UiThread
  public FunctionEditAdapter$ViewHolder_ViewBinding(FunctionEditAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mEditWrapperTitleTextView = Utils.findRequiredViewAsType(source, R.id.editWrapperTitleTextView, "field 'mEditWrapperTitleTextView'", TextView.class);
    target.mEditWrapperDesTextView = Utils.findRequiredViewAsType(source, R.id.editWrapperDesTextView, "field 'mEditWrapperDesTextView'", TextView.class);
    // Nested list that FunctionEditAdapter fills with the group's child functions.
    target.mEditWrapperRecycler = Utils.findRequiredViewAsType(source, R.id.editWrapperRecycler, "field 'mEditWrapperRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FunctionEditAdapter.ViewHolder target = this.target;
    // A repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditWrapperTitleTextView = null;
    target.mEditWrapperDesTextView = null;
    target.mEditWrapperRecycler = null;
  }
}
