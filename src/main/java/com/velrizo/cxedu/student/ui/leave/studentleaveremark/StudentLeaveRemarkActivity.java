/*
 * Screen where a remark is typed for a student leave and submitted as an approval decision.
 * startAction passes the leave id through the intent and initView reads it. The submit click
 * checks the remark and asks for confirmation, and the dialog's confirm action calls
 * StudentRemarkPresenter.approvalLeave with 0 as the agree value. When the presenter reports
 * success, the screen posts an update event and closes.
 */
package com.velrizo.cxedu.student.ui.leave.studentleaveremark;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.base.BaseLoadingActivity;
import com.velrizo.cxedu.student.manager.Injection;
import com.velrizo.cxedu.student.ui.leave.studentleave.StudentLeaveActivity;
import com.velrizo.cxedu.student.widget.loading.PageLoadView;
import com.velrizo.cxedu.student.widget.topbar.MyTopBarLayout;

import org.greenrobot.eventbus.EventBus;

public class StudentLeaveRemarkActivity extends BaseLoadingActivity<IStudentRemarkView, StudentRemarkPresenter>
        implements IStudentRemarkView {

    @BindView(R.id.topBar)
    MyTopBarLayout mTopBar;
    @BindView(R.id.remarkEdit)
    EditText mRemarkEdit;

    private int mAgree;
    private String mLeaveId;

    /**
     * 启动学生请假备注页
     */
    public static void startAction(Activity activity, int agree, String leaveId) {
        // These extra keys must match the ones read in initView; a mismatch leaves mLeaveId null
        // and the agree flag at its default of -1.
        Intent intent = new Intent(activity, StudentLeaveRemarkActivity.class);
        intent.putExtra("student_leave_agree", agree);
        intent.putExtra("student_leave_id", leaveId);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // mPresenter is used right after super.onCreate, so it must exist by then. Attaching it
        // before initView lets later callbacks reach this view.
        mPresenter.onAttach(this);

        initView();
    }

    @Override
    public void initView() {
        mAgree = getIntent().getIntExtra("student_leave_agree", -1);
        mLeaveId = getIntent().getStringExtra("student_leave_id");
        initTopBar();
    }

    @Override
    public void initTopBar() {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        mTopBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        mTopBar.setTitle(R.string.student_leave_refuse_reason);
    }

    @Override
    public int getGeneralLayoutId() {
        return R.layout.activity_student_leave_remark;
    }

    @Override
    protected PageLoadView getGeneralLoadView() {
        return null;
    }

    @Override
    public void initData() {

    }

    @Override
    public StudentRemarkPresenter createPresenter() {
        return new StudentRemarkPresenter(mLt, Injection.provideOAManageRepository(getApplicationContext()));
    }

    @OnClick(R.id.studentLeaveRemarkSubmitButton)
    public void onViewClicked() {
        String content = mRemarkEdit.getText().toString();
        // TextUtils.isEmpty rejects only null or zero length, so a remark made only of spaces,
        // such as "  ", passes and is submitted.
        if (TextUtils.isEmpty(content)) {
            showToast(R.string.student_leave_refuse_reason_notice);
            return;
        }
        showConfirmDisagreeAgreeDialog(mLeaveId, content);
    }

    /**
     * 显示确认拒绝同意的对话框
     * @param leaveId 请假id
     * @param remark 拒绝的备注信息
     */
    private void showConfirmDisagreeAgreeDialog(String leaveId, String remark) {
        new QMUIDialog.MessageDialogBuilder(this)
                .setMessage(R.string.notice_is_add_student_leave_disagree)
                .addAction(0, R.string.cancel, 2, (dialog, index) ->
                        dialog.dismiss())
                .addAction(R.string.confirm, (dialog, index) -> {
                    // Sends 0 as the agree value along with the typed remark. The dialog is
                    // dismissed right away, before the reply arrives.
                    mPresenter.approvalLeave(0, leaveId, remark);
                    dialog.dismiss();
                })
                .create(R.style.QMUI_Dialog).show();
    }

    @Override
    public void approvalSuccess() {
        showToast(R.string.notice_submit_success);
        // Posting UpdateLeaveEvent on the default bus lets any registered subscriber refresh
        // before this screen finishes.
        EventBus.getDefault().post(new StudentLeaveActivity.UpdateLeaveEvent());
        finish();
    }
}
