/*
 * Binds the top bar and remark field of StudentLeaveRemarkActivity and routes debounced submit
 * clicks to its no-argument onViewClicked; unbind undoes both.
 */
package com.velrizo.cxedu.student.ui.leave.studentleaveremark;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.widget.topbar.MyTopBarLayout;

public class StudentLeaveRemarkActivity_ViewBinding implements Unbinder {
  private StudentLeaveRemarkActivity target;

  private View view7f09059b;

  @UiThread
  public StudentLeaveRemarkActivity_ViewBinding(StudentLeaveRemarkActivity target) {
    // Searches the window's decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StudentLeaveRemarkActivity_ViewBinding(final StudentLeaveRemarkActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'mTopBar'", MyTopBarLayout.class);
    target.mRemarkEdit = Utils.findRequiredViewAsType(source, R.id.remarkEdit, "field 'mRemarkEdit'", EditText.class);
    // The submit button has no field, so view7f09059b is the only reference unbind can use to
    // remove its listener.
    view = Utils.findRequiredView(source, R.id.studentLeaveRemarkSubmitButton, "method 'onViewClicked'");
    view7f09059b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StudentLeaveRemarkActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.mRemarkEdit = null;

    view7f09059b.setOnClickListener(null);
    view7f09059b = null;
  }
}
