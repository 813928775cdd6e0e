/*
 * Looks up the return time row and the return image of a StudentLeaveDetailAdapter.ReturnHolder in
 * a view, and clears them on unbind. Every id must be present in the source, or construction
 * throws.
 */
package com.velrizo.cxedu.student.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.widget.CommonTitleContentView;

public class StudentLeaveDetailAdapter$ReturnHolder_ViewBinding implements Unbinder {
  private StudentLeaveDetailAdapter.ReturnHolder target;

  @UiThread
  public StudentLeaveDetailAdapter$ReturnHolder_ViewBinding(StudentLeaveDetailAdapter.ReturnHolder target,
      View source) {
    this.target = target;

    target.studentLeaveDetailReturnTimeView = Utils.findRequiredViewAsType(source, R.id.studentLeaveDetailReturnTimeView, "field 'studentLeaveDetailReturnTimeView'", CommonTitleContentView.class);
    // Like the leave image, this view must really be an ImageView in the row layout for the typed
    // lookup to succeed.
    target.studentLeaveDetailReturnImageView = Utils.findRequiredViewAsType(source, R.id.studentLeaveDetailReturnImageView, "field 'studentLeaveDetailReturnImageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudentLeaveDetailAdapter.ReturnHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Once target is null, this instance has nothing left to clear, and a new binding object is
    // needed for a new view.
    this.target = null;

    target.studentLeaveDetailReturnTimeView = null;
    target.studentLeaveDetailReturnImageView = null;
  }
}
