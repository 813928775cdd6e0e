/*
 * Lets the user create a new leave request for a student, or edit an existing one passed in
 * through the intent. `initView` fills the rows in one of two ways: from the passed `LeaveInfo`
 * (edit mode), or from the app's current student, in which case it asks the presenter for that
 * student's charge teacher. Start and end times come from a date picker and are written into the
 * rows as formatted text. The category comes back from `StudentLeaveCategoryActivity` under
 * request code 127, and the leave type comes from the radio group. On submit, `checkData`
 * validates the form and calls either `changeLeave` or `addNewLeave` on the presenter. The
 * presenter's success callbacks post an update event, set `RESULT_OK` and finish.
 */
package com.velrizo.cxedu.student.ui.leave.addnewleave;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.velrizo.cxedu.student.App;
import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.base.BaseLoadingActivity;
import com.velrizo.cxedu.student.enity.ChargeTeacherInfo;
import com.velrizo.cxedu.student.enity.Student;
import com.velrizo.cxedu.student.enity.leave.LeaveCategory;
import com.velrizo.cxedu.student.enity.leave.LeaveInfo;
import com.velrizo.cxedu.student.enity.leave.NewLeaveRequestBody;
import com.velrizo.cxedu.student.manager.Injection;
import com.velrizo.cxedu.student.ui.leave.studentleave.StudentLeaveActivity;
import com.velrizo.cxedu.student.ui.leave.studentleavecategory.StudentLeaveCategoryActivity;
import com.velrizo.cxedu.student.util.IntentParamKey;
import com.velrizo.cxedu.student.util.ResourceHelper;
import com.velrizo.cxedu.student.util.TimeUtils;
import com.velrizo.cxedu.student.widget.CommonArrowPopup;
import com.velrizo.cxedu.student.widget.CommonGroupItemLayout;
import com.velrizo.cxedu.student.widget.datepicker.CustomDatePicker;
import com.velrizo.cxedu.student.widget.datepicker.DateFormatUtils;
import com.velrizo.cxedu.student.widget.dialog.BottomStudentPickerDialog;
import com.velrizo.cxedu.student.widget.loading.PageLoadView;
import com.velrizo.cxedu.student.widget.topbar.MyTopBarLayout;

