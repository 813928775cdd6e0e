/*
 * Connects the four views of a StudentLeaveTraceAdapter.ViewHolder to a trace item view and
 * disconnects them on unbind. The holder's own constructor triggers this through ButterKnife.bind,
 * which finds this class for the holder type and runs the constructor below. As a result, the
 * fields are set before the holder's constructor returns.
 */
package com.velrizo.cxedu.student.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.widget.recycler.MediaGridAddDeleteRecyclerView;

public class StudentLeaveTraceAdapter$ViewHolder_ViewBinding implements Unbinder {
  private StudentLeaveTraceAdapter.ViewHolder target;

  @UiThread
  public StudentLeaveTraceAdapter$ViewHolder_ViewBinding(StudentLeaveTraceAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.studentLeaveTraceTitleTextView = Utils.findRequiredViewAsType(source, R.id.studentLeaveTraceTitleTextView, "field 'studentLeaveTraceTitleTextView'", TextView.class);
    // The delete button and the media grid are cast to their concrete widget types. A layout that
    // uses a different class for these ids fails here with an IllegalStateException.
    target.studentLeaveTraceDeleteButton = Utils.findRequiredViewAsType(source, R.id.studentLeaveTraceDeleteButton, "field 'studentLeaveTraceDeleteButton'", QMUIAlphaTextView.class);
    target.studentLeaveTraceContentTextView = Utils.findRequiredViewAsType(source, R.id.studentLeaveTraceContentTextView, "field 'studentLeaveTraceContentTextView'", TextView.class);
    target.studentLeaveTraceMediaRecycler = Utils.findRequiredViewAsType(source, R.id.studentLeaveTraceMediaRecycler, "field 'studentLeaveTraceMediaRecycler'", MediaGridAddDeleteRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudentLeaveTraceAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.studentLeaveTraceTitleTextView = null;
    target.studentLeaveTraceDeleteButton = null;
    target.studentLeaveTraceContentTextView = null;
    // Nulling the media grid field drops the holder's reference to that view, along with whatever
    // the view itself holds.
    target.studentLeaveTraceMediaRecycler = null;
  }
}
