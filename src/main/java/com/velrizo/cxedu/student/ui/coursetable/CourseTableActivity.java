/*
 * Shows a month calendar and lists the courses of the chosen student's grade class for one day.
 * Startup reads the current student from App, wires the calendar listener, fills the header with
 * today's date and asks the presenter for today's timetable. Each date tap or calendar page change
 * sends a new request with a year-month-day string and the class id, and the presenter answers
 * through getTimeTableSuccess, which fills the list or shows the empty panel. Picking another
 * student in the chooser comes back through onActivityResult, which swaps mCurrentStudent and
 * reloads. mCurrentStudent is read by every request, so initView must set it before initData runs.
 */
package com.velrizo.cxedu.student.ui.coursetable;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.jeek.calendar.widget.calendar.CalendarUtils;
import com.jeek.calendar.widget.calendar.OnCalendarClickListener;
import com.jeek.calendar.widget.calendar.schedule.ScheduleLayout;
import com.jeek.calendar.widget.calendar.schedule.ScheduleRecyclerView;
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.velrizo.cxedu.student.App;
import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.adapter.TimeTableAdapter;
import com.velrizo.cxedu.student.base.BaseLoadingActivity;
import com.velrizo.cxedu.student.enity.Student;
import com.velrizo.cxedu.student.enity.TimeTable;
import com.velrizo.cxedu.student.manager.Injection;
import com.velrizo.cxedu.student.ui.consumption.consumptionchoosestudent.ConsumptionChooseStudentActivity;
import com.velrizo.cxedu.student.util.DensityUtil;
import com.velrizo.cxedu.student.util.IntentParamKey;
import com.velrizo.cxedu.student.util.ResourceHelper;
import com.velrizo.cxedu.student.util.SystemUtils;
import com.velrizo.cxedu.student.util.TimeUtils;
import com.velrizo.cxedu.student.util.ViewHelper;
import com.velrizo.cxedu.student.widget.loading.PageLoadView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class CourseTableActivity extends BaseLoadingActivity<ICourseTableView, CourseTablePresenter>
        implements ICourseTableView {

    @BindView(R.id.courseTableDayTextView)
    TextView mTimeTableDayTextView;
    @BindView(R.id.courseTableWeekTextView)
    TextView mTimeTableWeekTextView;
    @BindView(R.id.slSchedule)
    ScheduleLayout mScheduleLayout;
    @BindView(R.id.courseTableYearMonthTextView)
    TextView mTimeTableYearMonthTextView;
    @BindView(R.id.rvScheduleRecycler)
    ScheduleRecyclerView mScheduleRecycler;
    @BindView(R.id.rlNoTimeTable)
    RelativeLayout mNoTimeTable;
    @BindView(R.id.courseTableChooseStudentButton)
    QMUIAlphaTextView timeTableChooseStudentButton;
    @BindView(R.id.courseTableNumberTextView)
    TextView timeTableNumberTextView;
    @BindView(R.id.courseTableTopBarLayout)
    RelativeLayout mTopBarLayout;

    private TimeTableAdapter mTimeTableAdapter;
    /**
     * Student whose grade class id goes with every timetable request; set from App at startup and
     * replaced when the chooser returns a student.
     */
    private Student mCurrentStudent;

    public static void startAction(Activity activity) {
        Intent intent = new Intent(activity, CourseTableActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Attached before initView and initData because initData calls getTimeTable, which uses
        // getView() at once to start the loading dialog.
        mPresenter.onAttach(this);
        this.initView();
        this.initData();
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void initView() {
        // The value is used on the next line without a null check, so a current student must exist
        // before this screen opens.
        mCurrentStudent = App.getCurrentStudent();
        timeTableChooseStudentButton.setText(mCurrentStudent.getName());
        initTopBar();

        mScheduleLayout.setOnCalendarClickListener(new OnCalendarClickListener() {
            @Override
            public void onClickDate(int year, int month, int day) {
                mTimeTableDayTextView.setText(String.valueOf(day));
                Calendar calendarTemp = Calendar.getInstance();
                calendarTemp.set(year + 1900, month, day);
                // Built from the callback's values with the month left zero-based, as Calendar
                // expects, so the weekday label matches the tapped day.
                Calendar calendar = Calendar.getInstance();
                calendar.set(year, month, day);
                mTimeTableWeekTextView.setText(TimeUtils.getChineseWeek(calendar.getTime()));
                // Calendar months are zero-based, so month is written plus one and padded with the
                // day to two digits; month 0 and day 5 become "-01-05". Locale.US keeps the digits
                // ASCII for the request.
                mPresenter.getTimeTable(String.format(Locale.US, "%d-%02d-%02d",
                        year, month + 1, day), mCurrentStudent.getGradeClassId());
            }

            @Override
            public void onPageChange(int year, int month, int day) {
                // A page change updates only the year-month header and reloads for the day the
                // calendar reports; the day and weekday labels keep their old text.
                mTimeTableYearMonthTextView.setText(String.format("%d-%02d", year, month + 1));
                mPresenter.getTimeTable(String.format(Locale.US, "%d-%02d-%02d",
                        year, month + 1, day), mCurrentStudent.getGradeClassId());
            }
        });

        // Header starts at the system's current year, month and day until the user picks another
        // date.
        mTimeTableYearMonthTextView.setText(String.format("%d-%02d", Calendar.getInstance().get(Calendar.YEAR),
                Calendar.getInstance().get(Calendar.MONTH)+ 1));
        mTimeTableDayTextView.setText(String.valueOf(Calendar.getInstance().get(Calendar.DATE)));
        mTimeTableWeekTextView.setText(TimeUtils.getChineseWeek(new Date()));
        // Default "no course" text, shown until the first response replaces it.
        timeTableNumberTextView.setText(getString(R.string.time_table_no_course));

        mTimeTableAdapter = new TimeTableAdapter(this);
        mScheduleRecycler.setLayoutManager(new LinearLayoutManager(this));
        mScheduleRecycler.addItemDecoration(ViewHelper.generalCommonHorizontalDivider(
                this,
                getResources().getDimensionPixelSize(R.dimen.margin_common_horizontal),
                ResourceHelper.getDimenOfPixel(this, R.dimen.margin_common_horizontal)));
        mScheduleRecycler.setAdapter(mTimeTableAdapter);

        // The empty panel starts hidden; only getTimeTableSuccess shows it, on a null or empty
        // result.
        mNoTimeTable.setVisibility(View.GONE);
    }

    @Override
    public int getGeneralLayoutId() {
        return R.layout.activity_course_table;
    }

    @Override
    public void initTopBar() {
        // The status bar is made translucent, so the top bar would sit under it unless pushed down
        // below.
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarDarkMode(this);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mTopBarLayout.getLayoutParams();
        int statusBarHeight = DensityUtil.dp2px(this, 33);
        int statusBarHeight2 = SystemUtils.getInstance().getStatusBarHeight(this);
        // The margin is the larger of 33dp and the real status bar height; at density 3, 33dp is
        // 99px, so a 72px status bar still gets 99px.
        params.topMargin = statusBarHeight2 > statusBarHeight ? statusBarHeight2 : statusBarHeight;
    }

    @Override
    public void initData() {
        // Always asks for the current system day in the TimeUtils.YEAR_MONTH_DAY pattern, not the
        // day selected on the calendar, both at startup and after a student change.
        mPresenter.getTimeTable(TimeUtils.getNowString(new SimpleDateFormat(TimeUtils.YEAR_MONTH_DAY,
                Locale.US)), mCurrentStudent.getGradeClassId());
    }

    @Override
    protected PageLoadView getGeneralLoadView() {
        return null;
    }

    @Override
    public CourseTablePresenter createPresenter() {
        // mLt comes from the base activity and ties each request to this activity's lifecycle
        // through rxlifecycle.
        return new CourseTablePresenter(mLt, Injection.provideOAManageRepository(getApplicationContext()));
    }

    @OnClick({R.id.courseTableBackButton, R.id.courseTableChooseStudentButton,
            R.id.courseTableBackTodayButton, R.id.courseTableBackMonth, R.id.courseTableNextMonth,})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.courseTableBackButton:
                finish();
                break;
            case R.id.courseTableChooseStudentButton:
                // Opens the chooser with the current student and request code 115; the picked
                // student comes back in onActivityResult.
                ConsumptionChooseStudentActivity.startActionForResult(this, mCurrentStudent, 115);
                break;
            case R.id.courseTableBackTodayButton:
                Calendar todayDateCalendar = Calendar.getInstance();
                // Reinitialising the layout with today's year, zero-based month and day moves the
                // calendar back to today.
                mScheduleLayout.initData(
                        todayDateCalendar.get(Calendar.YEAR),
                        todayDateCalendar.get(Calendar.MONTH),
                        todayDateCalendar.get(Calendar.DATE));
                break;
            case R.id.courseTableBackMonth:
                switchMoth(mScheduleLayout.getCurrentSelectYear(), mScheduleLayout.getCurrentSelectMonth(),
                        mScheduleLayout.getCurrentSelectDay(), true);
                break;
            case R.id.courseTableNextMonth:
                switchMoth(mScheduleLayout.getCurrentSelectYear(), mScheduleLayout.getCurrentSelectMonth(),
                        mScheduleLayout.getCurrentSelectDay(), false);
                break;
            default:
                break;
        }
    }

    /**
     * Moves the calendar one month back or forward, wrapping the year: back from month 0 of year Y
     * gives month 11 of Y-1, forward from month 11 gives month 0 of Y+1. The selected day is kept
     * if the target month has it, otherwise day 1 is used.
     */
    public void switchMoth(int currentYear, int currentMonth, int currentDay, boolean isBack) {
        int changeMonth;
        int changeYear;
        if (isBack) {
            changeMonth = currentMonth == 0 ? 11 : currentMonth - 1;
            changeYear = currentMonth == 0 ? currentYear - 1 : currentYear;
        } else {
            changeMonth = currentMonth == 11 ? 0 : currentMonth + 1;
            changeYear = currentMonth == 11 ? currentYear + 1 : currentYear;
        }
        int monthDay = CalendarUtils.getMonthDays(changeYear, changeMonth);

        // Going forward from day 31 into a 30-day month gives day 1, not day 30.
        int initDay = monthDay < currentDay ? 1 : currentDay;
        mScheduleLayout.initData(changeYear, changeMonth, initDay);
    }

    /**
     * True when the calendar's selected year and month equal the system's current ones; both sides
     * are turned into one-based months before comparing.
     */
    public boolean isSameYearMonth() {

        Calendar todayDateCalendar = Calendar.getInstance();
        int currentYear = todayDateCalendar.get(Calendar.YEAR);
        //月份数从0开始，故+1
        int currentMonth = todayDateCalendar.get(Calendar.MONTH) + 1;

        return mScheduleLayout.getCurrentSelectYear() == currentYear
                && mScheduleLayout.getCurrentSelectMonth() + 1 == currentMonth;
    }

    @Override
    public void getTimeTableSuccess(List<TimeTable> timeTableList) {
        // Null and empty lists are treated alike: the empty panel shows and the adapter gets a
        // fresh empty list so rows from the previous day disappear.
        if (timeTableList == null || timeTableList.size() == 0) {
            mNoTimeTable.setVisibility(View.VISIBLE);
            mTimeTableAdapter.setData(new ArrayList<>());
            timeTableNumberTextView.setText(getString(R.string.time_table_no_course));
        } else {
            mNoTimeTable.setVisibility(View.GONE);
            mTimeTableAdapter.setData(timeTableList);
            // The course count is formatted into the string resource, for example 3 courses give
            // the resource text with 3 inserted.
            timeTableNumberTextView.setText(getString(R.string.time_table_number_info,
                    timeTableList.size()));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled chooser or a result without data leaves the current student and the list as
        // they were.
        if (resultCode == RESULT_OK && data != null) {
            // The new student replaces the old one for all later requests, and initData reloads
            // today's timetable for that student's class.
            mCurrentStudent = data.getParcelableExtra(IntentParamKey.STUDENT);
            timeTableChooseStudentButton.setText(mCurrentStudent.getName());
            initData();
        }
    }
}
