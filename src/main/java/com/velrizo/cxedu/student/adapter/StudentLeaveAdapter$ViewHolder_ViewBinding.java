/*
 * Wires the sixteen view fields of the leave-list row holder to the views inside one inflated row,
 * and later clears them. The constructor runs on the UI thread with the row's root view, looks
 * each view up by id and checks its class before storing it in the holder. unbind() undoes this
 * exactly once, after which every one of those holder fields is null.
 */
package com.velrizo.cxedu.student.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.alpha.QMUIAlphaButton;
import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.widget.CommonTitleContentView;
import com.velrizo.cxedu.student.widget.timeline.TimeLineView;

/**
 * Implements Unbinder so the row's view references can be released through this one object.
 */
public class StudentLeaveAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Stays non-null from construction until the first unbind(); that is how a repeated unbind() is
   * detected.
   */
  private StudentLeaveAdapter.ViewHolder target;

  /**
   * Must be called on the UI thread, because it reads the row's view hierarchy; target is kept
   * only for unbind().
   */
  @UiThread
  public StudentLeaveAdapter$ViewHolder_ViewBinding(StudentLeaveAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup searches source's view tree; a missing id or a view of another class stops
    // construction with an exception that quotes the field description string, so the layout and
    // the holder fields must stay in step.
    target.dynamicTimeTextView = Utils.findRequiredViewAsType(source, R.id.dynamicTimeTextView, "field 'dynamicTimeTextView'", TextView.class);
    target.studentLeaveTitleTextView = Utils.findRequiredViewAsType(source, R.id.studentLeaveTitleTextView, "field 'studentLeaveTitleTextView'", TextView.class);
    target.studentLeaveNumberTextView = Utils.findRequiredViewAsType(source, R.id.studentLeaveNumberTextView, "field 'studentLeaveNumberTextView'", TextView.class);
    target.studentLeaveStatus = Utils.findRequiredViewAsType(source, R.id.studentLeaveStatus, "field 'studentLeaveStatus'", TextView.class);
    target.studentLeavePublisherLayout = Utils.findRequiredViewAsType(source, R.id.studentLeavePublisherLayout, "field 'studentLeavePublisherLayout'", CommonTitleContentView.class);
    target.studentLeavePointStart = Utils.findRequiredViewAsType(source, R.id.studentLeavePointStart, "field 'studentLeavePointStart'", TimeLineView.class);
    target.studentLeaveTimeLayout = Utils.findRequiredViewAsType(source, R.id.studentLeaveTimeLayout, "field 'studentLeaveTimeLayout'", LinearLayout.class);
    target.studentLeavePointEnd = Utils.findRequiredViewAsType(source, R.id.studentLeavePointEnd, "field 'studentLeavePointEnd'", TimeLineView.class);
    target.studentLeaveStartTimeLayout = Utils.findRequiredViewAsType(source, R.id.studentLeaveStartTimeLayout, "field 'studentLeaveStartTimeLayout'", CommonTitleContentView.class);
    target.studentLeaveEndTimeLayout = Utils.findRequiredViewAsType(source, R.id.studentLeaveEndTimeLayout, "field 'studentLeaveEndTimeLayout'", CommonTitleContentView.class);
    target.studentLeaveApprovalLayout = Utils.findRequiredViewAsType(source, R.id.studentLeaveApprovalLayout, "field 'studentLeaveApprovalLayout'", LinearLayout.class);
    target.studentLeaveConfirmBackLayout = Utils.findRequiredViewAsType(source, R.id.studentLeaveConfirmBackLayout, "field 'studentLeaveConfirmBackLayout'", RelativeLayout.class);
    target.studentLeaveNoNeedApprovalLayout = Utils.findRequiredViewAsType(source, R.id.studentLeaveNoNeedApprovalLayout, "field 'studentLeaveNoNeedApprovalLayout'", RelativeLayout.class);
    target.studentLeaveAgreeButton = Utils.findRequiredViewAsType(source, R.id.studentLeaveAgreeButton, "field 'studentLeaveAgreeButton'", QMUIAlphaButton.class);
    target.studentLeaveDisagreeButton = Utils.findRequiredViewAsType(source, R.id.studentLeaveDisagreeButton, "field 'studentLeaveDisagreeButton'", QMUIAlphaButton.class);
    target.commonCmdNoticeStatusImageView = Utils.findRequiredViewAsType(source, R.id.commonCmdNoticeStatusImageView, "field 'commonCmdNoticeStatusImageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudentLeaveAdapter.ViewHolder target = this.target;
    // A second call finds target already null and throws, so unbind() may be called at most once
    // per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping target before the fields are cleared makes the method one-shot.
    this.target = null;

    // Nulling every field releases the row's views from the holder; code reading these fields
    // after this point gets null.
    target.dynamicTimeTextView = null;
    target.studentLeaveTitleTextView = null;
    target.studentLeaveNumberTextView = null;
    target.studentLeaveStatus = null;
    target.studentLeavePublisherLayout = null;
    target.studentLeavePointStart = null;
    target.studentLeaveTimeLayout = null;
    target.studentLeavePointEnd = null;
    target.studentLeaveStartTimeLayout = null;
    target.studentLeaveEndTimeLayout = null;
    target.studentLeaveApprovalLayout = null;
    target.studentLeaveConfirmBackLayout = null;
    target.studentLeaveNoNeedApprovalLayout = null;
    target.studentLeaveAgreeButton = null;
    target.studentLeaveDisagreeButton = null;
    target.commonCmdNoticeStatusImageView = null;
  }
}
