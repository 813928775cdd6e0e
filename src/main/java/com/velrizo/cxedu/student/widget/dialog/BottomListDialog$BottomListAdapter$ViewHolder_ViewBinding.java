/*
 * Connects a list row holder to its text view: the constructor finds the required TextView in the
 * row's view and stores it on the holder, and unbind clears that field again.
 */
package com.velrizo.cxedu.student.widget.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrizo.cxedu.student.R;

public class BottomListDialog$BottomListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BottomListDialog.BottomListAdapter.ViewHolder target;

  @UiThread
  public BottomListDialog$BottomListAdapter$ViewHolder_ViewBinding(
      BottomListDialog.BottomListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.bottomListContentTextView = Utils.findRequiredViewAsType(source, R.id.bottomListContentTextView, "field 'bottomListContentTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BottomListDialog.BottomListAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bottomListContentTextView = null;
  }
}
