/*
 * Shows one student leave request in full: the LeaveInfo from the intent supplies the id that the
 * presenter loads, and the presenter reports back through the IStudentLeaveDetailView callbacks.
 * getLeaveDetailSuccess stores the LeaveDetail, and refreshView then fills the status, audit,
 * leave-school, return and trace sections from it. The detail's button flags decide which entries
 * the top-right popup menu offers and whether trace records can be added or deleted. Delete
 * actions pass through a confirm dialog to the presenter. On success the screen either posts an
 * event to the leave list and finishes, or drops one trace row. An UpdateLeaveDetailEvent reloads
 * the detail for the same id.
 */
package com.velrizo.cxedu.student.ui.leave.studentleavedetail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.alpha.QMUIAlphaButton;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.adapter.StudentLeaveTraceAdapter;
import com.velrizo.cxedu.student.base.BaseLoadingActivity;
import com.velrizo.cxedu.student.enity.leave.LeaveDetail;
import com.velrizo.cxedu.student.enity.leave.LeaveInfo;
import com.velrizo.cxedu.student.manager.Injection;
import com.velrizo.cxedu.student.ui.leave.addnewleave.AddNewLeaveActivity;
import com.velrizo.cxedu.student.ui.leave.studentleave.StudentLeaveActivity;
import com.velrizo.cxedu.student.ui.leave.studentleavetrace.StudentLeaveTraceAddActivity;
import com.velrizo.cxedu.student.ui.mediapreview.MediaPreviewActivity;
import com.velrizo.cxedu.student.util.DeviceUtil;
import com.velrizo.cxedu.student.util.GlideUtils;
import com.velrizo.cxedu.student.util.IntentParamKey;
import com.velrizo.cxedu.student.util.ResourceHelper;
import com.velrizo.cxedu.student.util.TimeUtils;
import com.velrizo.cxedu.student.widget.CommonTitleContentView;
import com.velrizo.cxedu.student.widget.loading.PageLoadView;
import com.velrizo.cxedu.student.widget.popup.PopupMenu;
import com.velrizo.cxedu.student.widget.recycler.NestRecyclerView;
import com.velrizo.cxedu.student.widget.topbar.MyTopBarLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StudentLeaveDetailActivity
        extends BaseLoadingActivity<IStudentLeaveDetailView, StudentLeaveDetailPresenter>
        implements IStudentLeaveDetailView {
    /**
     * Empty marker event; when one is delivered, updateLeaveDetail fetches the detail again for
     * the current leave id.
     */
    public static class UpdateLeaveDetailEvent {
    }

    @BindView(R.id.topBar)
    MyTopBarLayout mTopBar;
    @BindView(R.id.studentLeaveDetailStatusImageView)
    ImageView mStatusImageView;
    @BindView(R.id.studentLeaveDetailNameView)
    CommonTitleContentView mNameView;
    @BindView(R.id.studentLeaveDetailStartTimeView)
    CommonTitleContentView mStartTimeView;
    @BindView(R.id.studentLeaveDetailEndTimeView)
    CommonTitleContentView mEndTimeView;
    @BindView(R.id.studentLeaveDetailTimeLongView)
    CommonTitleContentView mTimeLongView;
    @BindView(R.id.studentLeaveDetailSponsorView)
    CommonTitleContentView mSponsorView;
    @BindView(R.id.studentLeaveDetailReasonView)
    CommonTitleContentView mReasonView;
    @BindView(R.id.studentLeaveDetailNoNeedOpinionLayout)
    LinearLayout mStudentLeaveDetailNoNeedOpinionLayout;
    @BindView(R.id.studentLeaveDetailOpinionLayout)
    LinearLayout mStudentLeaveDetailOpinionLayout;
    @BindView(R.id.studentLeaveDetailAuditResultView)
    CommonTitleContentView mStudentLeaveDetailAuditResultView;
    @BindView(R.id.studentLeaveDetailOpinionView)
    CommonTitleContentView mStudentLeaveDetailOpinionView;
    @BindView(R.id.studentLeaveDetailAuditTimeView)
    CommonTitleContentView mStudentLeaveDetailAuditTimeView;
    @BindView(R.id.studentLeaveDetailLeaveTimeView)
    CommonTitleContentView mStudentLeaveDetailLeaveTimeView;
    @BindView(R.id.studentLeaveDetailLeaveImageView)
    ImageView mStudentLeaveDetailLeaveImageView;
    @BindView(R.id.studentLeaveDetailReturnTimeView)
    CommonTitleContentView mStudentLeaveDetailReturnTimeView;
    @BindView(R.id.studentLeaveDetailReturnImageView)
    ImageView mStudentLeaveDetailReturnImageView;
    @BindView(R.id.studentLeaveDetailTraceRecycler)
    NestRecyclerView mTraceRecycler;
    @BindView(R.id.studentLeaveDetailTraceAddButton)
    QMUIAlphaButton mTraceAddButton;
    @BindView(R.id.studentLeaveDetailTraceLayout)
    LinearLayout mTraceLayout;
    @BindView(R.id.studentLeaveDetailLeaveLayout)
    LinearLayout mStudentLeaveDetailLeaveLayout;
    @BindView(R.id.studentLeaveDetailReturnLayout)
    LinearLayout mStudentLeaveDetailReturnLayout;

    /**
     * Created in initTopBar and hidden there; initOperationPopup makes it visible once the loaded
     * detail grants at least one menu entry, and the popup drops down beneath it.
     */
    private QMUIAlphaImageButton mRightMoreButton;

    private StudentLeaveTraceAdapter mTraceAdapter;
    /**
     * Backing list shared with mTraceAdapter; it is cleared, refilled and shrunk in place, so the
     * adapter always reads this same instance.
     */
    private List<LeaveDetail.TraceInfoBean> mTraceInfoList;

    /**
     * Starts the detail screen with leaveInfo as a serializable extra under
     * IntentParamKey.LEAVE_INFO, which onCreate reads back.
     */
    public static void startAction(Activity activity, LeaveInfo leaveInfo) {
        Intent intent = new Intent(activity, StudentLeaveDetailActivity.class);
        intent.putExtra(IntentParamKey.LEAVE_INFO, leaveInfo);
        activity.startActivity(intent);
    }

    private LeaveInfo mLeaveInfo;
    /**
     * Null until the first getLeaveDetailSuccess; refreshView, initOperationPopup and the image
     * click handlers dereference it, so they depend on a detail having loaded.
     */
    private LeaveDetail mLeaveDetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before the base onCreate runs, so mLeaveInfo is already set before any base-class
        // setup and before initData uses its id.
        mLeaveInfo = (LeaveInfo) getIntent().getSerializableExtra(IntentParamKey.LEAVE_INFO);
        super.onCreate(savedInstanceState);

        // Attaches this view before initData sends the first request, so the presenter's callbacks
        // have a view to report to.
        mPresenter.onAttach(this);

        initView();

        initData();
    }

    @Override
    public void initView() {
        initTopBar();

        mTraceInfoList = new ArrayList<>();
        // The adapter wraps mTraceInfoList itself, so clear, addAll or remove on the list followed
        // by notifyDataSetChanged is enough to update the rows.
        mTraceAdapter = new StudentLeaveTraceAdapter(this, mTraceInfoList);

        // A tapped trace row only opens a confirm dialog; its position is passed along so the
        // success callback removes that same index.
        mTraceAdapter.setOnItemClickListener((view, position) -> showConfirmDeleteTraceDialog(position));

        mTraceRecycler.setLayoutManager(new LinearLayoutManager(this));
        mTraceRecycler.setAdapter(mTraceAdapter);

        mReasonView.setGravity(Gravity.TOP);
    }

    @Override
    public void initTopBar() {
        // titleBar
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);

        mTopBar.addLeftImageButton(R.drawable.icon_back_black)
                .setOnClickListener(v -> finish());

        mTopBar.setTitle(R.string.student_leave_detail_title);

        mRightMoreButton = mTopBar.addRightImageButton(R.drawable.icon_top_right_point_more);
        mRightMoreButton.setOnClickListener(v -> showOperationPopup());

        // Stays hidden until a loaded detail yields at least one operation, at which point
        // initOperationPopup reveals it.
        mRightMoreButton.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        // The first load passes true, while event-driven reloads in updateLeaveDetail pass false;
        // the presenter decides what the flag changes.
        mPresenter.getLeaveDetail(mLeaveInfo.getId(), true);
    }

    @Override
    public StudentLeaveDetailPresenter createPresenter() {
        return new StudentLeaveDetailPresenter(mLt, Injection.provideOAManageRepository(getApplicationContext()));
    }

    @Override
    public void getLeaveDetailFailed() {
        showLoadError();
    }

    @Override
    public void getLeaveDetailSuccess(LeaveDetail leaveDetail) {
        this.mLeaveDetail = leaveDetail;
        refreshView();
    }

    @Override
    public void deleteLeaveInfoSuccess() {
        showToast(R.string.notice_delete_success);
        // Posts the list screen's update event so it refreshes without the deleted entry, then
        // closes this screen.
        EventBus.getDefault().post(new StudentLeaveActivity.UpdateLeaveEvent());
        finish();
    }

    @Override
    public void deleteLeaveTraceInfoSuccess(int position) {
        // Removes the row at the index captured when it was tapped, with no reload from the
        // server.
        mTraceInfoList.remove(position);
        mTraceAdapter.notifyDataSetChanged();
    }

    private void refreshView() {
        LeaveDetail.BasicInfoBean basicInfo = mLeaveDetail.getBasicInfo();

        // Appends the student number in parentheses to the name, e.g. name A with sno 1024 shows
        // "A(1024)".
        mNameView.setContent(basicInfo.getName() + String.format("(%s)", basicInfo.getSno()));
        mStartTimeView.setContent(basicInfo.getBeginTime());
        mEndTimeView.setContent(basicInfo.getEndTime());
        // The duration comes from both time strings parsed with the year-month-day-hour-minute
        // pattern, with the end time passed before the begin time.
        mTimeLongView.setContent(TimeUtils.getFitTimeSpan(basicInfo.getEndTime(),
                basicInfo.getBeginTime(), new SimpleDateFormat(TimeUtils.YEAR_MONTH_DAY_HOUR_MINUTE), 3));
        mSponsorView.setContent(getColorText(basicInfo.getCreateUserName(), R.color.colorPrimary));
        mReasonView.setContent(basicInfo.getLeaveReason());

        // 0：待审核，1：已同意，2：不同意，3：已离校，4：已返校
        switch (basicInfo.getState()) {
            // A state that matches none of these cases leaves the status image at whatever it
            // already showed.
            case 0:
                mStatusImageView.setImageResource(R.drawable.icon_leave_wating_approval);
                break;
            case 1:
                mStatusImageView.setImageResource(R.drawable.icon_leave_adopt);
                break;
            case 2:
                mStatusImageView.setImageResource(R.drawable.icon_leave_not_adpot);
                break;
            case 3:
                mStatusImageView.setImageResource(R.drawable.icon_leave_go_gout);
                break;
            case 4:
                mStatusImageView.setImageResource(R.drawable.icon_leave_return);
                break;
        }

        // Rebuilt on every refresh so the menu follows the latest button flags; this also creates
        // the popup that showOperationPopup later reuses.
        initOperationPopup();

        // 审核信息
        LeaveDetail.AuditInfoBean auditInfo = mLeaveDetail.getAuditInfo();
        // Without audit info, the audit section's views keep whatever the layout gave them.
        if (auditInfo != null) {
            int auditResult = auditInfo.getAuditResult(); // -1：无需审批，0：审批不同意，1：审批同意

            // Any result other than -1 counts as a decision and shows the opinion layout; only 1
            // renders as agreed in the primary colour, and every other value renders as disagreed
            // in red.
            if (auditResult == -1) {
                mStudentLeaveDetailNoNeedOpinionLayout.setVisibility(View.VISIBLE);
                mStudentLeaveDetailOpinionLayout.setVisibility(View.GONE);
            } else {
                mStudentLeaveDetailNoNeedOpinionLayout.setVisibility(View.GONE);
                mStudentLeaveDetailOpinionLayout.setVisibility(View.VISIBLE);

                if (auditResult == 1) {
                    mStudentLeaveDetailAuditResultView
                            .setContent(getColorText(getString(R.string.student_leave_agreed),
                                    R.color.colorPrimary));
                } else {
                    mStudentLeaveDetailAuditResultView
                            .setContent(getColorText(getString(R.string.student_leave_disagreed),
                                    R.color.label_color_red));
                }
            }

            String chkReason = auditInfo.getChkReason();
            // A null or empty reason shows a placeholder string instead of a blank field.
            if (TextUtils.isEmpty(chkReason)) {
                mStudentLeaveDetailOpinionView.setContent(getString(R.string.student_leave_detail_no_reason));
            } else {
                mStudentLeaveDetailOpinionView.setVisibility(View.VISIBLE);
                mStudentLeaveDetailOpinionView.setContent(chkReason);
            }

            mStudentLeaveDetailAuditTimeView.setContent(auditInfo.getAuditTime());
        }

        // 离校信息
        LeaveDetail.LeaveSchoolInfoBean leaveSchoolInfo = mLeaveDetail.getLeaveSchoolInfo();
        if (leaveSchoolInfo != null) {
            mStudentLeaveDetailLeaveTimeView.setContent(leaveSchoolInfo.getLeaveTime());
            GlideUtils.loadCornerImageWithDefault(this, mStudentLeaveDetailLeaveImageView,
                    leaveSchoolInfo.getLeaveImage(), 5, R.drawable.bg_student_leave_detail_no_picture);
        } else {
            // Missing leave-school info hides the whole section; onViewClicked separately checks
            // for null before previewing.
            mStudentLeaveDetailLeaveLayout.setVisibility(View.GONE);
        }

        // 返校信息
        LeaveDetail.ComebackInfoBean comebackInfo = mLeaveDetail.getComebackInfo();
        if (comebackInfo != null) {
            mStudentLeaveDetailReturnTimeView.setContent(comebackInfo.getComebackTime());
            GlideUtils.loadCornerImageWithDefault(this, mStudentLeaveDetailReturnImageView,
                    comebackInfo.getComebackImage(), 5, R.drawable.bg_student_leave_detail_no_picture);
        } else {
            mStudentLeaveDetailReturnLayout.setVisibility(View.GONE);
        }

        // 跟踪信息
        List<LeaveDetail.TraceInfoBean> traceInfoList = mLeaveDetail.getTraceInfo();

        // Requires non-null button info, as initOperationPopup also does.
        int editTrace = mLeaveDetail.getButtonInfo().getEditTraceBtn();

        // Cleared first so that a reload replaces the rows instead of appending to them.
        mTraceInfoList.clear();

        // When editing is allowed, the section and the add button show even with zero records, and
        // rows become deletable; otherwise the section shows read-only and only if at least one
        // record exists.
        if (editTrace == 1) {
            mTraceLayout.setVisibility(View.VISIBLE);
            mTraceAddButton.setVisibility(View.VISIBLE);
            if (traceInfoList != null) {
                mTraceInfoList.addAll(traceInfoList);
            }

            mTraceAdapter.setCanDelete(true);
        } else {
            mTraceAddButton.setVisibility(View.GONE);

            if (traceInfoList != null && traceInfoList.size() > 0) {
                mTraceLayout.setVisibility(View.VISIBLE);
                mTraceInfoList.addAll(traceInfoList);
            } else {
                mTraceLayout.setVisibility(View.GONE);
            }

            mTraceAdapter.setCanDelete(false);
        }

        // A single notify after all list changes covers the clear, the refill and the change in
        // deletability.
        mTraceAdapter.notifyDataSetChanged();
    }

    PopupMenu mOperationPopup;

    /**
     * Ids carried by each popup item; the selection listener switches on these strings.
     */
    interface OperationType {
        String CONTACT_TEACHER = "0";
        String CONTACT_PARENT = "1";
        String DELETE = "2";
        String CHANGE = "3";
    }

    public void showOperationPopup() {
        // Built here only if refreshView has not yet done so; the button that triggers this stays
        // hidden until a detail has loaded.
        if (mOperationPopup == null) {
            initOperationPopup();
        }

        // Skips showing the popup again while it is already open.
        if (!mOperationPopup.isShowing()) {
            mOperationPopup.showAsDropDown(mRightMoreButton);
        }
    }

    public void initOperationPopup() {
        LeaveDetail.ButtonInfoBean buttonInfo = mLeaveDetail.getButtonInfo();

        // Entries are added in a fixed order (teacher, parent, delete, change), each only when its
        // flag equals 1.
        ArrayList<PopupMenu.PopupListItem> dataList = new ArrayList<>();

        if (buttonInfo.getContactTeacherBtn() == 1) { // 联系老师
            dataList.add(new PopupMenu.PopupListItem(OperationType.CONTACT_TEACHER,
                    ResourceHelper.getString(this, R.string.contact_teacher)));
        }

        if (buttonInfo.getContactParentBtn() == 1) { // 联系家长
            dataList.add(new PopupMenu.PopupListItem(OperationType.CONTACT_PARENT,
                    ResourceHelper.getString(this, R.string.contant_parent)));
        }

        if (buttonInfo.getDeleteLeaveBtn() == 1) { // 删除
            dataList.add(new PopupMenu.PopupListItem(OperationType.DELETE,
                    ResourceHelper.getString(this, R.string.delete)));
        }

        if (buttonInfo.getDeleteLeaveBtn() == 1) { // 修改
            dataList.add(new PopupMenu.PopupListItem(OperationType.CHANGE,
                    ResourceHelper.getString(this, R.string.change)));
        }

        // This only turns the button on; an empty list leaves its visibility unchanged.
        if (dataList.size() > 0) {
            mRightMoreButton.setVisibility(View.VISIBLE);
        }

        // A fresh PopupMenu replaces the previous one on every call, and its listener captures
        // this call's buttonInfo for the phone numbers.
        mOperationPopup = new PopupMenu(this);

        mOperationPopup.setOnItemSelectedListener(item -> {
            switch (item.getId()) {
                case OperationType.CONTACT_TEACHER:
                    DeviceUtil.call(this, buttonInfo.getTeacherTelephone());
                    break;
                case OperationType.CONTACT_PARENT:
                    DeviceUtil.call(this, buttonInfo.getParentTelephone());
                    break;
                case OperationType.DELETE:
                    showConfirmDeleteDialog();
                    break;
                case OperationType.CHANGE:
                    // Opens the edit screen with request code 117; onActivityResult closes this
                    // screen on any RESULT_OK.
                    AddNewLeaveActivity.startAction(this, mLeaveInfo, 117);
                    break;
            }
        });

        mOperationPopup.setData(dataList);
    }

    private void showConfirmDeleteDialog() {
        new QMUIDialog.MessageDialogBuilder(this)
                .setMessage(R.string.notice_confirm_delete_this_leave_content)
                .addAction(0, R.string.cancel, QMUIDialogAction.ACTION_PROP_NEGATIVE, (dialog, index) ->
                        dialog.dismiss())
                .addAction(R.string.confirm, (dialog, index) -> {
                    dialog.dismiss();
                    // Deletes by the id from the intent's LeaveInfo, not by an id taken from the
                    // loaded detail.
                    mPresenter.delete(mLeaveInfo.getId());
                })
                .create(R.style.QMUI_Dialog)
                .show();
    }

    private void showConfirmDeleteTraceDialog(final int position) {
        new QMUIDialog.MessageDialogBuilder(this)
                .setMessage(R.string.notice_confirm_delete_this_leave_trace)
                .addAction(0, R.string.cancel, QMUIDialogAction.ACTION_PROP_NEGATIVE, (dialog, index) ->
                        dialog.dismiss())
                .addAction(R.string.confirm, (dialog, index) -> {
                    dialog.dismiss();
                    // Looks up the trace id at the tapped position only when confirm is pressed,
                    // and hands the position on for deleteLeaveTraceInfoSuccess.
                    mPresenter.deleteTrace(mTraceInfoList.get(position).getStudentLeaveTraceId(), position);
                })
                .create(R.style.QMUI_Dialog)
                .show();
    }

    @OnClick({R.id.studentLeaveDetailLeaveImageView, R.id.studentLeaveDetailReturnImageView,
            R.id.studentLeaveDetailTraceAddButton})
    public void onViewClicked(View view) {
        // Each image preview reads its URL from the loaded detail and returns early when that part
        // is null, because the image view can still receive clicks.
        switch (view.getId()) {
            case R.id.studentLeaveDetailLeaveImageView: // 离校图片预览
                LeaveDetail.LeaveSchoolInfoBean leaveSchoolInfo = mLeaveDetail.getLeaveSchoolInfo();
                if (leaveSchoolInfo == null) {
                    return;
                }
                previewPhoto(mStudentLeaveDetailLeaveImageView, leaveSchoolInfo.getLeaveImage());
                break;
            case R.id.studentLeaveDetailReturnImageView: // 返校图片预览
                LeaveDetail.ComebackInfoBean comebackInfo = mLeaveDetail.getComebackInfo();
                if (comebackInfo == null) {
                    return;
                }
                previewPhoto(mStudentLeaveDetailReturnImageView, comebackInfo.getComebackImage());
                break;
            case R.id.studentLeaveDetailTraceAddButton: // 添加跟踪记录
                // Adding a trace happens on another screen; this screen refreshes only when an
                // UpdateLeaveDetailEvent arrives.
                StudentLeaveTraceAddActivity.startAction(this, mLeaveInfo.getId());
                break;
        }
    }

    public void previewPhoto(View view, String url) {
        // A null or empty URL opens no preview.
        if (TextUtils.isEmpty(url)) {
            return;
        }

        MediaPreviewActivity.startAction(view, this, url);
    }

    public SpannableString getColorText(String text, @ColorRes int colorRes) {
        // Wraps the text in one foreground span over its full range, e.g. a 6-character string
        // gets indexes 0 to 6; with EXCLUSIVE_EXCLUSIVE, text inserted at either edge stays
        // uncoloured. The text must be non-null.
        SpannableString sStartText = new SpannableString(text);
        ForegroundColorSpan fcsStart = new ForegroundColorSpan(getResources().getColor(colorRes));
        sStartText.setSpan(fcsStart,
                0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return sStartText;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The request code is not checked, so any result returning RESULT_OK closes this screen.
        if (resultCode == Activity.RESULT_OK) {
            finish(false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateLeaveDetail(UpdateLeaveDetailEvent event) {
        // Runs on the main thread and reloads with the flag set to false; the success callback
        // then reruns refreshView, which rebuilds the trace list and popup from the new detail.
        mPresenter.getLeaveDetail(mLeaveInfo.getId(), false);
    }

    @Override
    public int getGeneralLayoutId() {
        return R.layout.activity_student_leave_detail;
    }

    @Override
    protected PageLoadView getGeneralLoadView() {
        // Supplies no page load view to the base class.
        return null;
    }
}
