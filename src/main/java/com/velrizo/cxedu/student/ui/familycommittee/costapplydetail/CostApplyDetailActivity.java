/*
 * Shows one cost application and offers the actions that its status and the viewer's role allow.
 * It first renders the CostApply passed in the intent, then asks the presenter for a fresh copy
 * and renders that over it. An action either opens another screen (the edit form or the remark
 * form), whose OK result triggers a reload, or withdraws the application directly. Approval and
 * withdrawal post a refresh event for the cost list; withdrawal also closes this screen.
 */
package com.velrizo.cxedu.student.ui.familycommittee.costapplydetail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.base.BaseLoadingActivity;
import com.velrizo.cxedu.student.enity.UploadFile;
import com.velrizo.cxedu.student.enity.familycommittee.CostApply;
import com.velrizo.cxedu.student.manager.Injection;
import com.velrizo.cxedu.student.ui.familycommittee.cost.CostFragment;
import com.velrizo.cxedu.student.ui.familycommittee.costapply.CostApplyActivity;
import com.velrizo.cxedu.student.ui.familycommittee.remark.RemarkActivity;
import com.velrizo.cxedu.student.util.IntentParamKey;
import com.velrizo.cxedu.student.widget.CommonTitleContentView;
import com.velrizo.cxedu.student.widget.loading.PageLoadView;
import com.velrizo.cxedu.student.widget.recycler.MediaGridAddDeleteRecyclerView;
import com.velrizo.cxedu.student.widget.timeline.TimeLineView;
import com.velrizo.cxedu.student.widget.topbar.MyTopBarLayout;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * 费用申请详情：审批人可同意或拒绝，申请人可修改或撤回待审批的申请
 */
