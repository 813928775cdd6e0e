/*
 * Fills the student popup row holder's text view by id from the row view and clears it on unbind.
 * The holder's constructor binds first and then casts the same row view for shadow styling, so the
 * row layout must contain this id.
 */
package com.velrizo.cxedu.student.widget.popup;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrizo.cxedu.student.R;

public class StudentPopupMenu$ListPopupAdapter$ViewHolder_ViewBinding implements Unbinder {
  private StudentPopupMenu.ListPopupAdapter.ViewHolder target;

  @UiThread
  public StudentPopupMenu$ListPopupAdapter$ViewHolder_ViewBinding(
      StudentPopupMenu.ListPopupAdapter.ViewHolder target, View source) {
    this.target = target;

    target.listPopupContent = Utils.findRequiredViewAsType(source, R.id.listPopupContent, "field 'listPopupContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudentPopupMenu.ListPopupAdapter.ViewHolder target = this.target;
    // A second unbind throws, since the target is already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listPopupContent = null;
  }
}
