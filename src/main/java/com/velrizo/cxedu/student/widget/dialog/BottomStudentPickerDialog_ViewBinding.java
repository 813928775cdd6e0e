/*
 * Connects BottomStudentPickerDialog to the shared picker layout. It stores the PickerView in
 * mPickerView and sends clicks from the cancel and confirm buttons to onViewClicked, along with
 * the clicked view. Each button is kept in its own field, so unbind can remove both listeners and
 * drop the references.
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

public class BottomStudentPickerDialog_ViewBinding implements Unbinder {
  private BottomStudentPickerDialog target;

  private View view7f09026a;

  private View view7f09026b;

  @UiThread
  public BottomStudentPickerDialog_ViewBinding(final BottomStudentPickerDialog target,
      View source) {
    this.target = target;

    View view;
    // Binding fails with an exception if the layout lacks this id or the view found is not a
    // PickerView.
    target.mPickerView = Utils.findRequiredViewAsType(source, R.id.dayPickPickerView, "field 'mPickerView'", PickerView.class);
    view = Utils.findRequiredView(source, R.id.dayPickCancelButton, "method 'onViewClicked'");
    view7f09026a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dayPickConfirmButton, "method 'onViewClicked'");
    view7f09026b = view;
    // Confirm goes through the same method as cancel; p0 is the confirm button here, so its id
    // selects the confirm branch.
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
    BottomStudentPickerDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPickerView = null;

    // Listeners are removed before the fields are nulled, because the anonymous listeners still
    // hold the dialog.
    view7f09026a.setOnClickListener(null);
    view7f09026a = null;
    view7f09026b.setOnClickListener(null);
    view7f09026b = null;
  }
}
