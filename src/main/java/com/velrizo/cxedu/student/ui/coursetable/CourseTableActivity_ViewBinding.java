/*
 * Connects CourseTableActivity's annotated fields to views found under a root view and sends
 * clicks of five views to onViewClicked. The constructor looks up each required view by id, casts
 * it to the field's type, keeps the five clickable views in its own fields and gives each a
 * debouncing listener. unbind clears the activity's fields and removes those listeners, and may
 * run only once per binding. The one-argument constructor takes the window's decor view as root,
 * so it needs the activity's content view already set.
 */
package com.velrizo.cxedu.student.ui.coursetable;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jeek.calendar.widget.calendar.schedule.ScheduleLayout;
import com.jeek.calendar.widget.calendar.schedule.ScheduleRecyclerView;
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.velrizo.cxedu.student.R;

public class CourseTableActivity_ViewBinding implements Unbinder {
  private CourseTableActivity target;

  /**
   * The five clickable views are kept only so unbind can detach their listeners.
   */
  private View view7f090258;

  private View view7f090255;

  private View view7f090257;

  private View view7f090256;

  private View view7f09025a;

  @UiThread
  public CourseTableActivity_ViewBinding(CourseTableActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseTableActivity_ViewBinding(final CourseTableActivity target, View source) {
    this.target = target;

    View view;
    // Throws when the id is missing from the root or the view has another type; the quoted text
    // names the field in that error.
    target.mTimeTableDayTextView = Utils.findRequiredViewAsType(source, R.id.courseTableDayTextView, "field 'mTimeTableDayTextView'", TextView.class);
    target.mTimeTableWeekTextView = Utils.findRequiredViewAsType(source, R.id.courseTableWeekTextView, "field 'mTimeTableWeekTextView'", TextView.class);
    target.mScheduleLayout = Utils.findRequiredViewAsType(source, R.id.slSchedule, "field 'mScheduleLayout'", ScheduleLayout.class);
    target.mTimeTableYearMonthTextView = Utils.findRequiredViewAsType(source, R.id.courseTableYearMonthTextView, "field 'mTimeTableYearMonthTextView'", TextView.class);
    target.mScheduleRecycler = Utils.findRequiredViewAsType(source, R.id.rvScheduleRecycler, "field 'mScheduleRecycler'", ScheduleRecyclerView.class);
    target.mNoTimeTable = Utils.findRequiredViewAsType(source, R.id.rlNoTimeTable, "field 'mNoTimeTable'", RelativeLayout.class);
    // The chooser button is both a field and a click target, so it is found once, cast for the
    // field and given a listener.
    view = Utils.findRequiredView(source, R.id.courseTableChooseStudentButton, "field 'timeTableChooseStudentButton' and method 'onViewClicked'");
    target.timeTableChooseStudentButton = Utils.castView(view, R.id.courseTableChooseStudentButton, "field 'timeTableChooseStudentButton'", QMUIAlphaTextView.class);
    view7f090258 = view;
    // DebouncingOnClickListener drops a second click that arrives before the first is handled, so
    // a double tap cannot run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.timeTableNumberTextView = Utils.findRequiredViewAsType(source, R.id.courseTableNumberTextView, "field 'timeTableNumberTextView'", TextView.class);
    target.mTopBarLayout = Utils.findRequiredViewAsType(source, R.id.courseTableTopBarLayout, "field 'mTopBarLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.courseTableBackButton, "method 'onViewClicked'");
    view7f090255 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.courseTableBackTodayButton, "method 'onViewClicked'");
    view7f090257 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.courseTableBackMonth, "method 'onViewClicked'");
    view7f090256 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.courseTableNextMonth, "method 'onViewClicked'");
    view7f09025a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseTableActivity target = this.target;
    // A second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the check above.
    this.target = null;

    target.mTimeTableDayTextView = null;
    target.mTimeTableWeekTextView = null;
    target.mScheduleLayout = null;
    target.mTimeTableYearMonthTextView = null;
    target.mScheduleRecycler = null;
    target.mNoTimeTable = null;
    target.timeTableChooseStudentButton = null;
    target.timeTableNumberTextView = null;
    target.mTopBarLayout = null;

    // Each listener holds the activity through the captured target, so it is removed before the
    // view reference is dropped.
    view7f090258.setOnClickListener(null);
    view7f090258 = null;
    view7f090255.setOnClickListener(null);
    view7f090255 = null;
    view7f090257.setOnClickListener(null);
    view7f090257 = null;
    view7f090256.setOnClickListener(null);
    view7f090256 = null;
    view7f09025a.setOnClickListener(null);
    view7f09025a = null;
  }
}
