/*
 * Collects a family-committee activity form and submits it through the presenter. Clicks go
 * through onViewClicked: each time row opens a date picker that writes the chosen time into that
 * row as text, and the submit button runs checkData. checkData validates the fields in order, then
 * either submits at once or uploads the picked images first; uploadFileSuccess turns the uploaded
 * files into paths and then submits. Times exist only as display strings in the rows, parsed back
 * for the order check and rewritten in the send pattern when the request is built. A successful
 * add posts a refresh event for the management list and closes the screen.
 */
package com.velrizo.cxedu.student.ui.familycommittee.committeeactivityadd;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.velrizo.cxedu.student.App;
import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.base.BaseLoadingActivity;
import com.velrizo.cxedu.student.enity.Media;
import com.velrizo.cxedu.student.enity.UploadFile;
import com.velrizo.cxedu.student.enity.familycommittee.CommitteeActivityRequestModel;
import com.velrizo.cxedu.student.manager.EnclosureParse;
import com.velrizo.cxedu.student.manager.Injection;
import com.velrizo.cxedu.student.ui.familycommittee.committeeactivity.CommitteeActivityManageFragment;
import com.velrizo.cxedu.student.util.IntentParamKey;
import com.velrizo.cxedu.student.util.TimeUtils;
import com.velrizo.cxedu.student.widget.CommonGroupItemLayout;
import com.velrizo.cxedu.student.widget.CommonTitleEditView;
import com.velrizo.cxedu.student.widget.datepicker.CustomDatePicker;
import com.velrizo.cxedu.student.widget.datepicker.DateFormatUtils;
import com.velrizo.cxedu.student.widget.loading.PageLoadView;
import com.velrizo.cxedu.student.widget.recycler.MediaGridAddDeleteRecyclerView;
import com.velrizo.cxedu.student.widget.topbar.MyTopBarLayout;

import org.greenrobot.eventbus.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 发布家委会活动：标题、起止时间、是否报名、是否回执、内容与图片，图片先上传再提交
 */
