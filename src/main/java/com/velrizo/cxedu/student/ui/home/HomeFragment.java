/*
 * Home tab for the logged-in user. It shows the school and user names, a clock, a four-column grid
 * of quick functions, flipping notification tips, a flipper with the current course, and three
 * fixed message rows with unread counts. initView creates the lists and adapters. initData fills
 * the grid from cache, then asks the presenter for functions, notices and current courses, and
 * builds the message rows. The presenter answers through the IHomeView callbacks, which rebuild
 * the views. The EventBus subscription lasts from onCreate to onDestroy, and the clock timer is
 * started by onResume and disposed by the next start or by onDestroy.
 */
package com.velrizo.cxedu.student.ui.home;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.velrizo.cxedu.student.App;
import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.adapter.HomeFunctionAdapter;
import com.velrizo.cxedu.student.adapter.HomeNoticeListAdapter;
import com.velrizo.cxedu.student.base.BaseLoadingFragment;
import com.velrizo.cxedu.student.enity.FunctionAllInfo;
import com.velrizo.cxedu.student.enity.FunctionModel;
import com.velrizo.cxedu.student.enity.NotificationNotice;
import com.velrizo.cxedu.student.enity.Student;
import com.velrizo.cxedu.student.enity.User;
import com.velrizo.cxedu.student.enity.cmd.CmdLocalInfo;
import com.velrizo.cxedu.student.manager.CatchManager;
import com.velrizo.cxedu.student.manager.FunctionManager;
import com.velrizo.cxedu.student.manager.Injection;
import com.velrizo.cxedu.student.manager.event.NotificationUpdateEvent;
import com.velrizo.cxedu.student.ui.coursetable.CourseTableActivity;
import com.velrizo.cxedu.student.ui.main.MainActivity;
import com.velrizo.cxedu.student.util.ResourceHelper;
import com.velrizo.cxedu.student.util.TimeUtils;
import com.velrizo.cxedu.student.widget.FlipperTextView;
import com.velrizo.cxedu.student.widget.GridDividerItemDecoration;
import com.velrizo.cxedu.student.widget.dialog.CommonDialog;
import com.velrizo.cxedu.student.widget.loading.PageLoadView;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends BaseLoadingFragment<IHomeView, HomePresenter> implements IHomeView {
    /**
     * Bound to the mineWelcomeHint view, but initView fills it with the school name.
     */
    @BindView(R.id.mineWelcomeHint)
    TextView mSchoolNameTextView;
    @BindView(R.id.gradeNameTextView)
    TextView mNameTextView;
    @BindView(R.id.functionRecyclerView)
    RecyclerView mFunctionRecyclerView;
    @BindView(R.id.noticeRecyclerView)
    RecyclerView mNoticeRecyclerView;
    private HomeNoticeListAdapter mNoticeListAdapter;
    /**
     * This list is passed to the notice adapter, and the item click reads it by adapter position,
     * so the list and the adapter rows must stay in step. updateMessageStatus changes it in place
     * for this reason.
     */
    private List<CmdLocalInfo> mExtLocalInfoList;
    /**
     * In every path shown, the "more" tile is the last entry and the other functions are inserted
     * in front of it.
     */
    private List<FunctionModel> mFunctionList;

    @BindView(R.id.timeTextView)
    TextView mTimeTextView;
    @BindView(R.id.dateTextView)
    TextView mDateTextView;
    @BindView(R.id.weekTextView)
    TextView mWeekTextView;
    @BindView(R.id.tipsLayout)
    LinearLayout tipsLayout;
    @BindView(R.id.tipsContentViewFlipper)
    ViewFlipper mTipsContentViewFlipper;
    @BindView(R.id.statusContainer)
    LinearLayout statusContainer;
    @BindView(R.id.statusViewFlipper)
    ViewFlipper mStatusViewFlipper;
    @BindView(R.id.curriculumButton)
    QMUIAlphaImageButton mCurriculumButton;

    private HomeFunctionAdapter mFunctionAdapter;
    private List<NotificationNotice> mNotificationList;
    private Disposable mTimeDisposable;

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Works only while the fragment is visible. It posts the status-bar event and restarts the
        // 30-second clock. Because startRefreshTime disposes any earlier timer first, repeated
        // resumes do not stack timers.
        if (!isHidden()) {
            EventBus.getDefault().post(new MainActivity.StatusBarChangeEvent(false));
            startRefreshTime();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The register here is paired with the unregister in onDestroy, so notice-update events
        // reach this fragment for its whole lifetime.
        EventBus.getDefault().register(this);
        mPresenter.onAttach(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected PageLoadView getGeneralLoadView() {
        return null;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            EventBus.getDefault().post(new MainActivity.StatusBarChangeEvent(false));
        }
    }

    @Override
    public void initView() {
        // Expects a logged-in user: a null current user would fail on the first getter.
        User user = App.getCurrentUser();
        // Created here, so getScrollNotificationNoticeSuccess depends on initView having run
        // first.
        mNotificationList = new ArrayList<>();
        mSchoolNameTextView.setText(user.getSchoolName());
        mNameTextView.setText(user.getUserName());
        initFunctionRecyclerView();
        initNoticeListRecyclerView();
    }

    private void initNoticeListRecyclerView() {
        mExtLocalInfoList = new ArrayList<>();
        mNoticeListAdapter = new HomeNoticeListAdapter(mContext, mExtLocalInfoList);
        mNoticeListAdapter.setOnItemClickListener((view, position) -> {
            //menuKey 获取
            CmdLocalInfo data = mExtLocalInfoList.get(position);
            String menuKey = data.getMenuKey();
            // Falls back to a key derived from the message action. If both are empty, the tap is
            // ignored. Rows built by updateMessageStatus always have a menu key set.
            if (TextUtils.isEmpty(data.getMenuKey())) {
                menuKey = FunctionManager.getMenuKeyByAction(data.getMsgAction());
            }
            if (TextUtils.isEmpty(menuKey)) {
                return;
            }
            // Casts mContext to Activity, so the fragment's context has to be an Activity for this
            // navigation to work.
            FunctionManager.switchBreakNewsActivity(menuKey, (Activity) mContext);
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        // Fine-line dividers, inset on the left, with one also drawn after the last row.
        mNoticeRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mContext)
                .margin(getResources().getDimensionPixelSize(R.dimen.margin_left_home_notice_divider), 0)
                .size(getResources().getDimensionPixelSize(R.dimen.divider_fine_line_height))
                .showLastDivider()
                .build());
        mNoticeRecyclerView.setLayoutManager(layoutManager);
        mNoticeRecyclerView.setAdapter(mNoticeListAdapter);
        mNoticeRecyclerView.setNestedScrollingEnabled(false);
    }

    private void initFunctionRecyclerView() {
        mFunctionList = new ArrayList<>();
        // The list starts with only "more", but the adapter gets the list only through setData.
        // With no cache, the grid stays empty until getFunctionSuccess receives a non-empty list.
        mFunctionList.add(createDefaultMore());
        mFunctionAdapter = new HomeFunctionAdapter(mContext);
        mFunctionAdapter.setOnItemClickListener((view, position) -> {
            FunctionModel data = mFunctionAdapter.getItemData(position);
            // getItemData can return null, for example for a stale position, and then the tap does
            // nothing.
            if (data != null) {
                FunctionManager.switchActivity(data.getMenuKey(), getActivity());
            }
        });

        // Four columns, with a transparent 10dp gap between cells from the grid decoration.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 4);
        mFunctionRecyclerView.addItemDecoration(new GridDividerItemDecoration(mContext,
                QMUIDisplayHelper.dp2px(mContext, 10), R.color.colorTransparent));
        mFunctionRecyclerView.setLayoutManager(gridLayoutManager);
        mFunctionRecyclerView.setAdapter(mFunctionAdapter);
        mFunctionRecyclerView.setNestedScrollingEnabled(false);
    }

    /**
     * Returns a new tile on each call, because the function list is cleared and rebuilt on every
     * successful fetch. The tile uses type 1 and menu key "more".
     */
    public FunctionModel createDefaultMore() {
        FunctionModel more = new FunctionModel();
        more.setType(1);
        more.setDisplayName(ResourceHelper.getString(mContext, R.string.more));
        more.setMenuKey("more");
        return more;
    }

    /**
     * 更新时间信息
     */
    @SuppressLint("SimpleDateFormat")
    public void refreshCurrentTime() {
        // One timestamp feeds the weekday. The date and time strings come from their own TimeUtils
        // calls.
        long currentTimeMillis = System.currentTimeMillis();
        mWeekTextView.setText(TimeUtils.getChineseWeek(currentTimeMillis));
        mDateTextView.setText(TimeUtils.getNowString(new SimpleDateFormat(TimeUtils.YEAR_MONTH_DAY)));
        mTimeTextView.setText(TimeUtils.getAMPMTime());
    }

    @Override
    public void initData() {
        //读取功能缓存
        FunctionAllInfo functionCache = CatchManager.getFunctionInfo(mContext);
        if (functionCache != null) {
            // Cached quick-app entries go in front of "more". For example, a cache of [A, B] gives
            // [A, B, more].
            mFunctionList.addAll(0, functionCache.getQuickAppMenu());
            mFunctionAdapter.setData(mFunctionList);
        }
        //获取功能列表
        mPresenter.getFunctionEdit(App.getCurrentUser().getSchoolId(), App.getCurrentUser().getUserId());
        //获取消息
        mPresenter.getScrollNotificationNotice();
        getCurrentCourse();
        // 关于消息
        updateMessageStatus();
    }

    public void getCurrentCourse() {
        // Sends one gradeClassId per student in order, keeping duplicates. With no students, an
        // empty list is sent.
        List<Student> students = App.getCurrentUser().getStudents();
        ArrayList<String> gradeClassIds = new ArrayList<>();
        for (Student student : students) {
            gradeClassIds.add(student.getGradeClassId());
        }
        mPresenter.getCurrentCourse(gradeClassIds);
    }

    @Override
    public HomePresenter createPresenter() {
        return new HomePresenter(mLt,
                Injection.provideFunctionRepository(getActivity()),
                Injection.provideUserRepository(getActivity()),
                Injection.provideOAManageRepository(getActivity()));
    }

    @OnClick({R.id.signGiftButton,
            R.id.gradeQueryLayout,
            R.id.timeTableStatusLayout,
            R.id.curriculumButton})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.signGiftButton:
                mPresenter.dailySign();
                break;
            // Both the status area and the curriculum button open the course table.
            case R.id.timeTableStatusLayout:
            case R.id.curriculumButton:
                CourseTableActivity.startAction(getActivity());
                break;
        }
    }

    private void showSignDialog() {
        // Skipped when the fragment has no activity, for example when the sign result arrives
        // after it was detached.
        if (getActivity() != null) {
            CommonDialog dialog = new CommonDialog(getActivity());
            dialog.setContentView(R.layout.dialog_home_sign);
            Button knowButton = dialog.findViewById(R.id.known);
            knowButton.setOnClickListener(v -> dialog.dismiss());
            dialog.showImmersiveCheck();
        }
    }

    @Override
    public void getFunctionSuccess(FunctionAllInfo functionData) {
        // An empty result leaves the grid and the cache unchanged. Otherwise the list is rebuilt
        // as functions followed by "more", for example [X, Y, Z] gives [X, Y, Z, more], and the
        // full response is saved for the next initData.
        List<FunctionModel> function = FunctionManager.getNormalFunctionChildren(functionData);
        if (function.size() > 0) {
            mFunctionList.clear();
            mFunctionList.add(createDefaultMore());
            mFunctionList.addAll(0, function);
            mFunctionAdapter.setData(mFunctionList);
            //存缓存
            CatchManager.saveFunctionInfo(mContext, functionData);
        }
    }

    @Override
    public void dailySignSuccess() {
        showSignDialog();
    }

    @Override
    public void getScrollNotificationNoticeSuccess(List<NotificationNotice> list) {
        // A null result is treated like an empty list.
        mNotificationList.clear();
        if (list != null) {
            mNotificationList.addAll(list);
        }
        mTipsContentViewFlipper.removeAllViews();
        // Shows at most 10 notices. For example, 15 notices produce 10 flipper views.
        for (int i = 0; i < mNotificationList.size() && i < 10; i++) {
            FlipperTextView flipperTextView = new FlipperTextView(mContext);
            flipperTextView.setData(mNotificationList.get(i));
            mTipsContentViewFlipper.addView(flipperTextView);
        }
        // With no notices, one placeholder view is shown instead.
        if (mNotificationList.size() == 0) {
            NotificationNotice bean = new NotificationNotice();
            bean.setTitle("暂无通知");
            FlipperTextView flipperTextView = new FlipperTextView(mContext);
            flipperTextView.setData(bean);
            mTipsContentViewFlipper.addView(flipperTextView);
        }
        // Flipping runs only with two or more notices. Zero notices (placeholder only) or one
        // notice leaves a single view standing still.
        if (mNotificationList.size() <= 1) {
            mTipsContentViewFlipper.setAutoStart(false);
            mTipsContentViewFlipper.stopFlipping();
        } else {
            mTipsContentViewFlipper.setAutoStart(true);
            mTipsContentViewFlipper.startFlipping();
        }
    }

    @Override
    public void getCurrentCourseFailed() {
        // On failure, a single tappable text replaces the flipper content, and tapping it requests
        // the current course again.
        TextView textView = generateCourseTextView(ResourceHelper.getString(mContext, R.string.home_top_status_course_get_failed_hint));
        textView.setOnClickListener(v -> getCurrentCourse());
        mStatusViewFlipper.removeAllViews();
        mStatusViewFlipper.addView(textView);
        mStatusViewFlipper.setAutoStart(false);
        mStatusViewFlipper.stopFlipping();
    }

    @Override
    public void getCurrentCourseSuccess(List<String> courses) {
        mStatusViewFlipper.removeAllViews();
        // A null or empty result shows the "no course" hint without flipping.
        if (courses == null || courses.size() == 0) {
            mStatusViewFlipper.addView(generateCourseTextView(ResourceHelper.getString(mContext, R.string.home_top_status_course_none)));
            mStatusViewFlipper.setAutoStart(false);
            mStatusViewFlipper.stopFlipping();
        } else {
            // One view is added per course. Unlike the notices, there is no cap on how many.
            for (int i = 0; i < courses.size(); i++) {
                mStatusViewFlipper.addView(generateCourseTextView(courses.get(i)));
            }
            // A single course stays still, and two or more start flipping.
            if (courses.size() == 1) {
                mStatusViewFlipper.setAutoStart(false);
                mStatusViewFlipper.stopFlipping();
            } else {
                mStatusViewFlipper.setAutoStart(true);
                mStatusViewFlipper.startFlipping();
            }
        }
    }

    /**
     * Builds a bold black 14sp label that wraps its content. Font padding is off so the text sits
     * tight inside the flipper.
     */
    public TextView generateCourseTextView(String content) {
        TextView textView = new TextView(mContext);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        textView.setLayoutParams(layoutParams);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setTypeface(Typeface.DEFAULT_BOLD);
        textView.setIncludeFontPadding(false);
        textView.setTextColor(ResourceHelper.getColor(mContext, R.color.colorBlack));
        textView.setText(content);
        return textView;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK reloads the function list, whatever the requestCode was.
        if (resultCode == Activity.RESULT_OK) {
            mPresenter.getFunctionEdit(App.getCurrentUser().getSchoolId(), App.getCurrentUser().getUserId());
        }
    }

    /**
     * Runs on the main thread, and each event simply fetches the notices again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateScrollNotificationNotice(NotificationUpdateEvent event) {
        mPresenter.getScrollNotificationNotice();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Stops the clock. Until now, the timer lives on between onResume calls and is only
        // replaced by the next startRefreshTime.
        if (mTimeDisposable != null && !mTimeDisposable.isDisposed()) {
            mTimeDisposable.dispose();
        }
    }

    @Override
    public int getGeneralLayoutId() {
        return R.layout.fragment_home;
    }

    public void updateMessageStatus() {
        // Returns without any effect if called before initNoticeListRecyclerView has created the
        // list.
        if (mExtLocalInfoList == null) {
            return;
        }

        // Rebuilt from scratch as exactly three rows in the fixed order std_mk901, std_mk902,
        // std_mk903. A key with no cached entry gets a new row with zero unread.
        mExtLocalInfoList.clear();
        CmdLocalInfo cmdLocalInfo901 = CatchManager.getCmdMessageExtLocalInfo(mContext, "std_mk901");
        if (cmdLocalInfo901 == null) {
            cmdLocalInfo901 = new CmdLocalInfo();
            cmdLocalInfo901.setUnReadCount(0);
        }
        // The menu key is set explicitly, so the row's click always has a key even if the cached
        // entry had none.
        cmdLocalInfo901.setMenuKey("std_mk901");
        mExtLocalInfoList.add(cmdLocalInfo901);
        CmdLocalInfo cmdLocalInfo902 = CatchManager.getCmdMessageExtLocalInfo(mContext, "std_mk902");
        if (cmdLocalInfo902 == null) {
            cmdLocalInfo902 = new CmdLocalInfo();
            cmdLocalInfo902.setUnReadCount(0);
        }
        cmdLocalInfo902.setMenuKey("std_mk902");
        mExtLocalInfoList.add(cmdLocalInfo902);
        CmdLocalInfo cmdLocalInfo903 = CatchManager.getCmdMessageExtLocalInfo(mContext, "std_mk903");
        if (cmdLocalInfo903 == null) {
            cmdLocalInfo903 = new CmdLocalInfo();
            cmdLocalInfo903.setUnReadCount(0);
        }
        cmdLocalInfo903.setMenuKey("std_mk903");
        mExtLocalInfoList.add(cmdLocalInfo903);
        // A full refresh is needed because every row may have been replaced.
        mNoticeListAdapter.notifyDataSetChanged();
    }


    /**
     * 每隔30秒更新一次
     */
    public void startRefreshTime() {
        // 先停掉上一次的定时任务，避免重复订阅
        if (mTimeDisposable != null && !mTimeDisposable.isDisposed()) {
            mTimeDisposable.dispose();
        }
        // interval(0, 30) fires at once and then every 30 seconds. The ticks arrive on the io
        // scheduler, and observeOn moves refreshCurrentTime to the main thread because it updates
        // views.
        mTimeDisposable = Flowable.interval(0, 30, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(aLong -> refreshCurrentTime())
                .subscribe();
    }
}
