/*
 * Collects a visit application (visited teacher, time, group size, reason, phone and registration
 * number), checks it and submits it through VisitCreatePresenter. The teacher arrives from
 * VisitObjectActivity in onActivityResult. The time comes from a date picker that writes into the
 * time row's detail text. checkData reads these values and the edit fields, then builds a
 * VisitCreateRequestBody. On success the presenter calls visitCreateSuccess, which posts a refresh
 * event for NormalListFragment and closes the screen.
 */
package com.velrizo.cxedu.student.ui.visitor.visitcreate;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.velrizo.cxedu.student.App;
import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.base.BaseLoadingActivity;
import com.velrizo.cxedu.student.enity.GradeClassesTeacherInfoWrapper;
import com.velrizo.cxedu.student.enity.visit.VisitCreateRequestBody;
import com.velrizo.cxedu.student.manager.Injection;
import com.velrizo.cxedu.student.ui.visitor.visitlist.NormalListFragment;
import com.velrizo.cxedu.student.ui.visitor.visitobject.VisitObjectActivity;
import com.velrizo.cxedu.student.util.DeviceUtil;
import com.velrizo.cxedu.student.util.RequestCode;
import com.velrizo.cxedu.student.util.TimeUtils;
import com.velrizo.cxedu.student.widget.CommonGroupItemLayout;
import com.velrizo.cxedu.student.widget.CommonTitleEditView;
import com.velrizo.cxedu.student.widget.datepicker.CustomDatePicker;
import com.velrizo.cxedu.student.widget.datepicker.DateFormatUtils;
import com.velrizo.cxedu.student.widget.loading.PageLoadView;
import com.velrizo.cxedu.student.widget.topbar.MyTopBarLayout;

