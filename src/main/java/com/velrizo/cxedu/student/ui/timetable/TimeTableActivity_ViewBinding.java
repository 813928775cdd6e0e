/*
 * Connects a TimeTableActivity to its layout. The constructor looks up each required view by id,
 * casts it into the activity's fields and attaches click listeners, and unbind() undoes all of it.
 * The five clickable views all forward to the activity's single onViewClicked(View), so that
 * method has to tell them apart by id. The click views are also kept in this object's own fields:
 * four of them have no field on the activity, and unbind() still needs them to remove their
 * listeners. unbind() can succeed only once per binding.
 */
package com.velrizo.cxedu.student.ui.timetable;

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

public class TimeTableActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind() sets it to null, and that null is how a second unbind() is
   * detected.
   */
  private TimeTableActivity target;

  /**
   * Held only so unbind() can detach the listener, because the activity has no field for this
   * view.
   */
  private View timeTableBackButtonView;

  private View timeTableNextMonthView;

  private View timeTableBackTodayButtonView;

  private View timeTableBackMonthView;

  /**
   * Same view as target.timeTableChooseStudentButton, kept here so unbind() can still reach it
   * after the activity's field has been cleared.
   */
  private View timeTableChooseStudentButtonView;

  @UiThread
  public TimeTableActivity_ViewBinding(TimeTableActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole window
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TimeTableActivity_ViewBinding(final TimeTableActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error message.
    target.mTimeTableDayTextView = Utils.findRequiredViewAsType(source, R.id.timeTableDayTextView, "field 'mTimeTableDayTextView'", TextView.class);
    target.mTimeTableWeekTextView = Utils.findRequiredViewAsType(source, R.id.timeTableWeekTextView, "field 'mTimeTableWeekTextView'", TextView.class);
    target.mScheduleLayout = Utils.findRequiredViewAsType(source, R.id.slSchedule, "field 'mScheduleLayout'", ScheduleLayout.class);
    target.mTimeTableYearMonthTextView = Utils.findRequiredViewAsType(source, R.id.timeTableYearMonthTextView, "field 'mTimeTableYearMonthTextView'", TextView.class);
    target.mScheduleRecycler = Utils.findRequiredViewAsType(source, R.id.rvScheduleRecycler, "field 'mScheduleRecycler'", ScheduleRecyclerView.class);
    target.mNoTimeTable = Utils.findRequiredViewAsType(source, R.id.rlNoTimeTable, "field 'mNoTimeTable'", RelativeLayout.class);
    // This view is both a field and a click source, so it is looked up once, cast separately, and
    // the raw view is kept for unbind().
    view = Utils.findRequiredView(source, R.id.timeTableChooseStudentButton, "field 'timeTableChooseStudentButton' and method 'onViewClicked'");
    target.timeTableChooseStudentButton = Utils.castView(view, R.id.timeTableChooseStudentButton, "field 'timeTableChooseStudentButton'", QMUIAlphaTextView.class);
    timeTableChooseStudentButtonView = view;
    // The debouncing listener keeps a rapid double tap from reaching onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.timeTableNumberTextView = Utils.findRequiredViewAsType(source, R.id.timeTableNumberTextView, "field 'timeTableNumberTextView'", TextView.class);
    // The back, back-to-today, previous-month and next-month views get only a listener and no
    // activity field.
    view = Utils.findRequiredView(source, R.id.timeTableBackButton, "method 'onViewClicked'");
    timeTableBackButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.timeTableBackTodayButton, "method 'onViewClicked'");
    timeTableBackTodayButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.timeTableBackMonth, "method 'onViewClicked'");
    timeTableBackMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.timeTableNextMonth, "method 'onViewClicked'");
    timeTableNextMonthView = view;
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
    TimeTableActivity target = this.target;
    // A second call fails here instead of dereferencing the fields below, which are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTimeTableDayTextView = null;
    target.mTimeTableWeekTextView = null;
    target.mScheduleLayout = null;
    target.mTimeTableYearMonthTextView = null;
    target.mScheduleRecycler = null;
    target.mNoTimeTable = null;
    target.timeTableChooseStudentButton = null;
    target.timeTableNumberTextView = null;

    // Removing the listeners stops these views from holding the anonymous listeners, which
    // reference the activity.
    timeTableChooseStudentButtonView.setOnClickListener(null);
    timeTableChooseStudentButtonView = null;
    timeTableBackButtonView.setOnClickListener(null);
    timeTableBackButtonView = null;
    timeTableBackTodayButtonView.setOnClickListener(null);
    timeTableBackTodayButtonView = null;
    timeTableBackMonthView.setOnClickListener(null);
    timeTableBackMonthView = null;
    timeTableNextMonthView.setOnClickListener(null);
    timeTableNextMonthView = null;
  }
}
