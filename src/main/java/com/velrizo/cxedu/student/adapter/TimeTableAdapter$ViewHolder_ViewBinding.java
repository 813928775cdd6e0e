/*
 * Connects the five view fields of TimeTableAdapter.ViewHolder to views in a timetable row and
 * clears them on unbind. ButterKnife.bind in the holder's constructor finds this class by the
 * holder's binary name plus _ViewBinding. Each field is then filled from its layout id.
 */
package com.velrizo.cxedu.student.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrizo.cxedu.student.R;

public class TimeTableAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TimeTableAdapter.ViewHolder target;

  @UiThread
  public TimeTableAdapter$ViewHolder_ViewBinding(TimeTableAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of the wrong class makes the lookup throw IllegalStateException
    // naming the quoted field. The holder is therefore never left with a null field after
    // construction.
    target.timeTableNoticeImage = Utils.findRequiredViewAsType(source, R.id.timeTableNoticeImage, "field 'timeTableNoticeImage'", ImageView.class);
    target.timeTableStatusTextView = Utils.findRequiredViewAsType(source, R.id.timeTableStatusTextView, "field 'timeTableStatusTextView'", TextView.class);
    target.timeTableClassNameTextView = Utils.findRequiredViewAsType(source, R.id.timeTableClassNameTextView, "field 'timeTableClassNameTextView'", TextView.class);
    target.timeTableClassTimeTextView = Utils.findRequiredViewAsType(source, R.id.timeTableClassTimeTextView, "field 'timeTableClassTimeTextView'", TextView.class);
    target.timeTableClassTeacherTextView = Utils.findRequiredViewAsType(source, R.id.timeTableClassTeacherTextView, "field 'timeTableClassTeacherTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TimeTableAdapter.ViewHolder target = this.target;
    // Nulling target first makes a repeated unbind throw instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timeTableNoticeImage = null;
    target.timeTableStatusTextView = null;
    target.timeTableClassNameTextView = null;
    target.timeTableClassTimeTextView = null;
    target.timeTableClassTeacherTextView = null;
  }
}
