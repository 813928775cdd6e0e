/*
 * Fills the leave time row and the leave image of a StudentLeaveDetailAdapter.LeaveHolder from a
 * given view, and clears both on unbind, using the same one-shot pattern as the other holder
 * bindings.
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

public class StudentLeaveDetailAdapter$LeaveHolder_ViewBinding implements Unbinder {
  private StudentLeaveDetailAdapter.LeaveHolder target;

  @UiThread
  public StudentLeaveDetailAdapter$LeaveHolder_ViewBinding(StudentLeaveDetailAdapter.LeaveHolder target,
      View source) {
    this.target = target;

    target.studentLeaveDetailLeaveTimeView = Utils.findRequiredViewAsType(source, R.id.studentLeaveDetailLeaveTimeView, "field 'studentLeaveDetailLeaveTimeView'", CommonTitleContentView.class);
    // The image is looked up as an ImageView, so the view with this id in the layout must be an
    // ImageView or a subclass of it, or the cast fails.
    target.studentLeaveDetailLeaveImageView = Utils.findRequiredViewAsType(source, R.id.studentLeaveDetailLeaveImageView, "field 'studentLeaveDetailLeaveImageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudentLeaveDetailAdapter.LeaveHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this, the instance cannot bind again.
    this.target = null;

    target.studentLeaveDetailLeaveTimeView = null;
    target.studentLeaveDetailLeaveImageView = null;
  }
}
