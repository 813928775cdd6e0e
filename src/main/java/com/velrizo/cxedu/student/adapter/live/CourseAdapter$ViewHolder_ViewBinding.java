/*
 * Binds the four text views of a CourseAdapter row (index, time, course name and teacher) into its
 * ViewHolder and clears them on unbind. Each lookup throws an IllegalStateException naming the
 * field when the item layout lacks a TextView with that id.
 */
package com.velrizo.cxedu.student.adapter.live;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrizo.cxedu.student.R;

public class CourseAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CourseAdapter.ViewHolder target;

  @UiThread
  public CourseAdapter$ViewHolder_ViewBinding(CourseAdapter.ViewHolder target, View source) {
    this.target = target;

    target.liveCourseIndexTextView = Utils.findRequiredViewAsType(source, R.id.liveCourseIndexTextView, "field 'liveCourseIndexTextView'", TextView.class);
    target.liveCourseTimeTextView = Utils.findRequiredViewAsType(source, R.id.liveCourseTimeTextView, "field 'liveCourseTimeTextView'", TextView.class);
    target.liveCourseTextView = Utils.findRequiredViewAsType(source, R.id.liveCourseTextView, "field 'liveCourseTextView'", TextView.class);
    target.liveCourseTeacherTextView = Utils.findRequiredViewAsType(source, R.id.liveCourseTeacherTextView, "field 'liveCourseTeacherTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a second unbind call hits the guard above and throws instead of
    // running twice.
    this.target = null;

    target.liveCourseIndexTextView = null;
    target.liveCourseTimeTextView = null;
    target.liveCourseTextView = null;
    target.liveCourseTeacherTextView = null;
  }
}
