/*
 * Shows one student leave request in full and lets the user act on it. The LeaveInfo passed in the
 * intent supplies the id, and initData asks the presenter for the detail. The presenter answers
 * through the IStudentLeaveDetailView callbacks: a success stores the LeaveDetail, and refreshView
 * fills every section from it. refreshView also rebuilds the top-right popup, whose items come
 * from the detail's button flags and lead to a phone call, a delete confirmation, or the edit
 * screen. A confirmed delete ends in deleteLeaveInfoSuccess, which posts an update event and
 * closes the screen, and an edit that returns RESULT_OK also closes it.
 */
package com.velrizo.cxedu.student.ui.studentleavedetail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.base.BaseLoadingActivity;
import com.velrizo.cxedu.student.enity.leave.LeaveDetail;
import com.velrizo.cxedu.student.enity.leave.LeaveInfo;
import com.velrizo.cxedu.student.manager.Injection;
import com.velrizo.cxedu.student.ui.addnewleave.AddNewLeaveActivity;
import com.velrizo.cxedu.student.ui.photopreview.PhotoPreviewActivity;
import com.velrizo.cxedu.student.ui.studentleave.StudentLeaveActivity;
import com.velrizo.cxedu.student.util.DeviceUtil;
import com.velrizo.cxedu.student.util.GlideUtils;
import com.velrizo.cxedu.student.util.IntentParamKey;
import com.velrizo.cxedu.student.util.ResourceHelper;
import com.velrizo.cxedu.student.util.TimeUtils;
import com.velrizo.cxedu.student.widget.CommonTitleContentView;
import com.velrizo.cxedu.student.widget.loading.PageLoadView;
import com.velrizo.cxedu.student.widget.popup.PopupMenu;
import com.velrizo.cxedu.student.widget.topbar.MyTopBarLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * 功能:学生请假详情
 */
