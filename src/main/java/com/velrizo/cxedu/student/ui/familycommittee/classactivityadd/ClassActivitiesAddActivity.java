/*
 * Runs a screen that either composes a new class activity with its tasks or shows an existing one
 * read-only. The mode depends on whether the launching intent carries an activity detail. With a
 * detail, fields are disabled, the submit and add-task controls are hidden, and initData asks the
 * presenter for that activity's tasks. Without one, publisher name and phone come from the current
 * user and one blank task is seeded. Task rows live in mDataList, which the adapter shares, so
 * each change is followed by notifyDataSetChanged. Submitting validates the form, builds an
 * AddActivityRequestBody and hands it to the presenter; on success a list-refresh event is posted
 * and the screen closes.
 */
package com.velrizo.cxedu.student.ui.familycommittee.classactivityadd;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.velrizo.cxedu.student.App;
import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.adapter.familycommittee.ClassActivitiesAddTaskAdapter;
import com.velrizo.cxedu.student.base.BaseLoadingActivity;
import com.velrizo.cxedu.student.enity.familycommittee.AddActivityRequestBody;
import com.velrizo.cxedu.student.enity.familycommittee.ClassActivitiesTask;
import com.velrizo.cxedu.student.enity.familycommittee.ClassActivity;
import com.velrizo.cxedu.student.enity.familycommittee.FamilyCommitteePerson;
import com.velrizo.cxedu.student.manager.Injection;
import com.velrizo.cxedu.student.ui.familycommittee.chooseperson.ChoosePersonActivity;
import com.velrizo.cxedu.student.ui.familycommittee.classactivity.ClassActivitiesFragment;
import com.velrizo.cxedu.student.util.IntentParamKey;
import com.velrizo.cxedu.student.util.TimeUtils;
import com.velrizo.cxedu.student.widget.CommonGroupItemLayout;
import com.velrizo.cxedu.student.widget.CommonTitleContentView;
import com.velrizo.cxedu.student.widget.CommonTitleEditView;
import com.velrizo.cxedu.student.widget.datepicker.CustomDatePicker;
import com.velrizo.cxedu.student.widget.datepicker.DateFormatUtils;
import com.velrizo.cxedu.student.widget.loading.PageLoadView;
import com.velrizo.cxedu.student.widget.recycler.NestRecyclerView;
import com.velrizo.cxedu.student.widget.topbar.MyTopBarLayout;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class ClassActivitiesAddActivity
    extends BaseLoadingActivity<IClassActivitiesAddView, ClassActivitiesAddPresenter>
    implements IClassActivitiesAddView {

    @BindView(R.id.topBar)
    MyTopBarLayout mTopBar;
    @BindView(R.id.classActivitiesAddPublisherLayout)
    CommonTitleContentView mClassActivitiesAddPublisherLayout;
    @BindView(R.id.classActivitiesAddPhoneLayout)
    CommonTitleContentView mClassActivitiesAddPhoneLayout;
    @BindView(R.id.classActivitiesAddEdit)
    EditText mClassActivitiesAddEdit;
    @BindView(R.id.classActivitiesAddRecycler)
    NestRecyclerView mClassActivitiesAddRecycler;
    @BindView(R.id.classActivitiesAddSubmitLayout)
    RelativeLayout classActivitiesAddSubmitLayout;
    @BindView(R.id.pageLoadingView)
    PageLoadView mPageLoadingView;
    //选择负责人
    private int mCurrentChoosePrincipalPosition = -1;
    /**
     * Built in initView over mDataList itself, so rows reflect whatever is added to that list once
     * notified.
     */
    private ClassActivitiesAddTaskAdapter mAdapter;
    @BindView(R.id.classActivitiesAddTitleLayout)
    CommonTitleEditView mClassActivitiesAddTitleLayout;
    @BindView(R.id.classActivitiesAddTaskLayout)
    LinearLayout mClassActivitiesAddTaskLayout;
    @BindView(R.id.classActivitiesAddStartTimeLayout)
    CommonGroupItemLayout
        mClassActivitiesAddStartTimeLayout;
    @BindView(R.id.classActivitiesAddEndTimeLayout)
    CommonGroupItemLayout
        mClassActivitiesAddEndTimeLayout;
    /**
     * Ordered task rows; index i is shown to the user as task i + 1 in validation messages.
     */
    private List<ClassActivitiesTask> mDataList;
    /**
     * Last selection returned by the person chooser; it is passed to the next chooser launch and
     * assigned to the task being edited.
     */
    private ArrayList<FamilyCommitteePerson> mPersonList;
    /**
     * Non-null only when launched through the detail overload; every mode switch in this class
     * tests it.
     */
    private ClassActivity mDetail;
    /**
     * Set only by the gradeClassId overload; it is null when the screen is opened through the
     * detail overload.
     */
    private String mGradeClassId;
    /**
     * Kept so onDestroy can release the most recently created picker.
     */
    private CustomDatePicker mDatePicker;

    /**
     * Opens the screen in create mode for the given class.
     */
    public static void startAction(Activity activity, String gradeClassId) {
        Intent intent = new Intent(activity, ClassActivitiesAddActivity.class);
        intent.putExtra(IntentParamKey.GRADE_CLASS_ID, gradeClassId);

        activity.startActivity(intent);
    }

    /**
     * Opens the screen read-only; the cast stores the detail as a Serializable extra, which
     * initView reads back with getSerializableExtra.
     */
    public static void startAction(Activity activity, ClassActivity classActivity) {
        Intent intent = new Intent(activity, ClassActivitiesAddActivity.class);
        intent.putExtra(IntentParamKey.FAMILY_COMMITTEE_CLASS_ACTIVITY_DETAIL, (Serializable) classActivity);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Attached before initView and initData because initData may call the presenter, which
        // reports back through getView().
        mPresenter.onAttach(this);

        initView();
        initData();
    }

    @Override
    public void initView() {
        // Read before initTopBar, which picks the title from whether mDetail is null.
        mDetail = ((ClassActivity) getIntent().getSerializableExtra(IntentParamKey.FAMILY_COMMITTEE_CLASS_ACTIVITY_DETAIL));
        mGradeClassId = getIntent().getStringExtra(IntentParamKey.GRADE_CLASS_ID);
        initTopBar();
        mDataList = new ArrayList<>();
        mAdapter = new ClassActivitiesAddTaskAdapter(this, mDataList);
        // Rows are editable only in create mode.
        mAdapter.setCanEdit(mDetail == null);
        mAdapter.setOnItemClickListener(
            (v, position) -> {
                // Only taps on a row's person area open the chooser; the row position is saved so
                // onActivityResult knows which task receives the result.
                if (v.getId() == R.id.classActivitiesAddPersonLayout) {
                    mCurrentChoosePrincipalPosition = position;
                    // 请求码 113，单选模式 1
                    ChoosePersonActivity.startActionFroResult(this,
                        113,
                        1, mGradeClassId,
                        mPersonList);
                }
            });
        mClassActivitiesAddRecycler.setLayoutManager(new LinearLayoutManager(this));
        mClassActivitiesAddRecycler.setAdapter(mAdapter);

        // Detail mode disables every input, hides the submit and add-task controls, and fills
        // fields from the passed activity.
        if (mDetail != null) {
            mClassActivitiesAddEdit.setEnabled(false);
            mClassActivitiesAddEdit.setFocusable(false);
            classActivitiesAddSubmitLayout.setVisibility(View.GONE);
            mClassActivitiesAddTaskLayout.setVisibility(View.GONE);
            mClassActivitiesAddPhoneLayout.setContent(mDetail.getPublisherPhoneNumber());
            mClassActivitiesAddPublisherLayout.setContent(mDetail.getPublisherUserName());
            mClassActivitiesAddStartTimeLayout.setDetailText(mDetail.getBeginDate());
            mClassActivitiesAddEndTimeLayout.setDetailText(mDetail.getEndDate());
            mClassActivitiesAddTitleLayout.getContentEditText().setFocusable(false);
            mClassActivitiesAddTitleLayout.getContentEditText().setEnabled(false);
            mClassActivitiesAddStartTimeLayout.setEnabled(false);
            mClassActivitiesAddStartTimeLayout.setRightArrowVisible(false);
            mClassActivitiesAddEndTimeLayout.setEnabled(false);
            mClassActivitiesAddEndTimeLayout.setRightArrowVisible(false);
            mClassActivitiesAddTitleLayout.setContent(mDetail.getTitle());
            mClassActivitiesAddEdit.setText(mDetail.getContent());
        } else {
            mClassActivitiesAddPhoneLayout.setContent(App.getCurrentUser().getTelephone());
            mClassActivitiesAddPublisherLayout.setContent(App.getCurrentUser().getUserName());
            // Create mode opens with one blank row, so the user starts with a task to fill in.
            generateEmptyTask();
        }
    }

    @Override
    public void initTopBar() {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);

        if (mDetail != null) {
            mTopBar.setTitle(R.string.family_committee_class_activity_detail_title);
        } else {
            mTopBar.setTitle(R.string.family_committee_class_activity_add_title);
        }
        mTopBar.addLeftBackImageButton().setOnClickListener(v -> finish());
    }

    @Override
    public void initData() {
        if (mDetail != null) {
            // Only detail mode fetches tasks; the result is appended to mDataList by
            // getActivityTaskListSuccess.
            mPresenter.getActivityTaskList(mDetail.getId(), mDetail.getPublisherUserId());
        }
    }

    @Override
    public ClassActivitiesAddPresenter createPresenter() {
        // Passes the base class's mLt and the repository to the presenter.
        return new ClassActivitiesAddPresenter(mLt, Injection.provideOAManageRepository(
            getApplicationContext()));
    }

    @OnClick({R.id.classActivitiesAddTaskLayout, R.id.classActivitiesAddSubmitButton, R.id.classActivitiesAddStartTimeLayout, R.id.classActivitiesAddEndTimeLayout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.classActivitiesAddStartTimeLayout:
                //开始时间选择
                showDatePicker(System.currentTimeMillis(), TimeUtils.getEnd2099Millis(), true);
                break;
            case R.id.classActivitiesAddEndTimeLayout:
                //结束时间选择
                String contentText = mClassActivitiesAddStartTimeLayout.getDetailText();
                // An empty detail text or one equal to the placeholder string means no start time
                // has been picked yet, so the end picker is refused.
                if (TextUtils.isEmpty(contentText) ||
                    getResources().getString(R.string.notice_please_choose).equals(contentText)) {
                    showToast(R.string.notice_please_choose_start_time);
                } else {
                    // Parses the picked start text with the same pattern showDatePicker writes, so
                    // the end picker opens at the chosen start.
                    long endTime = TimeUtils.string2Millis(contentText,
                        new SimpleDateFormat(TimeUtils.YEAR_MONTH_DAY_HOUR_MINUTE));
                    showDatePicker(endTime, TimeUtils.getEnd2099Millis(), false);
                }
                break;
            case R.id.classActivitiesAddTaskLayout:  //添加任务
                // Each tap appends one more blank task row.
                generateEmptyTask();
                break;
            case R.id.classActivitiesAddSubmitButton: //立即新建
                submitActivity();
                break;
            default:
                break;
        }
    }

    /**
     * Checks run in order (title, start, end, end not before start, description, then each task),
     * and the first failure shows its toast and returns without calling the presenter. Example:
     * start 10:30 and end 10:00 on the same day fails; equal times pass because the comparison is
     * strict.
     */
    private void submitActivity() {

        String content = mClassActivitiesAddTitleLayout.getContent();
        if (TextUtils.isEmpty(content)) {
            showToast(R.string.notice_please_input_activity_title);
            return;
        }

        // The placeholder is what an unpicked time layout shows, so matching it counts as empty.
        String placeholder = getResources().getString(R.string.notice_please_choose);
        String startTime = mClassActivitiesAddStartTimeLayout.getDetailText();
        if (TextUtils.isEmpty(startTime) || placeholder.equals(startTime)) {
            showToast(R.string.notice_please_choose_start_time);
            return;
        }
        String endTime = mClassActivitiesAddEndTimeLayout.getDetailText();
        if (TextUtils.isEmpty(endTime) || placeholder.equals(endTime)) {
            showToast(R.string.notice_please_choose_end_time);
            return;
        }
        // Both times were written by the picker in this minute pattern, so parsing with it makes
        // the millisecond comparison meaningful.
        SimpleDateFormat pickedFormat =
            new SimpleDateFormat(TimeUtils.YEAR_MONTH_DAY_HOUR_MINUTE, Locale.getDefault());
        if (TimeUtils.string2Millis(endTime, pickedFormat)
            < TimeUtils.string2Millis(startTime, pickedFormat)) {
            showToast(R.string.notice_please_choose_end_time);
            return;
        }

        Editable activityDescribe = mClassActivitiesAddEdit.getText();
        if (TextUtils.isEmpty(activityDescribe)) {
            showToast(R.string.notice_please_input_activity_describe);
            return;
        }

        List<AddActivityRequestBody.DutyListBean> dutyListBeans = new ArrayList<>();
        // Every task must have at least one principal and a description; a second task without a
        // principal produces the principal toast formatted with 2.
        for (int i = 0; i < mDataList.size(); i++) {
            ClassActivitiesTask task = mDataList.get(i);
            List<FamilyCommitteePerson> personList = task.getUserList();
            if (personList == null || personList.isEmpty()) {
                showToast(getResources().getString(R.string.notice_please_choose_task_principal,
                    i + 1));
                return;
            }
            if (TextUtils.isEmpty(task.getContent())) {
                showToast(getResources().getString(R.string.notice_please_input_task_describe,
                    i + 1));
                return;
            }
            AddActivityRequestBody.DutyListBean bean =
                new AddActivityRequestBody.DutyListBean();

            // The bean receives the task's own user list as the duty's assignees.
            bean.setUserList(personList);
            bean.setContent(task.getContent());
            dutyListBeans.add(bean);
        }

        AddActivityRequestBody body = new AddActivityRequestBody();
        body.setGradeClassId(mGradeClassId);
        // Converts the minute-precision display text into the seconds pattern sent to the server;
        // formatting with Locale.US keeps the output independent of the device locale.
        body.setBeginDate(TimeUtils.string2string(startTime,
            new SimpleDateFormat(TimeUtils.YEAR_MONTH_DAY_HOUR_MINUTE, Locale.getDefault()),
            new SimpleDateFormat(TimeUtils.YEAR_MONTH_DAY_HOUR_MINUTE_SECONDS,
                Locale.US)));

        body.setEndDate(TimeUtils.string2string(endTime,
            new SimpleDateFormat(TimeUtils.YEAR_MONTH_DAY_HOUR_MINUTE, Locale.getDefault()),
            new SimpleDateFormat(TimeUtils.YEAR_MONTH_DAY_HOUR_MINUTE_SECONDS,
                Locale.US)));
        body.setDutyList(dutyListBeans);
        body.setTitle(content);
        body.setContent(activityDescribe.toString());
        // The phone number is taken from the current user directly, not read back from the
        // displayed field.
        body.setPublisherPhoneNumber(App.getCurrentUser().getTelephone());
        // The presenter shows loading and calls addActivitySuccess or shows an error toast.
        mPresenter.addActivity(body);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null result Intent, such as when the chooser is left without choosing, is ignored.
        if (data == null) {
            return;
        }

        if (resultCode == RESULT_OK) {
            if (requestCode == 113) {
                //选择某一位负责人
                if (mCurrentChoosePrincipalPosition == -1) {
                    return;
                }
                // The returned list replaces mPersonList and becomes the waiting task's user list.
                mPersonList =
                    data.getExtras().getParcelableArrayList(IntentParamKey.CHECK_BUNDLE);
                ClassActivitiesTask task =
                    (ClassActivitiesTask) mAdapter.getItemData(mCurrentChoosePrincipalPosition);
                task.setUserList(mPersonList);
                mAdapter.notifyDataSetChanged();
                // Reset so a later result without a fresh row tap cannot overwrite this task.
                mCurrentChoosePrincipalPosition = -1;
            }
        }
    }

    /**
     * Appends a task with no principal or content; submitActivity later rejects it until both are
     * filled.
     */
    public void generateEmptyTask() {
        ClassActivitiesTask emptyTask = new ClassActivitiesTask();
        mDataList.add(emptyTask);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected PageLoadView getGeneralLoadView() {
        return mPageLoadingView;
    }

    @Override
    public void getActivityTaskListSuccess(List<ClassActivitiesTask> list) {
        // A null list leaves the rows unchanged; otherwise fetched tasks are appended after any
        // rows already present.
        if (list == null) {
            return;
        }
        mDataList.addAll(list);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void addActivitySuccess() {

        showToast(R.string.notice_add_success);
        // Posted before finish so ClassActivitiesFragment can reload its list.
        EventBus.getDefault().post(new ClassActivitiesFragment.UpdateActivityListEvent());
        finish();
    }

    /**
     * Creates a new picker on each call; its callback writes the chosen time in the minute pattern
     * into the start or end layout, chosen by isStartTime, which is the text that onViewClicked
     * and submitActivity parse back.
     */
    @SuppressLint("SimpleDateFormat")
    public void showDatePicker(long defaultTime, long maxTime, boolean isStartTime) {
        mDatePicker = new CustomDatePicker(this, timeInMillis -> {
            if (isStartTime) {
                mClassActivitiesAddStartTimeLayout.setDetailText(TimeUtils.millis2String(timeInMillis,
                    new SimpleDateFormat(TimeUtils.YEAR_MONTH_DAY_HOUR_MINUTE)));
            } else {
                mClassActivitiesAddEndTimeLayout.setDetailText(TimeUtils.millis2String(timeInMillis,
                    new SimpleDateFormat(TimeUtils.YEAR_MONTH_DAY_HOUR_MINUTE)));
            }
        }, defaultTime, maxTime);
        mDatePicker.setCancelable(true);
        // 显示年月日时分
        mDatePicker.setCanShowPreciseTime(DateFormatUtils.FormatType.MODE_YMD_HM);
        // 不允许循环滚动
        mDatePicker.setScrollLoop(false);
        // 不允许滚动动画
        mDatePicker.setCanShowAnim(false);
        mDatePicker.show(defaultTime);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the last picker created is released here.
        if (mDatePicker != null) {
            mDatePicker.onDestroy();
        }
    }

    @Override
    public int getGeneralLayoutId() {
        return R.layout.activity_class_activities_add;
    }
}
