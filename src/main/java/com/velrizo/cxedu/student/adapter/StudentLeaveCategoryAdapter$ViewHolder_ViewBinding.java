/*
 * Binds the three view fields of the leave-category row holder to views found by id in an inflated
 * row, and clears them again, once, on unbind().
 */
package com.velrizo.cxedu.student.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.widget.CircleView;

/**
 * Implements Unbinder so the category row's view references can be released through this one
 * object.
 */
public class StudentLeaveCategoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private StudentLeaveCategoryAdapter.ViewHolder target;

  @UiThread
  public StudentLeaveCategoryAdapter$ViewHolder_ViewBinding(
      StudentLeaveCategoryAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the stated class, naming the
    // field in the message.
    target.studentLeaveCategoryCircleView = Utils.findRequiredViewAsType(source, R.id.studentLeaveCategoryCircleView, "field 'studentLeaveCategoryCircleView'", CircleView.class);
    target.studentLeaveCategoryTextView = Utils.findRequiredViewAsType(source, R.id.studentLeaveCategoryTextView, "field 'studentLeaveCategoryTextView'", TextView.class);
    target.studentLeaveCategoryDescribeTextView = Utils.findRequiredViewAsType(source, R.id.studentLeaveCategoryDescribeTextView, "field 'studentLeaveCategoryDescribeTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudentLeaveCategoryAdapter.ViewHolder target = this.target;
    // A second unbind() finds target null and throws; target is dropped before the fields are
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.studentLeaveCategoryCircleView = null;
    target.studentLeaveCategoryTextView = null;
    target.studentLeaveCategoryDescribeTextView = null;
  }
}
