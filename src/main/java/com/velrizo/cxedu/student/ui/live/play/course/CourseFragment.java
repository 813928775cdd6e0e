/*
 * Shows today's timetable for a live room's first class as a vertical list with inset dividers.
 * The room arrives in the fragment arguments. initData builds today's date and asks the presenter,
 * which shows the loading view during the request and calls back getCourseSuccess or
 * getCourseFailed. A non-empty result replaces the rows, while a null or empty one shows the
 * no-data notice. retry repeats the same request.
 */
package com.velrizo.cxedu.student.ui.live.play.course;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.adapter.live.CourseAdapter;
import com.velrizo.cxedu.student.base.BaseLoadingFragment;
import com.velrizo.cxedu.student.enity.TimeTable;
import com.velrizo.cxedu.student.enity.live.LiveRoom;
import com.velrizo.cxedu.student.manager.Injection;
import com.velrizo.cxedu.student.util.ResourceHelper;
import com.velrizo.cxedu.student.util.TimeUtils;
import com.velrizo.cxedu.student.widget.loading.PageLoadView;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * @Description: 课程表fragment
 */
public class CourseFragment extends BaseLoadingFragment<ICourseView, CoursePresenter> implements ICourseView {
    @BindView(R.id.courseRecycler)
    RecyclerView mRecycler;
    @BindView(R.id.pageLoadingView)
    PageLoadView mLoadingView;

    private LiveRoom mLiveRoom;

    private CourseAdapter mCourseAdapter;
    /**
     * Handed to the adapter in initView and refilled in place before each notifyDataSetChanged.
     */
    private List<TimeTable> mDataList;

    public static CourseFragment newInstance(LiveRoom model) {
        Bundle args = new Bundle();
        args.putSerializable("live_room", model);

        CourseFragment courseFragment = new CourseFragment();
        courseFragment.setArguments(args);
        return courseFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before initData, since presenter callbacks are dropped while no view is
        // attached.
        mPresenter.onAttach(this);

        // Requires arguments set by newInstance; without them getArguments() is null and this line
        // throws.
        mLiveRoom = (LiveRoom) getArguments().getSerializable("live_room");
    }

    @Override
    public void initView() {
        mLoadingView.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        mDataList = new ArrayList<>();
        mCourseAdapter = new CourseAdapter(mContext, mDataList);
        mRecycler.setLayoutManager(new LinearLayoutManager(
                mContext, LinearLayoutManager.VERTICAL, false));
        HorizontalDividerItemDecoration itemDecoration = new HorizontalDividerItemDecoration.Builder(mContext)
                .sizeResId(R.dimen.divider_fine_line_height)
                .colorResId(R.color.common_line)
                .marginResId(R.dimen.margin_common_horizontal)
                .showLastDivider()
                .build();
        mRecycler.addItemDecoration(itemDecoration);
        mRecycler.setAdapter(mCourseAdapter);
    }

    @Override
    public void initData() {
        // Today's date in TimeUtils.YEAR_MONTH_DAY form with Latin digits; the timetable asked for
        // is today's, for the room's first class.
        String date = TimeUtils.getNowString(new SimpleDateFormat(TimeUtils.YEAR_MONTH_DAY, Locale.US));
        // Asks for the timetable of the room's first class on that date.
        mPresenter.getCourse(date, mLiveRoom.getFirstClassId());
    }

    @Override
    protected PageLoadView getGeneralLoadView() {
        return mLoadingView;
    }

    @Override
    public int getGeneralLayoutId() {
        return R.layout.fragment_course;
    }

    @Override
    public CoursePresenter createPresenter() {
        return new CoursePresenter(mContext,
                mLt,
                Injection.provideOAManageRepository(mContext));
    }

    @Override
    public void getCourseSuccess(List<TimeTable> list) {
        // A size can never be below zero, so this is the same as checking for an empty list.
        if (list == null || list.size() <= 0) {
            showEmptyData();
            return;
        }
        // Hides the loader's empty or error state before the rows are replaced.
        mLoadingView.hide();
        mDataList.clear();
        mDataList.addAll(list);
        mCourseAdapter.notifyDataSetChanged();
    }

    @Override
    public void showEmptyData() {
        mLoadingView.showErrorImage(0,
                null,
                ResourceHelper.getString(mContext, R.string.notice_no_data));
    }

    @Override
    public void getCourseFailed() {
        showLoadError();
    }

    @Override
    public void retry() {
        // Calls initData directly, so the date is worked out again; a retry made after midnight
        // asks for the new day.
        initData();
    }
}
