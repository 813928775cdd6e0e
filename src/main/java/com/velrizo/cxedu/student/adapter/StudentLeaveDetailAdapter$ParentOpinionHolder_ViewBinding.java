/*
 * Binds the audit result, reason and audit time rows of a
 * StudentLeaveDetailAdapter.ParentOpinionHolder from a view, and releases them on unbind.
 */
package com.velrizo.cxedu.student.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.widget.CommonTitleContentView;

public class StudentLeaveDetailAdapter$ParentOpinionHolder_ViewBinding implements Unbinder {
  private StudentLeaveDetailAdapter.ParentOpinionHolder target;

  @UiThread
  public StudentLeaveDetailAdapter$ParentOpinionHolder_ViewBinding(
      StudentLeaveDetailAdapter.ParentOpinionHolder target, View source) {
    this.target = target;

    target.studentLeaveDetailAuditResultView = Utils.findRequiredViewAsType(source, R.id.studentLeaveDetailAuditResultView, "field 'studentLeaveDetailAuditResultView'", CommonTitleContentView.class);
    // InfoHolder uses the same reason id, but the lookup searches only within the given source
    // view, so each item layout resolves its own copy.
    target.studentLeaveDetailReasonView = Utils.findRequiredViewAsType(source, R.id.studentLeaveDetailReasonView, "field 'studentLeaveDetailReasonView'", CommonTitleContentView.class);
    target.studentLeaveDetailAuditTimeView = Utils.findRequiredViewAsType(source, R.id.studentLeaveDetailAuditTimeView, "field 'studentLeaveDetailAuditTimeView'", CommonTitleContentView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudentLeaveDetailAdapter.ParentOpinionHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first turns any repeated unbind into an IllegalStateException. Nulling the
    // three fields afterwards means the holder no longer references the views.
    this.target = null;

    target.studentLeaveDetailAuditResultView = null;
    target.studentLeaveDetailReasonView = null;
    target.studentLeaveDetailAuditTimeView = null;
  }
}