public class StudentLeaveDetailActivity
        extends BaseLoadingActivity<IStudentLeaveDetailView, StudentLeaveDetailPresenter>
        implements IStudentLeaveDetailView {

    @BindView(R.id.topBar)
    MyTopBarLayout mTopBar;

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
    @BindView(R.id.studentLeaveDetailAuditResultView)
    CommonTitleContentView mStudentLeaveDetailAuditResultView;
    @BindView(R.id.studentLeaveDetailOpinionView)
    CommonTitleContentView mStudentLeaveDetailOpinionView;
    @BindView(R.id.studentLeaveDetailAuditTimeView)
    CommonTitleContentView mStudentLeaveDetailAuditTimeView;
    @BindView(R.id.studentLeaveDetailOpinionLayout)
    LinearLayout mStudentLeaveDetailOpinionLayout;
    @BindView(R.id.studentLeaveDetailNoNeedOpinionLayout)
    LinearLayout mStudentLeaveDetailNoNeedOpinionLayout;
    @BindView(R.id.studentLeaveDetailLeaveTimeView)
    CommonTitleContentView mStudentLeaveDetailLeaveTimeView;
    @BindView(R.id.studentLeaveDetailLeaveImageView)
    ImageView mStudentLeaveDetailLeaveImageView;
    @BindView(R.id.studentLeaveDetailReturnTimeView)
    CommonTitleContentView mStudentLeaveDetailReturnTimeView;
    @BindView(R.id.studentLeaveDetailReturnImageView)
    ImageView mStudentLeaveDetailReturnImageView;
    @BindView(R.id.studentLeaveDetailLeaveLayout)
    LinearLayout mStudentLeaveDetailLeaveLayout;
    @BindView(R.id.studentLeaveDetailReturnLayout)
    LinearLayout mStudentLeaveDetailReturnLayout;
    @BindView(R.id.studentLeaveDetailStatusImageView)
    ImageView mStatusImageView;

    /**
     * 数据定义
     */
    // region
    private LeaveInfo mLeaveInfo;
    /**
     * Stays null until getLeaveDetailSuccess stores the presenter's result; refreshView,
     * initOperationPopup and onViewClicked read it directly, so they depend on a load having
     * succeeded first.
     */
    private LeaveDetail mLeaveDetail;
    /**
     * 右上角弹出菜单
     */
    PopupMenu mOperationPopup;
    /**
     * Anchor for the popup; it is added hidden in initTopBar and made visible only when
     * initOperationPopup finds at least one allowed action.
     */
    private QMUIAlphaImageButton mRightMoreButton;
    // endregion

    /**
     * 方法定义
     */
    // region

    /**
     * 在super.onCreate之前读取请假信息
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The extra is read before super.onCreate so a missing LeaveInfo is detected first; it is
        // the object that startAction put under IntentParamKey.LEAVE_INFO.
        mLeaveInfo = (LeaveInfo) getIntent().getSerializableExtra(IntentParamKey.LEAVE_INFO);
        if (mLeaveInfo == null) {
            // super.onCreate still runs on the error path, because Android requires every onCreate
            // to call through even when the activity finishes at once.
            super.onCreate(savedInstanceState);
            showToast(R.string.notice_data_error);
            finish();
            return;
        }

        super.onCreate(savedInstanceState);

        // The presenter is used only after super.onCreate; it receives this view before initData
        // triggers the request whose result arrives in the callbacks below.
        mPresenter.onAttach(this);
        initView();
        initData();
    }

    @Override
    public int getGeneralLayoutId() {
        return R.layout.activity_student_leave_detail;
    }

    @Override
    protected PageLoadView getGeneralLoadView() {
        return null;
    }

    @Override
    public void initView() {
        initTopBar();
    }

    @Override
    public void initTopBar() {
        // Makes the status bar translucent and switches it to dark icons to suit a light top bar.
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);

        mTopBar.addLeftImageButton(R.drawable.icon_back_black)
                .setOnClickListener(v -> finish());
        mTopBar.setTitle(R.string.student_leave_detail_title);

        // The more button is created hidden; refreshView later shows it through initOperationPopup
        // if any action is allowed.
        mRightMoreButton = mTopBar.addRightImageButton(R.drawable.icon_top_right_point_more);
        mRightMoreButton.setOnClickListener(view -> showOperationPopup());
        mRightMoreButton.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        // Only the id of the passed LeaveInfo is sent; every field shown on screen comes from the
        // fetched LeaveDetail.
        mPresenter.getLeaveDetail(mLeaveInfo.getId());
    }

    @Override
    public StudentLeaveDetailPresenter createPresenter() {
        // Builds the presenter over the OA manage repository taken from the application context.
        return new StudentLeaveDetailPresenter(mLt, Injection.provideOAManageRepository(getApplicationContext()));
    }
    // endregion

    /**
     * 回调函数定义
     */
    // region
    @Override
    public void getLeaveDetailFailed() {
        // A failed fetch only switches to the network-error state, and mLeaveDetail stays as it
        // was.
        showNetError();
    }

    @Override
    public void getLeaveDetailSuccess(LeaveDetail leaveDetail) {
        // Each success replaces the stored detail and redraws the whole page, including a fresh
        // popup menu.
        mLeaveDetail = leaveDetail;
        refreshView();
    }

    @Override
    public void deleteLeaveInfoSuccess() {
        showToast(R.string.notice_delete_success);
        // Posts UpdateLeaveEvent on the default EventBus so any subscribed leave list can reload
        // before this screen closes.
        EventBus.getDefault().post(new StudentLeaveActivity.UpdateLeaveEvent());
        finish();
    }
    // endregion

    /**
     * 点击事件
     */
    // region
    @OnClick({R.id.studentLeaveDetailLeaveImageView, R.id.studentLeaveDetailReturnImageView})
    public void onViewClicked(View view) {
        // Both images share this handler; each case returns early when its info block is absent,
        // and previewPhoto also ignores an empty URL.
        switch (view.getId()) {
            case R.id.studentLeaveDetailLeaveImageView:
                LeaveDetail.LeaveSchoolInfoBean leaveSchoolInfo = mLeaveDetail.getLeaveSchoolInfo();
                if (leaveSchoolInfo == null) {
                    return;
                }
                previewPhoto(leaveSchoolInfo.getLeaveImage());
                break;
            case R.id.studentLeaveDetailReturnImageView:
                LeaveDetail.ComebackInfoBean comebackInfo = mLeaveDetail.getComebackInfo();
                if (comebackInfo == null) {
                    return;
                }
                previewPhoto(comebackInfo.getComebackImage());
                break;
            default:
                break;
        }
    }
    // endregion

    /**
     * 自定义函数功能
     */
    // region
    private void refreshView() {
        // Fills the page top to bottom from mLeaveDetail; the basic info is always dereferenced,
        // while the audit, leave-school and comeback blocks are each optional.
        LeaveDetail.BasicInfoBean basicInfo = mLeaveDetail.getBasicInfo();

        // Name and student number are joined as name(sno); for example, name Ann and sno 1001 give
        // Ann(1001).
        mNameView.setContent(basicInfo.getName() + String.format("(%s)", basicInfo.getSno()));

        mStartTimeView.setContent(basicInfo.getBeginTime());
        mEndTimeView.setContent(basicInfo.getEndTime());

        // The duration comes from TimeUtils, which receives the end and begin strings together
        // with a YEAR_MONTH_DAY_HOUR_MINUTE formatter to read them.
        mTimeLongView.setContent(TimeUtils.getFitTimeSpan(basicInfo.getEndTime(), basicInfo.getBeginTime(),
                new SimpleDateFormat(TimeUtils.YEAR_MONTH_DAY_HOUR_MINUTE), 2));

        // The creator's name is tinted with the primary color through getColorText.
        mSponsorView.setContent(getColorText(basicInfo.getCreateUserName(), R.color.colorPrimary));
        mReasonView.setContent(basicInfo.getLeaveReason());

        // State codes 0 to 4 each pick a stamp icon; any other value leaves the image unchanged.
        int state = basicInfo.getState();
        switch (state) {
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
            default:
                break;
        }

        //右上角弹窗
        initOperationPopup();

        //审核信息
        LeaveDetail.AuditInfoBean auditInfo = mLeaveDetail.getAuditInfo();
        // With no audit block, the two opinion layouts keep whatever visibility the layout file
        // gives them.
        if (auditInfo != null) {
            int auditResult = auditInfo.getAuditResult();
            // A value of -1 means not yet audited, so the placeholder layout replaces the opinion
            // layout.
            if (auditResult == -1) {//尚未审核
                mStudentLeaveDetailNoNeedOpinionLayout.setVisibility(View.VISIBLE);
                mStudentLeaveDetailOpinionLayout.setVisibility(View.GONE);
            } else {//已经审核
                mStudentLeaveDetailNoNeedOpinionLayout.setVisibility(View.GONE);
                mStudentLeaveDetailOpinionLayout.setVisibility(View.VISIBLE);
                // Only 1 counts as agreed and is shown in the primary color; every other audited
                // value, such as 2, is shown as disagreed in red.
                if (auditResult == 1) {//agree
                    mStudentLeaveDetailAuditResultView.setContent(
                            getColorText(getString(R.string.student_leave_agreed), R.color.colorPrimary));
                } else {//reject
                    mStudentLeaveDetailAuditResultView.setContent(
                            getColorText(getString(R.string.student_leave_disagreed), R.color.label_color_red));
                }
            }

            String chkReason = auditInfo.getChkReason();
            // An empty or null opinion shows a fixed placeholder string instead of a blank field.
            if (TextUtils.isEmpty(chkReason)) {
                mStudentLeaveDetailOpinionView.setContent(getString(R.string.student_leave_detail_no_reason));
            } else {
                mStudentLeaveDetailOpinionView.setContent(chkReason);
            }

            mStudentLeaveDetailAuditTimeView.setContent(auditInfo.getAuditTime());
        }

        //离校信息
        LeaveDetail.LeaveSchoolInfoBean leaveSchoolInfo = mLeaveDetail.getLeaveSchoolInfo();
        // The leave-school section is hidden when its block is missing; otherwise its time is
        // shown and its image loads through GlideUtils with a no-picture drawable as the default.
        if (leaveSchoolInfo != null) {
            mStudentLeaveDetailLeaveTimeView.setContent(leaveSchoolInfo.getLeaveTime());
            GlideUtils.loadCornerImageWithDefault(this, mStudentLeaveDetailLeaveImageView,
                    leaveSchoolInfo.getLeaveImage(), 5, R.drawable.bg_student_leave_detail_no_picture);
        } else {
            mStudentLeaveDetailLeaveLayout.setVisibility(View.GONE);
        }

        //回校信息
        LeaveDetail.ComebackInfoBean comebackInfo = mLeaveDetail.getComebackInfo();
        // The comeback section follows the same rule with its own time and image.
        if (comebackInfo != null) {
            mStudentLeaveDetailReturnTimeView.setContent(comebackInfo.getComebackTime());
            GlideUtils.loadCornerImageWithDefault(this, mStudentLeaveDetailReturnImageView,
                    comebackInfo.getComebackImage(), 5, R.drawable.bg_student_leave_detail_no_picture);
        } else {
            mStudentLeaveDetailReturnLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 加载popup弹出窗口
     */
    public void showOperationPopup() {
        // Only initOperationPopup makes the button visible, so the popup normally exists by now;
        // the check builds it if it does not.
        if (mOperationPopup == null) {
            initOperationPopup();
        }
        // Prevents opening a second drop-down while one is already showing.
        if (!mOperationPopup.isShowing()) {
            mOperationPopup.showAsDropDown(mRightMoreButton);
        }
    }

    public void initOperationPopup() {
        // Rebuilds the action list from the button flags; a flag counts only when it equals 1.
        final LeaveDetail.ButtonInfoBean buttonInfo = mLeaveDetail.getButtonInfo();
        ArrayList<PopupMenu.PopupListItem> listItems = new ArrayList<>();

        if (buttonInfo.getContactTeacherBtn() == 1) {
            listItems.add(new PopupMenu.PopupListItem(OperationType.CONTACT_TEACHER,
                    ResourceHelper.getString(this, R.string.contact_teacher)));
        }

        if (buttonInfo.getContactParentBtn() == 1) {
            listItems.add(new PopupMenu.PopupListItem(OperationType.CONTACT_PARENT,
                    ResourceHelper.getString(this, R.string.contant_parent)));
        }

        if (buttonInfo.getDeleteLeaveBtn() == 1) {
            listItems.add(new PopupMenu.PopupListItem(OperationType.DELETE,
                    ResourceHelper.getString(this, R.string.delete)));
        }

        // The change item is gated by the same delete flag as the delete item, so the two appear
        // together or not at all.
        if (buttonInfo.getDeleteLeaveBtn() == 1) {
            listItems.add(new PopupMenu.PopupListItem(OperationType.CHANGE,
                    ResourceHelper.getString(this, R.string.change)));
        }

        // The button is only made visible here and never hidden again, so with no items it keeps
        // the hidden state set in initTopBar.
        if (listItems.size() > 0) {
            mRightMoreButton.setVisibility(View.VISIBLE);
        }

        // Each call creates a new PopupMenu that replaces any earlier one, and the listener keeps
        // this buttonInfo to supply the phone numbers.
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
                    // page when that screen returns RESULT_OK.
                    AddNewLeaveActivity.startAction(this, mLeaveInfo, 117);
                    break;
            }
        });

        mOperationPopup.setData(listItems);
    }

    /**
     * String ids that the popup listener's switch matches against item ids; each must stay
     * distinct.
     */
    interface OperationType {
        String CONTACT_TEACHER = "0";
        String CONTACT_PARENT = "1";
        String DELETE = "2";
        String CHANGE = "3";
    }

    /**
     * 显示删除确认对话框
     */
    private void showConfirmDeleteDialog() {
        // Cancel only dismisses the dialog. Confirm dismisses it and asks the presenter to delete
        // by id, and this view's success callback for that request is deleteLeaveInfoSuccess.
        new QMUIDialog.MessageDialogBuilder(this)
                .setMessage(R.string.notice_confirm_delete_this_leave_content)
                .addAction(0, R.string.cancel,
                        QMUIDialogAction.ACTION_PROP_NEGATIVE, (dialog, index) -> dialog.dismiss())
                .addAction(R.string.confirm, (dialog, index) -> {
                    dialog.dismiss();
                    mPresenter.delete(mLeaveInfo.getId());
                })
                .create(R.style.QMUI_Dialog)
                .show();
    }

    /**
     * 预览图片
     *
     * @param imageUrl 图片url
     */
    public void previewPhoto(String imageUrl) {
        // Null or empty URLs are ignored, so a missing image opens no preview.
        if (TextUtils.isEmpty(imageUrl)) {
            return;
        }
        ArrayList<Photo> photos = new ArrayList<>();
        // Wraps the single URL in a Photo with empty and zero fields, then starts the preview at
        // index 0.
        photos.add(new Photo("", imageUrl, 0, 0, 0, 0, 0, ""));
        PhotoPreviewActivity.startAction(this, 0, photos);
    }

    public static void startAction(Activity activity, LeaveInfo leaveInfo) {
        Intent intent = new Intent(activity, StudentLeaveDetailActivity.class);
        // The LeaveInfo goes in as the extra that onCreate reads back with getSerializableExtra;
        // without it, the detail screen shows a toast and closes.
        intent.putExtra(IntentParamKey.LEAVE_INFO, leaveInfo);
        activity.startActivity(intent);
    }

    public SpannableString getColorText(String str, @ColorRes int colorId) {
        SpannableString spannableString = new SpannableString(str);
        // The color span covers the whole string from 0 to its length, and EXCLUSIVE_EXCLUSIVE
        // leaves text inserted at either edge uncolored.
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(colorId)), 0,
                str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }
    // endregion

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        //修改请假后关闭详情页
        if (resultCode == RESULT_OK) {
            // Any request that returns RESULT_OK closes the page, not only the edit request 117,
            // because the request code is not checked.
            finish(false);
        }
    }
}
