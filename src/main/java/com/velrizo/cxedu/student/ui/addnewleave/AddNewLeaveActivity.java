/*
 * Form screen for creating a leave request or editing an existing one; the mode depends on whether
 * a LeaveInfo extra came with the Intent. initView fills the rows either from that LeaveInfo or
 * from the app's current student. In create mode it also asks the presenter for the charge
 * teacher, whose reply arrives in getChargeTeacherInfoSuccess. Taps go through onViewClicked to
 * the student dialog, the date picker or the hint popup, and submit runs checkData, which calls
 * either changeLeave or addNewLeave on the presenter. Either success callback posts an
 * UpdateLeaveEvent, returns RESULT_OK and closes the screen.
 */
package com.velrizo.cxedu.student.ui.addnewleave;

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
import com.velrizo.cxedu.student.enity.leave.LeaveInfo;
import com.velrizo.cxedu.student.manager.Injection;
import com.velrizo.cxedu.student.ui.studentleave.StudentLeaveActivity;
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

public class AddNewLeaveActivity extends BaseLoadingActivity<IAddNewLeaveView, AddNewLeavePresenter>
        implements IAddNewLeaveView {

    /**
     * Leave type codes. The radio group listener writes one of them into mLeaveType, and initView
     * compares LeaveInfo.getLeaveType against the first to pick a button.
     */
    private static final int TYPE_LEAVE_ASKED = 0;              //请假
    private static final int TYPE_LEAVE_CANNOT_ARRIVED = 1;     //无法到校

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
    @BindView(R.id.addNewLeaveReasonEdit)
    EditText mAddNewLeaveReasonEdit;
    @BindView(R.id.addNewLeaveReasonRadioGroup)
    RadioGroup mAddNewLeaveReasonRadioGroup;
    @BindView(R.id.addNewLeaveReasonHintButton)
    QMUIAlphaImageButton mAddNewLeaveReasonHintButton;

    private CommonArrowPopup mReasonHintPopup;

    /**
     * Holds -1 only until initView checks the asked button, which fires the listener, so by the
     * time submit is possible it holds 0 or 1.
     */
    private int mLeaveType = -1;
    /**
     * Filled from App.getCurrentStudent in create mode or by the picker dialog. It stays null in
     * edit mode unless a student is picked, which is why the teacher row then ignores taps.
     */
    private Student mStudent;                       //当前选择学生
    /**
     * Non-null means edit mode. Both initView and checkData branch on it.
     */
    private LeaveInfo mLeaveInfo;                   //编辑请假信息
    /**
     * Set only by getChargeTeacherInfoSuccess. It is cleared when another student is picked, so a
     * teacher fetched for the previous student is never submitted with the new one.
     */
    private ChargeTeacherInfo mChargeTeacherInfo;                       //负责老师信息
    private BottomStudentPickerDialog mStudentPickerDialog;
    private CustomDatePicker mDatePicker;

    /**
     * 添加请假
     */
    public static void startAction(Activity activity, int requestCode) {
        // No LEAVE_INFO extra is added, so initView reads null and runs in create mode.
        Intent mIntent = new Intent(activity, AddNewLeaveActivity.class);
        activity.startActivityForResult(mIntent, requestCode);
    }

    /**
     * 编辑请假信息
     *
     * @param activity     上下文
     * @param leaveInfo    请假信息
     * @param requestCode  界面交互关键吗
     */
    public static void startAction(Activity activity, LeaveInfo leaveInfo, int requestCode) {
        Intent mIntent = new Intent(activity, AddNewLeaveActivity.class);
        // The LeaveInfo travels as a Serializable extra; initView reads it back with
        // getSerializableExtra under the same key.
        mIntent.putExtra(IntentParamKey.LEAVE_INFO, leaveInfo);
        activity.startActivityForResult(mIntent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is attached before initView because initView may call getChargeTeacherInfo
        // straight away in create mode.
        mPresenter.onAttach(this);
        initView();
        initData();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // Null when the screen was opened through the one-argument startAction.
        mLeaveInfo = (LeaveInfo) getIntent().getSerializableExtra(IntentParamKey.LEAVE_INFO);
        initTopBar();

        // Maps the checked button id to a type code. Any other id leaves mLeaveType unchanged.
        mAddNewLeaveReasonRadioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId){
                case R.id.addNewLeaveReasonAskedButton:
                    mLeaveType = TYPE_LEAVE_ASKED;
                    break;
                case R.id.addNewLeaveReasonCannotArrivedButton:
                    mLeaveType = TYPE_LEAVE_CANNOT_ARRIVED;
                    break;
            }
        });
        // The listener is installed first so that this check reaches it and mLeaveType becomes
        // TYPE_LEAVE_ASKED instead of staying -1.
        mAddNewLeaveReasonRadioGroup.check(R.id.addNewLeaveReasonAskedButton);

        if (mLeaveInfo != null){                                            //编辑请假信息
            mAddNewLeaveStudentLayout.setDetailText(mLeaveInfo.getName());
            // In edit mode the teacher name comes from the cached student list rather than a
            // fetch, so mChargeTeacherInfo stays null. checkData accepts that because mLeaveInfo
            // is set.
            mAddNewLeaveHeaderTeacherLayout.setDetailText(getHeaderTeacher(mLeaveInfo.getStudentId()));
            mAddNewLeaveStartTimeLayout.setDetailText(mLeaveInfo.getBeginTime());
            mAddNewLeaveEndTimeLayout.setDetailText(mLeaveInfo.getEndTime());
            mAddNewLeaveReasonEdit.setText(mLeaveInfo.getLeaveReason());

            // Any stored type other than 0 is shown as cannot-arrive.
            if (mLeaveInfo.getLeaveType() == TYPE_LEAVE_ASKED){
                mAddNewLeaveReasonRadioGroup.check(R.id.addNewLeaveReasonAskedButton);
            }else {
                mAddNewLeaveReasonRadioGroup.check(R.id.addNewLeaveReasonCannotArrivedButton);
            }
        }else {
            // With no current student the row stays empty, and checkData refuses to submit until
            // one is picked from the dialog.
            mStudent = App.getCurrentStudent();
            if (mStudent != null){
                mAddNewLeaveStudentLayout.setDetailText(mStudent.getName());
                mPresenter.getChargeTeacherInfo(mStudent.getStudentId());
            }
        }

        List<Student> mStudentList = App.getCurrentUser().getStudents();
        // With zero or one student there is nothing to choose, so the row loses its arrow and is
        // made non-clickable and non-focusable.
        if (mStudentList == null || mStudentList.size() <= 1){
            mAddNewLeaveStudentLayout.setRightArrowVisible(false);
            mAddNewLeaveStudentLayout.setClickable(false);
            mAddNewLeaveStudentLayout.setFocusable(false);
        }
    }

    @Override
    public void initTopBar() {
        // Translucent status bar with dark icons so they stay visible over a light top bar.
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        mTopBar.addLeftImageButton(R.drawable.icon_back_black)
                .setOnClickListener(v -> finish());
        mTopBar.setTitle(R.string.student_add_new_leave_title);
    }

    @Override
    public AddNewLeavePresenter createPresenter() {
        return new AddNewLeavePresenter(mLt, Injection.provideOAManageRepository(getApplicationContext()),
                Injection.provideUserRepository(getApplicationContext()));
    }

    @OnClick({R.id.addNewLeaveStudentLayout, R.id.addNewLeaveHeaderTeacherLayout, R.id.addNewLeaveStartTimeLayout, R.id.addNewLeaveEndTimeLayout,
            R.id.addNewLeaveReasonHintButton, R.id.addNewLeaveSubmitButton})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.addNewLeaveStudentLayout:
                showChooseStudentDialog();
                break;
            case R.id.addNewLeaveStartTimeLayout:
                // The start picker runs from the current moment up to the TimeUtils end bound, so
                // a start in the past cannot be chosen.
                showDatePicker(System.currentTimeMillis(), TimeUtils.getEnd2099Millis(), true);
                break;
            case R.id.addNewLeaveEndTimeLayout:
                String startTimeStr = mAddNewLeaveStartTimeLayout.getDetailText();
                // The placeholder text counts as no choice. Otherwise the chosen start, parsed
                // with the same pattern the picker writes, becomes the end picker's lower bound,
                // so the end cannot precede the start.
                if (TextUtils.isEmpty(startTimeStr) || getResources().getString(R.string.notice_please_choose).equals(startTimeStr)){
                    showToast(R.string.notice_please_choose_start_time_first);
                }else {
                    long startTimeLong = TimeUtils.string2Millis(startTimeStr, new SimpleDateFormat(TimeUtils.YEAR_MONTH_DAY_HOUR_MINUTE));
                    showDatePicker(startTimeLong, TimeUtils.getEnd2099Millis(), false);
                }
                break;
            case R.id.addNewLeaveHeaderTeacherLayout:
                // Without a student there is no id to query, so the tap does nothing.
                if (mStudent == null){
                    return;
                }
                // Fetches again, for example to retry after an earlier request failed.
                mPresenter.getChargeTeacherInfo(mStudent.getStudentId());
                break;
            case R.id.addNewLeaveReasonHintButton:
                showHintPopupWindow();
                break;
            case R.id.addNewLeaveSubmitButton:
                checkData();
                break;
        }
    }

    /**
     * 显示请假类型示例
     */
    public void showHintPopupWindow(){
        // Built lazily on first tap and reused on later taps.
        if (mReasonHintPopup == null){
            mReasonHintPopup = new CommonArrowPopup(this);
            mReasonHintPopup.setAnimStyle(3);
            mReasonHintPopup.setPreferredDirection(1);

            TextView mPopupTextView = new TextView(this);
            int textPadding = ResourceHelper.getDimenOfPixel(this, R.dimen.margin_common_horizontal);
            // Width is the screen width minus twice the horizontal margin; for example, a 1080 px
            // screen with a 48 px margin gives 984 px. Height is fixed at 70 dp.
            mPopupTextView.setLayoutParams(mReasonHintPopup.generateLayoutParam(
                    QMUIDisplayHelper.getScreenWidth(this) - textPadding * 2,
                    QMUIDisplayHelper.dp2px(this, 70)
            ));
            mPopupTextView.setLineSpacing(QMUIDisplayHelper.dp2px(this, 4), 1.0f);
            mPopupTextView.setGravity(Gravity.CENTER);
            mPopupTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceHelper.getDimenOfPixel(this, R.dimen.textSize_12));
            mPopupTextView.setTextColor(ResourceHelper.getColor(this, R.color.colorWhite));
            mPopupTextView.setText(R.string.student_add_new_leave_reason_type_hint);
            mPopupTextView.setBackgroundResource(R.color.colorLightBlack);
            mReasonHintPopup.setContentView(mPopupTextView);
        }

        // Skips a second show while the popup is already up.
        if (!mReasonHintPopup.isShowing()){
            mReasonHintPopup.show(mAddNewLeaveReasonHintButton);
        }
    }

    /**
     * 检测数据完整性以及有效性
     */
    public void checkData(){
        // Each check stops at the first problem and shows one toast. In edit mode the student and
        // teacher checks are skipped because those values come from mLeaveInfo.
        if (mStudent == null && mLeaveInfo == null){
            showToast(R.string.notice_pleasee_choose_student);
            return;
        }

        // Set only by getChargeTeacherInfoSuccess. In create mode submit is refused until the fetch has returned.
        if (mChargeTeacherInfo == null && mLeaveInfo == null){
            showToast(R.string.notice_pleasee_get_charge_teacher_info);
            return;
        }

        // A row still showing the placeholder text counts as not chosen, just like an empty one.
        String startTimeStr = mAddNewLeaveStartTimeLayout.getDetailText();
        if (TextUtils.isEmpty(startTimeStr) || getResources().getString(R.string.notice_please_choose).equals(startTimeStr)){
            showToast(R.string.notice_please_choose_start_time);
            return;
        }

        String endTimeStr = mAddNewLeaveEndTimeLayout.getDetailText();
        if (TextUtils.isEmpty(endTimeStr) || getResources().getString(R.string.notice_please_choose).equals(endTimeStr)){
            showToast(R.string.notice_please_choose_start_time);
            return;
        }

        // Only an empty reason is rejected; whitespace passes.
        String leaveReason = mAddNewLeaveReasonEdit.getText().toString();
        if (TextUtils.isEmpty(leaveReason)){
            showToast(R.string.notice_please_input_leave_reason);
            return;
        }

        // Edit sends only the record id with the new times, reason and type. Create sends the
        // student, the teacher and the current user's telephone.
        if (mLeaveInfo != null){
            mPresenter.changeLeave(startTimeStr, endTimeStr, mLeaveInfo.getId(), leaveReason, mLeaveType);
        }else {
            mPresenter.addNewLeave(startTimeStr, endTimeStr, leaveReason, mStudent.getSno(), mStudent.getStudentId(),
                    mStudent.getName(), mChargeTeacherInfo.getTeacherId(), mChargeTeacherInfo.getName(),
                    mChargeTeacherInfo.getTelephone(), mLeaveType, App.getCurrentUser().getTelephone());
        }
    }

    /**
     * 显示时间选择器
     *
     * @param startLong  开始时间 long
     * @param endLong    结束时间 long
     */
    @SuppressLint("SimpleDateFormat")
    public void showDatePicker(long startLong, long endLong,boolean isStartTime){
        // The callback writes a minute-precision string into the start or end row. checkData and
        // the end-time branch read those strings back as the values to submit.
        mDatePicker = new CustomDatePicker(this, timeStamp -> {
            if (isStartTime){
                mAddNewLeaveStartTimeLayout.setDetailText(TimeUtils.millis2String(timeStamp, new SimpleDateFormat(TimeUtils.YEAR_MONTH_DAY_HOUR_MINUTE)));
            }else {
                mAddNewLeaveEndTimeLayout.setDetailText(TimeUtils.millis2String(timeStamp, new SimpleDateFormat(TimeUtils.YEAR_MONTH_DAY_HOUR_MINUTE)));
            }
        }, startLong, endLong);
        mDatePicker.setCancelable(true);
        mDatePicker.setCanShowPreciseTime(DateFormatUtils.FormatType.MODE_YMD_HM);
        mDatePicker.setScrollLoop(false);
        mDatePicker.setCanShowAnim(false);
        // Opens at startLong, so the end picker starts at the chosen start time.
        mDatePicker.show(startLong);
    }

    /**
     * Linear scan of the cached students; the first id match wins. Falls back to the
     * R.string.nothing text when there is no match or the name is empty.
     */
    public String getHeaderTeacher(String studentId){
        String headerTeacher = null;
        List<Student> mStudentList = App.getCurrentUser().getStudents();
        for (int i = 0; mStudentList != null && i < mStudentList.size(); i++) {
            if (mStudentList.get(i).getStudentId().equals(studentId)){
                headerTeacher = mStudentList.get(i).getChargeTeacherName();
                break;
            }
        }

        return TextUtils.isEmpty(headerTeacher) ? getString(R.string.nothing) : headerTeacher;
    }

    private void showChooseStudentDialog(){
        // Created once. Confirming a student clears mChargeTeacherInfo before the new fetch, so
        // submit stays blocked until that student's teacher arrives.
        if (mStudentPickerDialog == null){
            mStudentPickerDialog = BottomStudentPickerDialog.create(getSupportFragmentManager());
            mStudentPickerDialog.setOnItemCheckedConfirmListener(item -> {
                mStudent = (Student) item;
                mChargeTeacherInfo = null;
                mAddNewLeaveStudentLayout.setDetailText(mStudent.getName());
                mPresenter.getChargeTeacherInfo(mStudent.getStudentId());
            });
        }
        mStudentPickerDialog.show();
    }

    @Override
    public int getGeneralLayoutId() {
        return R.layout.activity_add_new_leave;
    }

    @Override
    protected PageLoadView getGeneralLoadView() {
        return null;
    }

    @Override
    public void addNewLeaveSuccess() {
        showToast(R.string.notice_add_success);
        // The event lets a listening leave list refresh, and RESULT_OK informs the
        // startActivityForResult caller.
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
        // The only place mChargeTeacherInfo becomes non-null, which checkData needs in create
        // mode.
        mChargeTeacherInfo = chargeTeacherInfo;
        mAddNewLeaveHeaderTeacherLayout.setDetailText(mChargeTeacherInfo.getName());
    }

    /**
     * Leaves mChargeTeacherInfo as it was; if still null, create-mode submit keeps showing the
     * get-teacher toast.
     */
    @Override
    public void getChargeTeacherInfoFailed() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the dialog and the picker and drops the references so they cannot be reused
        // after destruction.
        if (mStudentPickerDialog != null){
            mStudentPickerDialog.onDestroy();
            mStudentPickerDialog = null;
        }

        if (mDatePicker != null){
            mDatePicker.onDestroy();
            mDatePicker = null;
        }
    }
}