public class CommitteeActivityAddActivity extends BaseLoadingActivity<ICommitteeActivityAddView, CommitteeActivityAddPresenter>
        implements ICommitteeActivityAddView {
    @BindView(R.id.topBar)
    MyTopBarLayout mTopBar;
    @BindView(R.id.committeeActivityAddTitleLayout)
    CommonTitleEditView mTitleLayout;
    @BindView(R.id.committeeActivityAddStartTimeLayout)
    CommonGroupItemLayout mStartTimeLayout;
    @BindView(R.id.committeeActivityAddEndTimeLayout)
    CommonGroupItemLayout mEndTimeLayout;
    @BindView(R.id.committeeActivityAddSignUpLayout)
    CommonGroupItemLayout mSignUpLayout;
    @BindView(R.id.committeeActivityAddReceiptLayout)
    CommonGroupItemLayout mReceiptLayout;
    @BindView(R.id.committeeActivityAddContentEdit)
    EditText mContentEdit;
    @BindView(R.id.committeeActivityAddRecycler)
    MediaGridAddDeleteRecyclerView mRecycler;

    /**
     * Pattern for the times shown in the rows; checkData and generateRequestModel parse the row
     * text with this same pattern, so changing it here changes all three places at once.
     */
    private static final String SHOW_FORMAT = TimeUtils.YEAR_MONTH_DAY_HOUR_MINUTE;
    /**
     * Class the activity is posted to; read from the launch intent and copied into every request.
     */
    private String mGradeClassId;
    /**
     * Only the latest picker is kept: each tap on a time row replaces it, and onDestroy releases
     * whichever one is current.
     */
    private CustomDatePicker mDatePicker;

    /**
     * Opens the form for one class; the id goes in the extra that onCreate reads back.
     */
    public static void startAction(Activity activity, String gradeClassId) {
        Intent intent = new Intent(activity, CommitteeActivityAddActivity.class);
        intent.putExtra(IntentParamKey.GRADE_CLASS_ID, gradeClassId);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view is attached before initData or any click can reach the presenter.
        mPresenter.onAttach(this);
        mGradeClassId = getIntent().getStringExtra(IntentParamKey.GRADE_CLASS_ID);
        initView();
        initData();
    }

    @Override
    public void initView() {
        initTopBar();
        // Both switches start at status 1; the request later sends 1 or 0 from getSwitchIsOpen,
        // not from this value.
        mSignUpLayout.setSwitchStatus(1);
        mReceiptLayout.setSwitchStatus(1);
    }

    @Override
    public void initTopBar() {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        mTopBar.setTitle(R.string.committee_activity_add_title);
        mTopBar.addLeftBackImageButton().setOnClickListener(v -> finish());
    }

    @Override
    public void initData() {
    }

    @Override
    public CommitteeActivityAddPresenter createPresenter() {
        return new CommitteeActivityAddPresenter(mLt,
                Injection.provideConfigRepository(getApplicationContext()),
                Injection.provideOAManageRepository(getApplicationContext()));
    }

    @Override
    protected PageLoadView getGeneralLoadView() {
        return null;
    }

    @Override
    public int getGeneralLayoutId() {
        return R.layout.activity_committee_activity_add;
    }

    @OnClick({R.id.committeeActivityAddStartTimeLayout, R.id.committeeActivityAddEndTimeLayout,
            R.id.committeeActivityAddSignUpLayout, R.id.committeeActivityAddReceiptLayout,
            R.id.committeeActivityAddSubmitButton})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.committeeActivityAddStartTimeLayout:
                showDatePicker(mStartTimeLayout);
                break;
            case R.id.committeeActivityAddEndTimeLayout:
                showDatePicker(mEndTimeLayout);
                break;
            case R.id.committeeActivityAddSignUpLayout:
            case R.id.committeeActivityAddReceiptLayout:
                CommonGroupItemLayout layout = (CommonGroupItemLayout) view;
                layout.setSwitchStatus(layout.getSwitchIsOpen() ? 1 : 0);
                break;
            case R.id.committeeActivityAddSubmitButton:
                checkData();
                break;
            default:
                break;
        }
    }

    private void showDatePicker(CommonGroupItemLayout layout) {
        // The picker is bounded by the current time and TimeUtils.getEnd2099Millis(); its callback
        // formats the chosen millis with SHOW_FORMAT into the tapped row's detail text, which is
        // the only place the time is stored.
        mDatePicker = new CustomDatePicker(this, millis -> layout.setDetailText(
                TimeUtils.millis2String(millis, new SimpleDateFormat(SHOW_FORMAT, Locale.getDefault()))),
                System.currentTimeMillis(), TimeUtils.getEnd2099Millis());
        mDatePicker.setCancelable(true);
        mDatePicker.setCanShowPreciseTime(DateFormatUtils.FormatType.MODE_YMD_HM);
        mDatePicker.setScrollLoop(false);
        mDatePicker.setCanShowAnim(false);
        // The picker opens on the current time, not on the row's earlier choice.
        mDatePicker.show(System.currentTimeMillis());
    }

    /**
     * Checks title, start time, end time, end not before start, and content, in that order; the
     * first failure shows its toast and returns, so at most one prompt appears per tap.
     */
    private void checkData() {
        if (TextUtils.isEmpty(mTitleLayout.getContent())) {
            showToast(R.string.notice_please_input_activity_title);
            return;
        }
        if (TextUtils.isEmpty(mStartTimeLayout.getDetailText())) {
            showToast(R.string.notice_please_choose_start_time);
            return;
        }
        if (TextUtils.isEmpty(mEndTimeLayout.getDetailText())) {
            showToast(R.string.notice_please_choose_end_time);
            return;
        }
        SimpleDateFormat show = new SimpleDateFormat(SHOW_FORMAT, Locale.getDefault());
        // Both strings are parsed with the same pattern, so comparing millis orders them. An end
        // earlier than the start reuses the end-time prompt, and equal times pass: start 10:00
        // with end 09:30 is rejected, while 10:00 and 10:00 go through.
        if (TimeUtils.string2Millis(mEndTimeLayout.getDetailText(), show)
                < TimeUtils.string2Millis(mStartTimeLayout.getDetailText(), show)) {
            showToast(R.string.notice_please_choose_end_time);
            return;
        }
        if (TextUtils.isEmpty(mContentEdit.getText())) {
            showToast(R.string.notice_please_input_activity_describe);
            return;
        }
        // With images, submission waits for uploadFileSuccess; with none, the empty path list goes
        // straight into the request as its url list.
        List<String> paths = mRecycler.getData();
        if (paths.size() > 0) {
            // The upload is tagged with the current user's id.
            mPresenter.uploadFiles(paths, App.getCurrentUser().getUserId());
        } else {
            mPresenter.addCommitteeActivity(generateRequestModel(paths));
        }
    }

    /**
     * Reads every value from the views at call time, so it must run after checkData has passed;
     * urls becomes the url list unchanged.
     */
    private CommitteeActivityRequestModel generateRequestModel(List<String> urls) {
        SimpleDateFormat show = new SimpleDateFormat(SHOW_FORMAT, Locale.getDefault());
        // The send pattern uses Locale.US, so the string sent to the server does not depend on the
        // device locale; each row's text is parsed with show and re-rendered with send.
        SimpleDateFormat send = new SimpleDateFormat(TimeUtils.YEAR_MONTH_DAY_HOUR_MINUTE_SECONDS, Locale.US);
        CommitteeActivityRequestModel model = new CommitteeActivityRequestModel();
        model.setGradeClassId(mGradeClassId);
        model.setTitle(mTitleLayout.getContent());
        model.setBeginDate(TimeUtils.string2string(mStartTimeLayout.getDetailText(), show, send));
        model.setEndDate(TimeUtils.string2string(mEndTimeLayout.getDetailText(), show, send));
        // An open switch sends 1 and a closed one sends 0, for both sign-up and receipt.
        model.setIsSignUp(mSignUpLayout.getSwitchIsOpen() ? 1 : 0);
        model.setIsReceipt(mReceiptLayout.getSwitchIsOpen() ? 1 : 0);
        model.setContent(mContentEdit.getText().toString());
        model.setUrlList(urls);
        return model;
    }

    @Override
    public void uploadFileSuccess(List<UploadFile> files) {
        List<Media> medias = mRecycler.getMediaData();
        List<String> urls = new ArrayList<>();
        for (int i = 0; i < files.size() && i < medias.size(); i++) {
            urls.add(EnclosureParse.generateMediaPath(medias.get(i), files.get(i)));
        }
        mPresenter.addCommitteeActivity(generateRequestModel(urls));
    }

    @Override
    public void addCommitteeActivitySuccess() {
        showToast(R.string.notice_submit_success);
        // Posting before finish lets the management list reload and show the new activity.
        EventBus.getDefault().post(new CommitteeActivityManageFragment.UpdateCommitteeActivityManageEvent());
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 100 with non-null data is handled; the photos under the
        // "keyOfEasyPhotosResult" extra are handed to the grid through setPhotoData.
        if (requestCode == 100 && data != null) {
            mRecycler.setPhotoData(data.getParcelableArrayListExtra("keyOfEasyPhotosResult"));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The grid always gets its own onDestroy; the picker does only if one was ever opened.
        mRecycler.onDestroy();
        if (mDatePicker != null) {
            mDatePicker.onDestroy();
        }
    }
}