import java.text.SimpleDateFormat;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AddNewLeaveActivity extends BaseLoadingActivity<IAddNewLeaveView,AddNewLeavePresenter> implements IAddNewLeaveView {

    @BindView(R.id.topBar)
    MyTopBarLayout mTopBar;
    @BindView(R.id.addNewLeaveStudentLayout)
    CommonGroupItemLayout mAddNewLeaveStudentLayout;
    @BindView(R.id.addNewLeaveHeaderTeacherLayout)
    CommonGroupItemLayout mAddNewLeaveHeaderTeacherLayout;
    @BindView(R.id.addNewLeaveStartTimeLayout)
    CommonGroupItemLayout mAddNewLeaveStartTimeLayout;
    @BindView(R.id.addNewLeaveEndTimeLayout)
    CommonGroupItemLayout mAddNewLeaveEndTimeLayout;
    @BindView(R.id.addNewLeaveCategoryLayout)
    CommonGroupItemLayout mCategoryLayout;
    @BindView(R.id.addNewLeaveReasonEdit)
    EditText mAddNewLeaveReasonEdit;
    @BindView(R.id.addNewLeaveReasonRadioGroup)
    RadioGroup mAddNewLeaveReasonRadioGroup;
    @BindView(R.id.addNewLeaveReasonHintButton)
    QMUIAlphaImageButton mAddNewLeaveReasonHintButton;

    /**
     * Student the new leave is for. It stays null in edit mode, because `initView` skips it there
     * and the student picker only opens when `mLeaveInfo` is null.
     */
    private Student mStudent;
    private BottomStudentPickerDialog mStudentPickerDialog;
    /**
     * Filled only by `getChargeTeacherInfoSuccess` and reset to null when another student is
     * picked. In create mode, `checkData` refuses to submit while it is null.
     */
    private ChargeTeacherInfo mChargeTeacherInfo;
    private CustomDatePicker mDatePicker;
    /**
     * -1 means no radio choice has been recorded yet. The radio listener maps the two buttons to 0
     * and 1, and that value is sent as the leave type.
     */
    private int mLeaveType = -1;
    private CommonArrowPopup mReasonHintPopup;

    /**
     * Non-null means edit mode: the student is fixed and the submit path calls `changeLeave`
     * instead of `addNewLeave`.
     */
    private LeaveInfo mLeaveInfo;
    /**
     * Set from the category screen's result. In edit mode it is optional, and the leave's existing
     * reason type is used when it is null.
     */
    private LeaveCategory mLeaveCategory;


    /**
     * Opens the form in create mode. The caller gets `RESULT_OK` for this request code after a
     * successful submit.
     */
    public static void startAction(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, AddNewLeaveActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Opens the form in edit mode. The `LeaveInfo` travels as a serializable extra and is read
     * back in `initView`.
     */
    public static void startAction(Activity activity, LeaveInfo leaveInfo, int requestCode) {
        Intent intent = new Intent(activity, AddNewLeaveActivity.class);
        intent.putExtra(IntentParamKey.LEAVE_INFO, leaveInfo);
        activity.startActivityForResult(intent, requestCode);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter must be attached before `initView`, because `initView` can call
        // `mPresenter.getChargeTeacherInfo` straight away.
        mPresenter.onAttach(this);
        initView();
        // 初始化数据
        initData();
    }

    @Override
    public void initView() {
        // A null extra means create mode.
        mLeaveInfo = (LeaveInfo) getIntent().getSerializableExtra(IntentParamKey.LEAVE_INFO);

        initTopBar();

        // Registered before the `check` calls below so that those calls can update `mLeaveType`
        // through this listener.
        mAddNewLeaveReasonRadioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.addNewLeaveReasonAskedButton:
                    mLeaveType = 0;
                    break;

                case R.id.addNewLeaveReasonCannotArrivedButton:
                    mLeaveType = 1;
                    break;
                default:
                    break;
            }
        });

        // Default choice; edit mode overrides it just below with the saved leave type.
        mAddNewLeaveReasonRadioGroup.check(R.id.addNewLeaveReasonAskedButton);

        if (mLeaveInfo != null) {
            mAddNewLeaveStudentLayout.setDetailText(mLeaveInfo.getName());
            mAddNewLeaveHeaderTeacherLayout.setDetailText(
                    getHeaderTeacher(mLeaveInfo.getStudentId()));
            mAddNewLeaveStartTimeLayout.setDetailText(mLeaveInfo.getBeginTime());
            mAddNewLeaveEndTimeLayout.setDetailText(mLeaveInfo.getEndTime());
            mCategoryLayout.setDetailText(mLeaveInfo.getReasonTypeChs());
            mAddNewLeaveReasonEdit.setText(mLeaveInfo.getLeaveReason());

            // Any saved leave type other than 0 selects the second button.
            if (mLeaveInfo.getLeaveType() == 0) {
                mAddNewLeaveReasonRadioGroup.check(R.id.addNewLeaveReasonAskedButton);
            } else {
                mAddNewLeaveReasonRadioGroup.check(R.id.addNewLeaveReasonCannotArrivedButton);
            }
        } else {
            // Create mode defaults to the app's current student. The teacher fetch is asynchronous
            // and its result arrives in `getChargeTeacherInfoSuccess`.
            mStudent = App.getCurrentStudent();
            if (mStudent != null) {
                mAddNewLeaveStudentLayout.setDetailText(mStudent.getName());
                mPresenter.getChargeTeacherInfo(mStudent.getStudentId());
            }
        }

        // With a missing list or at most one student there is nothing to choose, so the student
        // row loses its arrow and stops taking clicks.
        List<Student> students = App.getCurrentUser().getStudents();
        if (students == null || students.size() <= 1) {
            mAddNewLeaveStudentLayout.setRightArrowVisible(false);
            mAddNewLeaveStudentLayout.setClickable(false);
            mAddNewLeaveStudentLayout.setFocusable(false);
        }
    }

    @Override
    public void initTopBar() {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);

        mTopBar.addLeftImageButton(R.drawable.icon_back_black).setOnClickListener(v -> finish());
        mTopBar.setTitle(R.string.student_add_new_leave_title);
    }


    @Override
    public AddNewLeavePresenter createPresenter() {
        return new AddNewLeavePresenter(mLt,
                Injection.provideOAManageRepository(getApplicationContext()),
                Injection.provideUserRepository(getApplicationContext()));
    }

    /**
     * Nothing to load here; the form is filled in `initView`.
     */
    @Override
    public void initData() {

    }

    @Override
    public int getGeneralLayoutId() {
        return R.layout.activity_add_new_leave;
    }

    @Override
    protected PageLoadView getGeneralLoadView() {
        return null;
    }

    @OnClick({R.id.addNewLeaveStudentLayout, R.id.addNewLeaveCategoryLayout,
            R.id.addNewLeaveHeaderTeacherLayout, R.id.addNewLeaveStartTimeLayout,
            R.id.addNewLeaveEndTimeLayout, R.id.addNewLeaveSubmitButton,
            R.id.addNewLeaveReasonHintButton})
    public void onViewClicked(View view) {
        // Every bound click lands here and is told apart by view id.
        switch (view.getId()) {
            case R.id.addNewLeaveStudentLayout:
                // In edit mode the student cannot be changed.
                if (mLeaveInfo == null) {
                    showChooseStudentDialog();
                }
                break;
            case R.id.addNewLeaveHeaderTeacherLayout:
                // Lets the user retry the teacher fetch for the chosen student. In edit mode
                // `mStudent` is null, so the tap does nothing.
                if (mStudent == null) {
                    return;
                }
                mPresenter.getChargeTeacherInfo(mStudent.getStudentId());
                break;
            case R.id.addNewLeaveStartTimeLayout:
                // The start can be chosen from now up to the bound returned by
                // `TimeUtils.getEnd2099Millis`.
                showDatePicker(System.currentTimeMillis(), TimeUtils.getEnd2099Millis(), true);
                break;
            case R.id.addNewLeaveEndTimeLayout:
                // The row's text is either empty or the "please choose" placeholder until a time
                // is picked, so both cases count as "no start time".
                String startTime = mAddNewLeaveStartTimeLayout.getDetailText();
                if (TextUtils.isEmpty(startTime) || getResources().getString(
                        R.string.notice_please_choose).equals(startTime)) {
                    showToast(R.string.notice_please_choose_start_time_first);
                    return;
                }
                // Parses the start text with the same pattern the picker used to write it, so the
                // end picker cannot go earlier than the chosen start.
                showDatePicker(TimeUtils.string2Millis(startTime,
                        new SimpleDateFormat(TimeUtils.YEAR_MONTH_DAY_HOUR_MINUTE)),
                        TimeUtils.getEnd2099Millis(), false);
                break;
            case R.id.addNewLeaveCategoryLayout:
                // 127 is the request code that `onActivityResult` matches to read the chosen
                // category.
                StudentLeaveCategoryActivity.startAction(this, 127);
                break;
            case R.id.addNewLeaveReasonHintButton:
                showHintPopupWindow();
                break;
            case R.id.addNewLeaveSubmitButton:
                checkData();
                break;
            default:
                break;
        }
    }

    /**
     * 显示 Hint提示
     */
    public void showHintPopupWindow() {
        // Built lazily on the first tap and reused on later taps.
        if (mReasonHintPopup == null) {
            mReasonHintPopup = new CommonArrowPopup(this);
            mReasonHintPopup.setAnimStyle(3);
            mReasonHintPopup.setPreferredDirection(1);
            TextView textView = new TextView(this);
            // The popup is the screen width minus the horizontal margin on both sides. For
            // example, a 1080 px screen with a 48 px margin gives 1080 − 96 = 984 px.
            int width = QMUIDisplayHelper.getScreenWidth(this) - ResourceHelper.getDimenOfPixel(this,
                    R.dimen.margin_common_horizontal) * 2;
            int height = QMUIDisplayHelper.dp2px(this, 70);
            textView.setLayoutParams(mReasonHintPopup.generateLayoutParam(width, height));
            textView.setLineSpacing(QMUIDisplayHelper.dp2px(this, 4), 1f);
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    ResourceHelper.getDimenOfPixel(this, R.dimen.textSize_12));
            textView.setTextColor(ResourceHelper.getColor(this, R.color.colorWhite));
            textView.setText(R.string.student_add_new_leave_reason_type_hint);
            textView.setBackgroundResource(R.color.colorLightBlack);
            mReasonHintPopup.setContentView(textView);
        }
        // Skips `show` while the popup is already open.
        if (!mReasonHintPopup.isShowing()) {
            mReasonHintPopup.show(mAddNewLeaveReasonHintButton);
        }
    }

    /**
     * 检测数据
     */
    public void checkData() {
        // The checks run in a fixed order, and the first failure shows its toast and returns, so
        // the user sees one message at a time.
        if (mStudent == null && mLeaveInfo == null) {
            showToast(R.string.notice_pleasee_choose_student);
            return;
        }

        // Only create mode needs fetched teacher info; in edit mode `mStudent` is null and this
        // check is skipped.
        if (mStudent != null && mChargeTeacherInfo == null) {
            showToast(R.string.notice_pleasee_get_charge_teacher_info);
            return;
        }


        // The placeholder is the text a time row shows before anything is chosen.
        String placeholder = getResources().getString(R.string.notice_please_choose);
        String startTime = mAddNewLeaveStartTimeLayout.getDetailText();
        if (TextUtils.isEmpty(startTime) || placeholder.equals(startTime)) {
            showToast(R.string.notice_please_choose_start_time);
            return;
        }

        String endTime = mAddNewLeaveEndTimeLayout.getDetailText();
        if (TextUtils.isEmpty(endTime) || placeholder.equals(endTime)) {
            showToast(R.string.notice_please_choose_end_time);
            return;
        }

        SimpleDateFormat picked = new SimpleDateFormat(TimeUtils.YEAR_MONTH_DAY_HOUR_MINUTE);
        // Both texts are parsed with the picker's pattern. An end earlier than the start is
        // rejected, while an end equal to the start passes.
        if (TimeUtils.string2Millis(endTime, picked) < TimeUtils.string2Millis(startTime, picked)) {
            showToast(R.string.notice_please_choose_end_time);
            return;
        }


        // Edit mode may keep the leave's existing category, so only create mode requires a new
        // choice.
        if (mLeaveInfo == null && mLeaveCategory == null) {
            showToast(R.string.student_leave_category_choose_hint);
            return;
        }

        String reason = mAddNewLeaveReasonEdit.getText().toString();
        if (TextUtils.isEmpty(reason)) {
            showToast(R.string.notice_please_input_leave_reason);
            return;
        }

        // Edit path: sends the newly chosen category key if there is one, otherwise the leave's
        // current reason type.
        if (mLeaveInfo != null) {
            if (mLeaveCategory != null) {
                mPresenter.changeLeave(startTime, endTime, mLeaveInfo.getId(), reason,
                        mLeaveType, mLeaveCategory.getKey());
            } else {
                mPresenter.changeLeave(startTime, endTime, mLeaveInfo.getId(), reason,
                        mLeaveType, mLeaveInfo.getReasonType());
            }
            return;
        }

        // Create path: the earlier checks guarantee that `mStudent`, `mChargeTeacherInfo` and
        // `mLeaveCategory` are all non-null here.
        NewLeaveRequestBody newLeaveRequestBody = new NewLeaveRequestBody();
        newLeaveRequestBody.setBeginTime(startTime);
        newLeaveRequestBody.setEndTime(endTime);
        newLeaveRequestBody.setLeaveReason(reason);
        newLeaveRequestBody.setLoginUserTel(App.getCurrentUser().getTelephone());
        newLeaveRequestBody.setStudentId(mStudent.getStudentId());
        newLeaveRequestBody.setReasonType(mLeaveCategory.getKey());
        newLeaveRequestBody.setChargeTeacherId(mChargeTeacherInfo.getTeacherId());
        newLeaveRequestBody.setChargeTeacherName(mChargeTeacherInfo.getName());
        newLeaveRequestBody.setChargeTeacherTel(mChargeTeacherInfo.getTelephone());
        newLeaveRequestBody.setLeaveType(mLeaveType);
        mPresenter.addNewLeave(newLeaveRequestBody);
    }


    /**
     * 显示时间选择器
     */
    @SuppressLint("SimpleDateFormat")
    public void showDatePicker(long startTime, long endTime, boolean isStartTime) {
        // A new picker is built on each call. The callback writes the chosen time, formatted with
        // `YEAR_MONTH_DAY_HOUR_MINUTE`, into the start or end row depending on `isStartTime`, and
        // `checkData` and the end picker later parse that same text back.
        mDatePicker = new CustomDatePicker(this, chooseTimeInMillis -> {
            if (isStartTime) {
                mAddNewLeaveStartTimeLayout.setDetailText(
                        TimeUtils.millis2String(chooseTimeInMillis,
                                new SimpleDateFormat(TimeUtils.YEAR_MONTH_DAY_HOUR_MINUTE)));
            } else {
                mAddNewLeaveEndTimeLayout.setDetailText(
                        TimeUtils.millis2String(chooseTimeInMillis,
                                new SimpleDateFormat(TimeUtils.YEAR_MONTH_DAY_HOUR_MINUTE)));
            }
        }, startTime, endTime);

        mDatePicker.setCancelable(true);
        // 显示时和分
        mDatePicker.setCanShowPreciseTime(DateFormatUtils.FormatType.MODE_YMD_HM);
        mDatePicker.setScrollLoop(false);
        mDatePicker.setCanShowAnim(false);
        // The picker opens on its lower bound: now for the start, or the chosen start time for the
        // end.
        mDatePicker.show(startTime);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result or one without data leaves the form unchanged.
        if (data == null || resultCode != RESULT_OK) {
            return;
        }

        if (requestCode == 127) {
            // The extra key must match the one `StudentLeaveCategoryActivity` uses when it returns
            // the chosen category.
            mLeaveCategory = (LeaveCategory) data.getSerializableExtra("student_leave_category");
            mCategoryLayout.setDetailText(mLeaveCategory.getName());
        }
    }

    /**
     * 根据ID获取班主任姓名，如果没有，则显示 无
     */
    public String getHeaderTeacher(String studentId) {
        String chargeTeacherName = null;
        List<Student> students = App.getCurrentUser().getStudents();
        // A null list ends the loop at once, which falls through to the "nothing" result.
        for (int i = 0; students != null && i < students.size(); i++) {
            if (students.get(i).getStudentId().equals(studentId)) {
                chargeTeacherName = students.get(i).getChargeTeacherName();
                break;
            }
        }
        if (TextUtils.isEmpty(chargeTeacherName)) {
            return getString(R.string.nothing);
        } else {
            return chargeTeacherName;
        }
    }

    /**
     * 显示选择用哪个学生请假的对话框
     */
    private void showChooseStudentDialog() {
        // The dialog is created once and reused on later taps.
        if (mStudentPickerDialog == null) {
            mStudentPickerDialog = BottomStudentPickerDialog.create(getSupportFragmentManager());
            mStudentPickerDialog.setOnItemCheckedConfirmListener(student -> {
                mStudent = student;
                // Cleared so that `checkData` blocks submitting until the teacher for the newly
                // picked student arrives.
                mChargeTeacherInfo = null;
                mAddNewLeaveStudentLayout.setDetailText(mStudent.getName());
                mPresenter.getChargeTeacherInfo(mStudent.getStudentId());
            });
        }
        mStudentPickerDialog.show();
    }

    /**
     * Both success callbacks tell the leave list to refresh via EventBus and hand `RESULT_OK` back
     * to the activity that started this form.
     */
    @Override
    public void addNewLeaveSuccess() {
        showToast(R.string.notice_add_success);
        EventBus.getDefault().post(new StudentLeaveActivity.UpdateLeaveEvent());
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void changeLeaveSuccess() {
        showToast(R.string.notice_change_success);
        EventBus.getDefault().post(new StudentLeaveActivity.UpdateLeaveEvent());
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void getChargeTeacherInfoSuccess(ChargeTeacherInfo chargeTeacherInfo) {
        mChargeTeacherInfo = chargeTeacherInfo;
        mAddNewLeaveHeaderTeacherLayout.setDetailText(mChargeTeacherInfo.getName());
    }

    @Override
    public void getChargeTeacherInfoFailed() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the student dialog and the most recent date picker and drops the references to
        // them.
        if (mStudentPickerDialog != null) {
            mStudentPickerDialog.onDestroy();
            mStudentPickerDialog = null;
        }

        if (mDatePicker != null) {
            mDatePicker.onDestroy();
            mDatePicker = null;
        }
    }

}