public class CostApplyDetailActivity extends BaseLoadingActivity<ICostApplyDetailView, CostApplyDetailPresenter>
        implements ICostApplyDetailView {
    /**
     * Request codes for the edit and remark screens; onActivityResult reloads on any OK result
     * without checking which of the two returned.
     */
    private static final int REQUEST_CHANGE = 110;
    private static final int REQUEST_REMARK = 111;

    MyTopBarLayout mTopBar;
    ImageView mCostApplyDetailImage;
    TextView mTitleTextView;
    TextView mStatusTextView;
    CommonTitleContentView mCodeLayout;
    CommonTitleContentView mDepartmentLayout;
    CommonTitleContentView mPersonLayout;
    CommonTitleContentView mAmountLayout;
    CommonTitleContentView mRemarkLayout;
    TextView mReasonTextView;
    ImageView mStatusImage;
    TimeLineView mApplyTimeLine;
    TextView mApplyNameTextView;
    TextView mApplyDateTextView;
    TextView mApplyRemarkTextView;
    MediaGridAddDeleteRecyclerView mApplyWrapperRecycler;
    TimeLineView mApprovalTimeLineView;
    TextView mApprovalNameTextView;
    TextView mApprovalDateTextView;
    TextView mmApprovalStatusTextView;
    TextView mmApprovalTimeLongTextView;
    TextView mApprovalRemarkTextView;
    LinearLayout mApplyDetailApprovalContainer;
    LinearLayout mApplyDetailChangeLayout;
    LinearLayout mApplyDetailApprovalLayout;

    /**
     * Current application; each non-null detail response replaces it.
     */
    private CostApply mCostApply;
    /**
     * True when the viewer is an approver; decides which button row a pending application shows.
     */
    private boolean isApproval;

    /**
     * The application travels as a Serializable extra and is read back in onCreate along with the
     * role flag.
     */
    public static void startAction(Activity activity, CostApply costApply, boolean isApproval) {
        Intent intent = new Intent(activity, CostApplyDetailActivity.class);
        intent.putExtra(IntentParamKey.FAMILY_COMMITTEE_APPLY_DETAIL, costApply);
        intent.putExtra(IntentParamKey.FAMILY_COMMITTEE_APPLY_DETAIL_IS_APPROVAL, isApproval);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter.onAttach(this);
        mCostApply = (CostApply) getIntent().getSerializableExtra(IntentParamKey.FAMILY_COMMITTEE_APPLY_DETAIL);
        // The flag defaults to false, so a launch without it shows the applicant's actions.
        isApproval = getIntent().getBooleanExtra(IntentParamKey.FAMILY_COMMITTEE_APPLY_DETAIL_IS_APPROVAL, false);
        initView();
        initData();
    }

    @Override
    public void initView() {
        initTopBar();
        // Without the extra nothing is rendered, and initData fetches nothing either.
        if (mCostApply != null) {
            showDetail();
        }
    }

    @Override
    public void initTopBar() {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        mTopBar.setTitle(R.string.family_committee_cost_detail_title);
        mTopBar.addLeftBackImageButton().setOnClickListener(v -> finish());
    }

    @Override
    public void initData() {
        if (mCostApply != null) {
            mPresenter.getApplyDetail(mCostApply.getId());
        }
    }

    /**
     * Copies every displayed field from mCostApply, so calling it again after a reload overwrites
     * all earlier values.
     */
    private void showDetail() {
        int status = mCostApply.getStatus();
        mTitleTextView.setText(mCostApply.getJobTitle());
        // Status 0 is pending, 1 is adopted, and any other value is not adopted; for example,
        // status 2 shows the not-adopt label.
        mStatusTextView.setText(status == 0 ? R.string.tab_wating_approval
                : status == 1 ? R.string.tab_adpot : R.string.tab_not_adopt);
        mCodeLayout.setContent(mCostApply.getApplyId());
        mPersonLayout.setContent(mCostApply.getApplyUserName());
        // Two decimals in the default locale plus the money suffix: a money value of 12.5 shows as
        // 12.50 followed by the suffix string.
        mAmountLayout.setContent(String.format("%.2f", mCostApply.getMoney()) + getString(R.string.suffix_money));
        mRemarkLayout.setContent(mCostApply.getApplyContent());
        mReasonTextView.setText(mCostApply.getReason());
        mApplyNameTextView.setText(mCostApply.getApplyUserName());
        mApplyDateTextView.setText(mCostApply.getCreateTime());
        mApplyRemarkTextView.setText(mCostApply.getReason());
        mApplyWrapperRecycler.setStringData(mCostApply.getUrlList());
        mApprovalNameTextView.setText(mCostApply.getApprovalUserName());
        mApprovalDateTextView.setText(mCostApply.getApprovalTime());
        // Reuses the label chosen above, so the approval record shows the same status text as the
        // header.
        mmApprovalStatusTextView.setText(mStatusTextView.getText());
        // 已审批才有审批记录；待审批时审批人看到同意/拒绝，申请人看到修改/撤回
        mApplyDetailApprovalContainer.setVisibility(status == 0 ? View.GONE : View.VISIBLE);
        mApplyDetailApprovalLayout.setVisibility(status == 0 && isApproval ? View.VISIBLE : View.GONE);
        mApplyDetailChangeLayout.setVisibility(status == 0 && !isApproval ? View.VISIBLE : View.GONE);
    }

    /**
     * Agree and refuse both go through the remark screen, passing 1 and 2; revoke and delete both
     * call the same withdraw.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.costApplyDetailChangeButton:
                // Opens the edit form with REQUEST_CHANGE, so a saved change comes back as an OK
                // result and reloads this screen.
                CostApplyActivity.startAction(this, mCostApply.getGradeClassId(), mCostApply, REQUEST_CHANGE);
                break;
            case R.id.costApplyDetailRevokeButton:
            case R.id.costApplyDetailDeleteButton:
                mPresenter.withdrawApply(mCostApply.getId());
                break;
            case R.id.costApplyDetailAgreeButton:
                RemarkActivity.startActionForResult(this, mCostApply.getId(), 1, REQUEST_REMARK);
                break;
            case R.id.costApplyDetailRefuseButton:
                RemarkActivity.startActionForResult(this, mCostApply.getId(), 2, REQUEST_REMARK);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result reloads from the server, whatever the request code.
        if (resultCode == RESULT_OK) {
            initData();
        }
    }

    @Override
    public void getApplyDetailSuccess(CostApply costApply) {
        // A null response keeps the detail already on screen.
        if (costApply == null) return;
        mCostApply = costApply;
        showDetail();
    }

    @Override
    public void approvalSuccess() {
        // The list is told to refresh, and this screen reloads to show the new status and approval
        // record.
        EventBus.getDefault().post(new CostFragment.UpdateCostApplyEvent());
        initData();
    }

    @Override
    public void uploadFileSuccess(List<UploadFile> uploadFiles) {
        // Only closes the loading dialog; the upload result is not used here.
        stopDialogLoading();
    }

    @Override
    public void withdrawSuccess() {
        // After withdrawal the list refreshes and this screen closes instead of reloading.
        EventBus.getDefault().post(new CostFragment.UpdateCostApplyEvent());
        finish();
    }

    @Override
    public CostApplyDetailPresenter createPresenter() {
        return new CostApplyDetailPresenter(this, mLt,
                Injection.provideOAManageRepository(getApplicationContext()),
                Injection.provideConfigRepository(getApplicationContext()));
    }

    @Override
    protected PageLoadView getGeneralLoadView() {
        return null;
    }

    @Override
    public int getGeneralLayoutId() {
        return R.layout.activity_cost_apply_detail;
    }
}
