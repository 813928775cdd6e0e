/*
 * Finds the leave-trace screen's views by id from a root view, stores them in the activity's
 * fields, and routes submit-button clicks to onViewClicked. unbind reverses all of this. Each
 * lookup is required, so a layout missing one of these ids, or holding the wrong view type, fails
 * when binding.
 */
package com.velrizo.cxedu.student.ui.leave.studentleavetrace;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.widget.recycler.MediaGridAddDeleteRecyclerView;
import com.velrizo.cxedu.student.widget.topbar.MyTopBarLayout;

public class StudentLeaveTraceAddActivity_ViewBinding implements Unbinder {
  private StudentLeaveTraceAddActivity target;

  /**
   * Holds the submit button so unbind can remove its click listener.
   */
  private View view7f0905a5;

  @UiThread
  public StudentLeaveTraceAddActivity_ViewBinding(StudentLeaveTraceAddActivity target) {
    // Searches from the window's decor view, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StudentLeaveTraceAddActivity_ViewBinding(StudentLeaveTraceAddActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'mTopBar'", MyTopBarLayout.class);
    target.mContentEdit = Utils.findRequiredViewAsType(source, R.id.studentLeaveTraceAddContentEdit, "field 'mContentEdit'", EditText.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.studentLeaveTraceAddRecycler, "field 'mRecycler'", MediaGridAddDeleteRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.studentLeaveTraceSubmitButton, "method 'onViewClicked'");
    view7f0905a5 = view;
    // The debouncing listener ignores a repeat click arriving right after the first, so one tap
    // leads to one checkData call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StudentLeaveTraceAddActivity target = this.target;
    // Calling unbind a second time throws. Nulling the fields stops the activity from holding the
    // bound views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.mContentEdit = null;
    target.mRecycler = null;

    view7f0905a5.setOnClickListener(null);
    view7f0905a5 = null;
  }
}