import java.text.SimpleDateFormat;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class VisitCreateActivity
        extends BaseLoadingActivity<IVisitCreateView, VisitCreatePresenter>
        implements IVisitCreateView
{
    @BindView(R.id.visitorTimeLayout)         CommonGroupItemLayout                mVisitorInvitationTimeLayout;
    @BindView(R.id.visitorPersonLayout)       CommonTitleEditView                  mVisitorInvitationPersonLayout;
    @BindView(R.id.visitorBrandEdit)          CommonTitleEditView                  mVisitorInvitationBrandEdit;
    @BindView(R.id.visitorReasonEdit)         EditText                             mVisitorInvitationReasonEdit;
    @BindView(R.id.visitorNameEdit)           CommonTitleEditView                  mVisitorInvitationNameEdit;
    @BindView(R.id.visitorPhoneEdit)          CommonTitleEditView                  mVisitorInvitationPhoneEdit;
    @BindView(R.id.visitorObjectLayout)       CommonGroupItemLayout                mVisitorObjectLayout;
    @BindView(R.id.topBar)                    MyTopBarLayout                       mTopBar;

    /**
     * The chosen teacher stays null until VisitObjectActivity returns one, and checkData refuses
     * to submit while it is null.
     */
    private GradeClassesTeacherInfoWrapper.UserSimpleVosBean mVisitObject;
    /**
     * Each tap on the time row replaces this picker; it is kept so onDestroy can release the
     * latest one.
     */
    private CustomDatePicker                                 mDatePicker;

    public static void startAction(Activity activity)
    {
        activity.startActivity(new Intent(activity, VisitCreateActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Attaches this screen as the presenter's view; the presenter's callbacks check isAttached
        // before they touch it.
        mPresenter.onAttach(this);
        initView();
        initData();
    }

    @Override
    public int getGeneralLayoutId()
    {
        return R.layout.activity_visit_create;
    }

    @Override
    public VisitCreatePresenter createPresenter()
    {
        // mLt is handed to the presenter as its RxLifecycle transformer, and the repository call
        // uses it to tie the request to this screen.
        return new VisitCreatePresenter(mLt, Injection.provideOAManageRepository(getApplicationContext()));
    }

    @Override
    public void initView()
    {
        initTopBar();

        // The group-size field accepts digits only. Integer.parseInt in checkData can then fail
        // only on values too large for an int, such as "99999999999".
        mVisitorInvitationPersonLayout.setDigits("0123456789");

        // The name field cannot take focus, so it only shows the current user's name; the phone is
        // prefilled but stays editable.
        mVisitorInvitationNameEdit.getContentEditText().setFocusableInTouchMode(false);
        mVisitorInvitationNameEdit.getContentEditText().setFocusable(false);
        mVisitorInvitationNameEdit.setContent(App.getCurrentUser().getUserName());
        mVisitorInvitationPhoneEdit.setContent(App.getCurrentUser().getTelephone());
    }

    @Override
    public void initData()
    {

    }

    @Override
    public void initTopBar()
    {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);

        mTopBar.setTitle(R.string.visit_create_title);
        mTopBar.addLeftBackImageButton().setOnClickListener(v -> finish());
    }

    /**
     * One handler serves three views and picks the branch by the tapped view's id.
     */
    @OnClick({R.id.visitorObjectLayout, R.id.visitorSubmitButton, R.id.visitorTimeLayout})
    public void onViewClicked(View v)
    {
        switch (v.getId())
        {
            case R.id.visitorObjectLayout:
                VisitObjectActivity.startActionForResult(this, RequestCode.VISIT_CHOOSE_OBJECT);
                break;
            case R.id.visitorSubmitButton:
                checkData();
                break;
            case R.id.visitorTimeLayout:
                // The picker range starts at the current moment, so earlier times cannot be
                // picked.
                showDatePicker(System.currentTimeMillis(), TimeUtils.getEnd2099Millis());
                break;
            default:
                break;
        }
    }

    /**
     * Checks run in a fixed order: teacher, phone present, phone format, time, group size, reason.
     * The first failure shows its toast and stops, so only one message appears. The registration
     * number is never checked.
     */
    private void checkData()
    {
        if (mVisitObject == null)
        {
            showToast(R.string.notice_please_choose_visit_object);
            return;
        }

        String phone = mVisitorInvitationPhoneEdit.getContent();
        if (TextUtils.isEmpty(phone))
        {
            showToast(R.string.visit_phone_hint);
            return;
        }

        if (!DeviceUtil.isPhoneRight(phone))
        {
            showToast(R.string.notice_please_input_correct_phone);
            return;
        }

        String time = mVisitorInvitationTimeLayout.getDetailText();
        if (TextUtils.isEmpty(time))
        {
            showToast(R.string.notice_please_choose_visit_time);
            return;
        }

        String person = mVisitorInvitationPersonLayout.getContent();
        if (TextUtils.isEmpty(person))
        {
            showToast(R.string.notice_please_input_visit_person_number);
            return;
        }

        int personNumber;
        try
        {
            personNumber = Integer.parseInt(person);
        }
        catch (NumberFormatException e)
        {
            showToast(R.string.notice_please_input_visit_person_number);
            return;
        }
        // A group size of 0 is sent as 1, and leading zeros vanish in parsing: "0" becomes 1,
        // "007" becomes 7.
        if (personNumber == 0)
        {
            personNumber = 1;
        }

        String reason = mVisitorInvitationReasonEdit.getText().toString();
        if (TextUtils.isEmpty(reason))
        {
            showToast(R.string.notice_please_input_visit_reason);
            return;
        }

        VisitCreateRequestBody body = new VisitCreateRequestBody();
        // The time text is in the minute-precision pattern the picker writes, and it is
        // reformatted to the pattern with seconds for the request.
        body.setVisitDate(TimeUtils.string2string(
                time,
                new SimpleDateFormat(TimeUtils.YEAR_MONTH_DAY_HOUR_MINUTE, Locale.getDefault()),
                new SimpleDateFormat(TimeUtils.YEAR_MONTH_DAY_HOUR_MINUTE_SECONDS, Locale.getDefault())));
        // The guest name comes straight from the current user, the same value the read-only name
        // field shows.
        body.setGuestName(App.getCurrentUser().getUserName());
        body.setVisitReason(reason);
        body.setVisitTeacherName(mVisitObject.getName());
        body.setVisitTeacherId(mVisitObject.getTeacherId());
        body.setNumberOfGuest(personNumber);
        body.setPhoneNumber(phone);
        // The registration number is sent as typed, even when empty.
        body.setRegistrationNumber(mVisitorInvitationBrandEdit.getContent());
        // The presenter receives 0 as sectionRankId and 2 as reportType with the body.
        mPresenter.visitCreate(0, 2, body);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results that carry data are handled, so a cancelled pick keeps the
        // earlier selection.
        if (resultCode == Activity.RESULT_OK && data != null)
        {
            switch (requestCode)
            {
                case RequestCode.VISIT_CHOOSE_OBJECT:
                    mVisitObject = (GradeClassesTeacherInfoWrapper.UserSimpleVosBean) data
                            .getSerializableExtra("visit_object");
                    if (mVisitObject != null)
                    {
                        mVisitorObjectLayout.setDetailText(mVisitObject.getName());
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 显示时间滚动选择器
     */
    @SuppressLint("SimpleDateFormat")
    public void showDatePicker(long startTime, long endTime)
    {
        // The chosen millis are formatted to minutes and stored in the time row's detail text,
        // where checkData reads them back.
        mDatePicker = new CustomDatePicker(this, millis ->
                mVisitorInvitationTimeLayout.setDetailText(
                        TimeUtils.millis2String(millis, new SimpleDateFormat(TimeUtils.YEAR_MONTH_DAY_HOUR_MINUTE))),
                startTime, endTime);
        mDatePicker.setCancelable(true);
        // Year-month-day hour-minute mode matches the minute-precision string written by the
        // callback.
        mDatePicker.setCanShowPreciseTime(DateFormatUtils.FormatType.MODE_YMD_HM);
        mDatePicker.setScrollLoop(false);
        mDatePicker.setCanShowAnim(false);
        // The picker opens at startTime, which is the current moment when called from the click
        // handler.
        mDatePicker.show(startTime);
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // The picker exists only if the time row was tapped at least once.
        if (mDatePicker != null)
        {
            mDatePicker.onDestroy();
        }
    }

    @Override
    public void visitCreateSuccess()
    {
        showToast(R.string.notice_submit_success);
        // Posts a NormalListEvent so a listening list can reload before this screen closes.
        EventBus.getDefault().post(new NormalListFragment.NormalListEvent());
        finish();
    }

    @Override
    protected PageLoadView getGeneralLoadView()
    {
        // No page load view is supplied; loading is shown only as the presenter's dialog.
        return null;
    }
}
