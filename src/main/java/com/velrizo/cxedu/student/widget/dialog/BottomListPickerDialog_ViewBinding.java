/*
 * Binds BottomListPickerDialog to its layout. The picker view is stored in the dialog, and both
 * the cancel and confirm buttons send clicks to the same onViewClicked, which tells them apart by
 * view id. Each button is kept in a field so unbind can detach its listener.
 */
package com.velrizo.cxedu.student.widget.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.widget.datepicker.PickerView;

public class BottomListPickerDialog_ViewBinding implements Unbinder {
  private BottomListPickerDialog target;

  private View view7f09026a;

  private View view7f09026b;

  @UiThread
  public BottomListPickerDialog_ViewBinding(final BottomListPickerDialog target, View source) {
    this.target = target;

    View view;
    target.mDayPickPickerView = Utils.findRequiredViewAsType(source, R.id.dayPickPickerView, "field 'mDayPickPickerView'", PickerView.class);
    // findRequiredView throws if the id is missing from the layout, and the description string
    // names the method in the error message.
    view = Utils.findRequiredView(source, R.id.dayPickCancelButton, "method 'onViewClicked'");
    view7f09026a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view itself is passed on, so the dialog's switch on getId picks the cancel
        // branch here.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dayPickConfirmButton, "method 'onViewClicked'");
    view7f09026b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BottomListPickerDialog target = this.target;
    // Calling unbind a second time throws, because target was already cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDayPickPickerView = null;

    view7f09026a.setOnClickListener(null);
    view7f09026a = null;
    view7f09026b.setOnClickListener(null);
    view7f09026b = null;
  }
}
