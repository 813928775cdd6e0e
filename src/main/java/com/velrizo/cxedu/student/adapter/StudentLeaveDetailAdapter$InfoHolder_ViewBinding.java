/*
 * Looks up the six title-and-content rows of a leave information item in a given view, stores them
 * in the fields of a StudentLeaveDetailAdapter.InfoHolder, and clears them again on unbind. The
 * constructor does every lookup at once, so the layout passed in must contain each id. Unbind may
 * run only once per instance, because it empties target before clearing the fields.
 */
package com.velrizo.cxedu.student.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.widget.CommonTitleContentView;

public class StudentLeaveDetailAdapter$InfoHolder_ViewBinding implements Unbinder {
  private StudentLeaveDetailAdapter.InfoHolder target;

  @UiThread
  public StudentLeaveDetailAdapter$InfoHolder_ViewBinding(StudentLeaveDetailAdapter.InfoHolder target,
      View source) {
    this.target = target;

    // Each lookup finds the view by id and casts it to CommonTitleContentView. If the id is
    // absent, the library throws an IllegalStateException whose message names the field from the
    // quoted description.
    target.studentLeaveDetailNameView = Utils.findRequiredViewAsType(source, R.id.studentLeaveDetailNameView, "field 'studentLeaveDetailNameView'", CommonTitleContentView.class);
    target.studentLeaveDetailStartTimeView = Utils.findRequiredViewAsType(source, R.id.studentLeaveDetailStartTimeView, "field 'studentLeaveDetailStartTimeView'", CommonTitleContentView.class);
    target.studentLeaveDetailEndTimeView = Utils.findRequiredViewAsType(source, R.id.studentLeaveDetailEndTimeView, "field 'studentLeaveDetailEndTimeView'", CommonTitleContentView.class);
    target.studentLeaveDetailTimeLongView = Utils.findRequiredViewAsType(source, R.id.studentLeaveDetailTimeLongView, "field 'studentLeaveDetailTimeLongView'", CommonTitleContentView.class);
    target.studentLeaveDetailSponsorView = Utils.findRequiredViewAsType(source, R.id.studentLeaveDetailSponsorView, "field 'studentLeaveDetailSponsorView'", CommonTitleContentView.class);
    target.studentLeaveDetailReasonView = Utils.findRequiredViewAsType(source, R.id.studentLeaveDetailReasonView, "field 'studentLeaveDetailReasonView'", CommonTitleContentView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudentLeaveDetailAdapter.InfoHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields makes a second unbind call hit the check above instead of
    // clearing the fields twice.
    this.target = null;

    target.studentLeaveDetailNameView = null;
    target.studentLeaveDetailStartTimeView = null;
    target.studentLeaveDetailEndTimeView = null;
    target.studentLeaveDetailTimeLongView = null;
    target.studentLeaveDetailSponsorView = null;
    target.studentLeaveDetailReasonView = null;
  }
}
