/*
 * Screen for writing a remark, attaching photos and submitting an approval for one family
 * committee money application. The caller passes the apply id and an approval status through
 * startActionForResult. Submit either uploads the picked photos through RemarkPresenter and
 * continues from uploadFileSuccess, or sends the approval at once when no photos are picked. On
 * success it posts an UpdateCostApplyEvent, returns RESULT_OK and closes.
 */
package com.velrizo.cxedu.student.ui.familycommittee.remark;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.velrizo.cxedu.student.App;
import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.base.BaseLoadingActivity;
import com.velrizo.cxedu.student.enity.UploadFile;
import com.velrizo.cxedu.student.enity.familycommittee.ApprovalRequestBody;
import com.velrizo.cxedu.student.manager.Injection;
import com.velrizo.cxedu.student.ui.familycommittee.cost.CostFragment;
import com.velrizo.cxedu.student.util.IntentParamKey;
import com.velrizo.cxedu.student.widget.loading.PageLoadView;
import com.velrizo.cxedu.student.widget.recycler.MediaGridAddDeleteRecyclerView;
import com.velrizo.cxedu.student.widget.topbar.MyTopBarLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class RemarkActivity extends BaseLoadingActivity<IRemarkView, RemarkPresenter> implements IRemarkView {

    @BindView(R.id.topBar)
    MyTopBarLayout mTopBar;
    @BindView(R.id.remarkEdit)
    EditText mRemarkEdit;
    @BindView(R.id.pictureAddDisplayRecycler)
    MediaGridAddDeleteRecyclerView mPictureAddDisplayRecycler;

    /**
     * Both extras are read back in applyApproval; requestCode comes back to the caller's
     * onActivityResult together with the RESULT_OK set in approvalSuccess.
     */
    public static void startActionForResult(Activity activity,
                                            String applyId,
                                            int approvalStatus,
                                            int requestCode) {
        Intent intent = new Intent(activity, RemarkActivity.class);
        intent.putExtra(IntentParamKey.FAMILY_COMMITTEE_APPROVAL_STATUS, approvalStatus);
        intent.putExtra(IntentParamKey.FAMILY_COMMITTEE_APPROVAL_APPLY_ID, applyId);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Attaches before anything can trigger a request, since the presenter's callbacks deliver
        // their results through getView().
        mPresenter.onAttach(this);
        initView();
        initData();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initView() {
        initTopBar();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initTopBar() {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        mTopBar.setTitle(R.string.family_committee_remark_title);
        mTopBar.addLeftBackImageButton().setOnClickListener((v) -> finish());
    }

    @Override
    public int getGeneralLayoutId() {
        return R.layout.activity_remark;
    }

    /**
     * No page-level load view here; progress on this screen is shown by the dialog loading calls
     * the presenter makes.
     */
    @Override
    protected PageLoadView getGeneralLoadView() {
        return null;
    }

    @Override
    public RemarkPresenter createPresenter() {
        // Both repositories get the application context rather than the activity, and mLt is the
        // lifecycle transformer the presenter hands to every repository call.
        return new RemarkPresenter(
                this,
                mLt,
                Injection.provideOAManageRepository(this
                        .getApplicationContext()),
                Injection.provideConfigRepository(this
                        .getApplicationContext()));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // With no result Intent there is no selection to read, so the grid keeps its current
        // photos.
        if (data == null) return;

        // result of the photo picker
        if (requestCode == 100) {
            ArrayList resultPhotos = data
                    .getParcelableArrayListExtra(
                            "keyOfEasyPhotosResult");

            // Replaces the grid's photo data with the list read from the picker's result extra.
            mPictureAddDisplayRecycler.setPhotoData(resultPhotos);
        }
    }

    @OnClick(R.id.remarkSubmitButton)
    public void onViewClicked() {
        // Picked photos are uploaded first; the approval then goes out from uploadFileSuccess with
        // the uploaded files' URLs.
        List<String> photoList = mPictureAddDisplayRecycler.getData();
        if (photoList.size() > 0) {
            mPresenter.uploadFiles(photoList, App.getCurrentUser().getUserId());
            return;
        }
        // With no photos the still-empty list goes out as the file list.
        applyApproval(photoList);
    }

    /**
     * Builds the request from the remark text, the given file URLs and the two extras from
     * startActionForResult; a missing status defaults to 0 and a missing apply id reads as null.
     */
    public void applyApproval(List<String> fileUrlList) {
        ApprovalRequestBody requestBody = new ApprovalRequestBody();
        requestBody.setContent(mRemarkEdit.getText().toString());
        requestBody.setUsrList(fileUrlList);
        requestBody.setIsApproval(getIntent().getIntExtra(
                IntentParamKey.FAMILY_COMMITTEE_APPROVAL_STATUS, 0));
        requestBody.setParentMoneyApplyId(getIntent().getStringExtra(
                IntentParamKey.FAMILY_COMMITTEE_APPROVAL_APPLY_ID));

        mPresenter.approval(requestBody);
    }

    @Override
    public void approvalSuccess() {
        showToast(R.string.notice_submit_success);
        // Notifies EventBus subscribers of the cost apply update, and setResult comes before
        // finish so the caller receives RESULT_OK.
        EventBus.getDefault().post(new CostFragment.UpdateCostApplyEvent());
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void uploadFileSuccess(List<UploadFile> uploadFiles) {
        // Keeps the upload order: files uploaded as [a, b] give the URL list [a, b], which is sent
        // as usrList.
        List<String> fileUrlList = new ArrayList<>();
        for (int i = 0; i < uploadFiles.size(); i++) {
            fileUrlList.add(uploadFiles.get(i).getFileUrl());
        }
        applyApproval(fileUrlList);
    }
}
