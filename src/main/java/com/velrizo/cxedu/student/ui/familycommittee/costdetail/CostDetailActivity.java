/*
 * Shows one class-fund cost application and lets the user edit and resubmit it. The fund arrives
 * in the intent extras set by startAction. initData asks the presenter for the linked class
 * activity, the file records and the application, and getDataSuccess stores them and calls
 * refreshView to fill a read-only form. The top-bar button toggles edit mode through setInEdit and
 * setViewCanEdit. Submitting runs checkData, which splits the picture list into already-uploaded
 * URLs and local paths and uploads the local ones first; saveChangeApply then sends the change,
 * and changeCostDetailSuccess returns RESULT_OK to the caller.
 */
package com.velrizo.cxedu.student.ui.familycommittee.costdetail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.qmuiteam.qmui.alpha.QMUIAlphaButton;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.base.BaseLoadingActivity;
import com.velrizo.cxedu.student.enity.UploadFile;
import com.velrizo.cxedu.student.enity.familycommittee.ClassActivity;
import com.velrizo.cxedu.student.enity.familycommittee.ClassFund;
import com.velrizo.cxedu.student.enity.familycommittee.CostApply;
import com.velrizo.cxedu.student.enity.familycommittee.CostDetailChangeRequestBody;
import com.velrizo.cxedu.student.enity.familycommittee.FamilyCommitteePerson;
import com.velrizo.cxedu.student.enity.oafile.OAFileSearchById;
import com.velrizo.cxedu.student.manager.Injection;
import com.velrizo.cxedu.student.ui.familycommittee.chooseperson.ChoosePersonActivity;
import com.velrizo.cxedu.student.util.DeviceUtil;
import com.velrizo.cxedu.student.util.IntentParamKey;
import com.velrizo.cxedu.student.util.Logger;
import com.velrizo.cxedu.student.util.ResourceHelper;
import com.velrizo.cxedu.student.widget.CommonGroupItemLayout;
import com.velrizo.cxedu.student.widget.CommonTitleContentView;
import com.velrizo.cxedu.student.widget.CommonTitleEditView;
import com.velrizo.cxedu.student.widget.loading.PageLoadView;
import com.velrizo.cxedu.student.widget.recycler.MediaGridAddDeleteRecyclerView;
import com.velrizo.cxedu.student.widget.topbar.MyTopBarLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CostDetailActivity extends BaseLoadingActivity<ICostDetailView, CostDetailPresenter>
        implements ICostDetailView {

    @BindView(R.id.topBar)
    MyTopBarLayout mTopBar;
    @BindView(R.id.costDetailPersonLayout)
    CommonTitleContentView mCostDetailPersonLayout;
    @BindView(R.id.costDetailPhoneLayout)
    CommonTitleContentView mCostDetailPhoneLayout;
    @BindView(R.id.costDetailApplyPersonLayout)
    CommonGroupItemLayout mCostDetailApplyPersonLayout;
    @BindView(R.id.costDetailApplyAmountLayout)
    CommonTitleEditView mCostDetailApplyAmountLayout;
    @BindView(R.id.costDetailApplyDescribeEdit)
    EditText mCostDetailApplyDescribeEdit;

    @BindView(R.id.costDetailRecycler)
    MediaGridAddDeleteRecyclerView mCostDetailRecycler;

    /**
     * Created in initTopBar and kept hidden and disabled until refreshView runs, so edit mode
     * cannot start before the data has loaded.
     */
    private QMUIAlphaButton mEditButton;
    // 判断是否是编辑状态
    private boolean isInEdit = false;
    // 要修改的人
    private FamilyCommitteePerson mChangedPerson = null;
    /**
     * File records returned with the application; when this is null, refreshView hides the picture
     * area instead of filling the grid.
     */
    private List<OAFileSearchById> mFileSearchByIdList;
    /**
     * Filled by checkData with the grid entries that are already URLs; uploadFileSuccess puts them
     * ahead of the new upload URLs, so it must be filled before the upload answers.
     */
    private List<String> mNetImageUrlList;
    /**
     * Entries shown in the picture grid: server URLs from refreshView plus local paths from the
     * photo result; onDelete removes by the same position the grid reports.
     */
    private ArrayList<String> mFilePaths = new ArrayList<>();
    /**
     * Set only in getDataSuccess; refreshView and initFamilyCommitteePerson dereference it, so
     * they must not run before loading succeeds.
     */
    private CostApply mCostApply;
    private ClassActivity mClassActivity;

    @BindView(R.id.pageLoadingView)
    PageLoadView mPageLoadingView;
    @BindView(R.id.costDetailPictureLayout)
    LinearLayout mCostDetailPictureLayout;
    @BindView(R.id.costDetailChangeSubmitLayout)
    RelativeLayout mCostDetailChangeSubmitLayout;
    @BindView(R.id.costDetailActivityTitleTextView)
    TextView mCostDetailActivityTitleTextView;
    @BindView(R.id.costDetailDescribeTextView)
    TextView mCostDetailDescribeTextView;

    /**
     * Read from the intent in initView; most later steps use it for ids and for the fields copied
     * into the change request.
     */
    private ClassFund mClassFund;

    /**
     * The fund travels as a Serializable extra, and the activity is started for a result so the
     * caller can see RESULT_OK after a saved change.
     */
    public static void startAction(Activity activity, ClassFund classFund, int requestCode) {
        Intent intent = new Intent(activity, CostDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(IntentParamKey.FAMILY_COMMITTEE_CLASS_FUND_DETAIL, classFund);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is attached before initData, because initData calls it straight away.
        mPresenter.onAttach(this);
        // initView must precede initData, since it reads mClassFund, which initData then checks
        // and uses.
        initView();
        initData();
    }

    @Override
    public void initView() {
        initTopBar();
        mClassFund = (ClassFund) getIntent().getExtras()
                .getSerializable(IntentParamKey.FAMILY_COMMITTEE_CLASS_FUND_DETAIL);
        // finish() does not return from this method, so the lines below still run; initData checks
        // mClassFund again so the presenter is not called in that case.
        if (mClassFund == null) {
            showToast(R.string.notice_data_error);
            finish();
        }
        mNetImageUrlList = new ArrayList<>();

        // Restricts the keys the amount field accepts, but text such as "1.2.3" can still be
        // typed, so checkData parses the value before it is used.
        mCostDetailApplyAmountLayout.setDigits("+-0123456789.");
        mCostDetailRecycler.setOnAddClickListener(new MediaGridAddDeleteRecyclerView.OnAddDeleteClickListener() {
            @Override
            public boolean onAddClick() {
                return false;
            }

            @Override
            public void onDelete(int position) {
                // A delete whose position is outside mFilePaths leaves the list unchanged, so the
                // list and the grid only change together when the index exists in both.
                if (position >= mFilePaths.size()) {
                    return;
                }
                mFilePaths.remove(position);
            }
        });
    }

    @Override
    public void initTopBar() {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        mTopBar.setTitle(R.string.family_committee_cost_detail_title);
        mTopBar.addLeftBackImageButton().setOnClickListener(v -> onBackPressed());
        mEditButton = mTopBar.addRightTextButton(R.string.edit, ResourceHelper.getColor(this, R.color.colorBlack));
        mEditButton.setOnClickListener(v -> {
            // 切换编辑状态
            setInEdit(!isInEdit);
        });
        // Stays hidden until refreshView has data to edit.
        mEditButton.setEnabled(false);
        mEditButton.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        if (mClassFund == null) {
            return;
        }
        // Loads by the fund's job id and apply id; the answer comes back through getDataSuccess or
        // getDataFailed.
        mPresenter.getData(mClassFund.getJobId(), mClassFund.getApplyId());
    }

    @Override
    public int getGeneralLayoutId() {
        return R.layout.activity_cost_detail;
    }

    @Override
    public CostDetailPresenter createPresenter() {
        return new CostDetailPresenter(this, mLt,
                Injection.provideOAManageRepository(getApplicationContext()),
                Injection.provideConfigRepository(getApplicationContext()));
    }

    @Override
    protected PageLoadView getGeneralLoadView() {
        return mPageLoadingView;
    }

    @Override
    public void getDataFailed() {
        // Shows the load-error state; retry later calls initData again with the same ids.
        showLoadError();
    }

    @Override
    public void getDataSuccess(ClassActivity classActivity, List<OAFileSearchById> fileSearchByIdList,
                               CostApply costApply) {
        this.mClassActivity = classActivity;
        this.mFileSearchByIdList = fileSearchByIdList;
        this.mCostApply = costApply;
        mPageLoadingView.hide();
        // 回填数据
        refreshView();
    }

    @Override
    public void changeCostDetailSuccess() {
        // The result is set before finish so the caller receives RESULT_OK once the change is
        // saved.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onBackPressed() {
        // In edit mode, back first cancels editing and reloads the saved values; only a second
        // back press leaves the screen.
        if (isInEdit) {
            setInEdit(false);
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void uploadFileSuccess(List<UploadFile> uploadFileList) {
        // Collects the new URLs in the order the upload returned them.
        List<String> urlList = new ArrayList<>();
        for (int i = 0; i < uploadFileList.size(); i++) {
            urlList.add(uploadFileList.get(i).getFileUrl());
        }
        // 把拉取的图片地址放在前面
        urlList.addAll(0, mNetImageUrlList);

        saveChangeApply(urlList);
    }

    public void setInEdit(boolean inEdit) {
        // Leaving edit mode throws away unsaved input: mChangedPerson is cleared and refreshView
        // refills every field from the loaded data and ends by calling setViewCanEdit(false).
        if (!inEdit) {
            mEditButton.setText(R.string.edit);
            mEditButton.setTextColor(ResourceHelper.getColor(this, R.color.colorBlack));
            // 恢复界面
            DeviceUtil.hideInput(this);
            mChangedPerson = null;
            refreshView();
        } else {
            mEditButton.setText(R.string.cancel);
            mEditButton.setTextColor(ResourceHelper.getColor(this, R.color.colorPrimary));
            // Entering edit mode only changes which views accept input; the fields keep their
            // current text.
            setViewCanEdit(true);
        }
    }

    /**
     * Checks run in order (amount present, amount parses, description present, at least one
     * picture), and each one stops at the first failure with a toast.
     */
    public void checkData() {
        if (TextUtils.isEmpty(mCostDetailApplyAmountLayout.getContent())) {
            showToast(R.string.notice_please_input_amount);
            return;
        }
        try {
            // Only validates here; saveChangeApply parses the same text again to get the amount.
            Float.parseFloat(mCostDetailApplyAmountLayout.getContent());
        } catch (NumberFormatException e) {
            showToast(R.string.notice_please_input_amount);
            return;
        }

        if (TextUtils.isEmpty(mCostDetailApplyDescribeEdit.getText())) {
            showToast(R.string.notice_please_input_apply_describe);
            return;
        }
        List<String> data = mCostDetailRecycler.getData();
        if (data == null || data.size() == 0) {
            showToast(R.string.notice_please_choose_apply_picture);
            return;
        }
        // 区分已上传的图片和本地图片
        mNetImageUrlList.clear();
        List<String> needUploadList = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            String s = data.get(i);
            // Any entry starting with "http", including "https", counts as already uploaded;
            // anything else is treated as a local path.
            if (s.startsWith("https")
                    || s.startsWith("http")) {
                // 已上传的图片地址
                mNetImageUrlList.add(s);
            } else {
                // 本地图片
                needUploadList.add(s);
            }
        }
        // The upload answers asynchronously, and the save continues in uploadFileSuccess with the
        // resulting URLs.
        if (needUploadList.size() > 0) {
            // 本地图片先上传图片
            mPresenter.uploadFiles(needUploadList, mClassFund.getCreateUserId());
        } else {
            // 只有已上传的图片，直接保存
            saveChangeApply(mNetImageUrlList);
        }
    }

    public void saveChangeApply(List<String> mUrlList) {
        // Copies the identity and status fields from the loaded fund and takes only the payer,
        // amount, reason and picture URLs from the form.
        CostDetailChangeRequestBody costDetailChangeRequestBody = new CostDetailChangeRequestBody();
        costDetailChangeRequestBody.setId(mClassFund.getId());
        costDetailChangeRequestBody.setJobId(mClassFund.getJobId());
        // The chosen person replaces the fund's payer. Once the chooser has been opened,
        // mChangedPerson is not null until edit mode is left, even if the chooser was cancelled.
        if (mChangedPerson != null) {
            costDetailChangeRequestBody.setMoneyUserId(mChangedPerson.getId());
            costDetailChangeRequestBody.setMoneyUserName(mChangedPerson.getUserName());
        } else {
            costDetailChangeRequestBody.setMoneyUserId(mClassFund.getMoneyUserId());
            costDetailChangeRequestBody.setMoneyUserName(mClassFund.getMoneyUserName());
        }
        costDetailChangeRequestBody.setCreateUserId(mClassFund.getCreateUserId());
        costDetailChangeRequestBody.setCreateName(mClassFund.getCreateName());
        costDetailChangeRequestBody.setApplyId(mClassFund.getApplyId());
        costDetailChangeRequestBody.setType(mClassFund.getType());
        costDetailChangeRequestBody.setJobTitle(mClassFund.getJobTitle());
        costDetailChangeRequestBody.setStatus(mClassFund.getStatus());
        costDetailChangeRequestBody.setGradeClassId(mClassFund.getGradeClassId());
        costDetailChangeRequestBody.setCreateTime(mClassFund.getCreateTime());
        // Relies on checkData having confirmed that the amount parses; calling this directly with
        // bad text would throw NumberFormatException.
        costDetailChangeRequestBody.setMoney(Float.parseFloat(mCostDetailApplyAmountLayout.getContent()));
        costDetailChangeRequestBody.setReason(mCostDetailApplyDescribeEdit.getText().toString());
        costDetailChangeRequestBody.setUrlList(mUrlList);
        mPresenter.changeCostDetail(costDetailChangeRequestBody);
    }

    public void setViewCanEdit(boolean isInEdit) {
        // The edit flag actually changes here, so setInEdit depends on this call for both
        // directions.
        this.isInEdit = isInEdit;
        mCostDetailChangeSubmitLayout.setVisibility(this.isInEdit ? View.VISIBLE : View.GONE);
        // 部分View设置是否可编辑
        mCostDetailApplyPersonLayout.setEnabled(this.isInEdit);
        mCostDetailApplyPersonLayout.setRightArrowVisible(this.isInEdit);
        // Making the fields unfocusable, rather than disabled, keeps their text readable while
        // blocking input.
        mCostDetailApplyAmountLayout.getContentEditText().setFocusable(this.isInEdit);
        mCostDetailApplyAmountLayout.getContentEditText().setFocusableInTouchMode(this.isInEdit);
        mCostDetailApplyDescribeEdit.setFocusable(this.isInEdit);
        mCostDetailApplyDescribeEdit.setFocusableInTouchMode(this.isInEdit);
        mCostDetailRecycler.setCanAdd(this.isInEdit);
        mCostDetailRecycler.setCanDelete(this.isInEdit);

        // Visibility changes only when the grid is empty; when it has pictures, the picture area
        // is left as it is.
        if (mCostDetailRecycler.getData().size() == 0) {
            if (isInEdit) {
                // 无图片时仅编辑状态可见
                mCostDetailPictureLayout.setVisibility(View.VISIBLE);
            } else {
                mCostDetailPictureLayout.setVisibility(View.GONE);
            }
        }
    }

    public void refreshView() {
        // Needs both mClassActivity and mCostApply to be set, which only getDataSuccess does.
        mCostDetailPersonLayout.setContent(mClassActivity.getPublisherUserName());
        mCostDetailPhoneLayout.setContent(mClassActivity.getPublisherPhoneNumber());
        mCostDetailActivityTitleTextView.setText(mClassActivity.getTitle());
        mCostDetailDescribeTextView.setText(mClassActivity.getContent());


        // Type 2 uses the plain amount and person titles; every other type uses the pay titles.
        if (mClassFund.getType() == 2) {
            // 支出
            mCostDetailApplyAmountLayout.setTitle(R.string.family_committee_cost_detail_amount);
            mCostDetailApplyAmountLayout.setContent(String.format(Locale.getDefault(), "-%.2f", mCostApply.getMoney()));
            Logger.e("CostDetailActivity", String.format("- %s", String.format("%.2f", mCostApply.getMoney())));
            mCostDetailApplyPersonLayout.setTitleText(
                    ResourceHelper.getString(this, R.string.family_committee_cost_detail_person));
        } else {
            // 收入
            mCostDetailApplyAmountLayout.setTitle(R.string.family_committee_cost_detail_pay_amount);
            mCostDetailApplyAmountLayout.setContent(String.format(Locale.getDefault(), "+%.2f", mCostApply.getMoney()));
            mCostDetailApplyPersonLayout.setTitleText(
                    ResourceHelper.getString(this, R.string.family_committee_cost_detail_pay_person));
        }
        // Shows the applicant; in edit mode a person picked in the chooser replaces this text
        // through onActivityResult.
        mCostDetailApplyPersonLayout.setDetailText(mCostApply.getApplyUserName());
        mCostDetailApplyAmountLayout.setContent(mCostApply.getMoney() + "");
        String reason = mCostApply.getReason();
        // An empty reason fills the editable field with placeholder text, and that text becomes
        // the reason if it is submitted unchanged.
        if (TextUtils.isEmpty(reason)) {
            mCostDetailApplyDescribeEdit.setText(R.string.nothing);
        } else {
            mCostDetailApplyDescribeEdit.setText(reason);
        }
        // Rebuilt from the server records, so any local picks added during editing are dropped.
        mFilePaths.clear();
        if (mFileSearchByIdList != null) {
            // 显示已上传的图片
            for (int i = 0; i < mFileSearchByIdList.size(); i++) {
                mFilePaths.add(mFileSearchByIdList.get(i).getUrl());
            }
            mCostDetailRecycler.setStringData(mFilePaths);
        } else {
            // 无数据，隐藏上传图片区域
            mCostDetailPictureLayout.setVisibility(View.GONE);
        }
        // Editing becomes possible only from this point, after the form has been filled.
        mEditButton.setEnabled(true);
        mEditButton.setVisibility(View.VISIBLE);
        // 设置View是否可编辑
        setViewCanEdit(false);
    }

    @Override
    public void retry() {
        initData();
    }

    @OnClick({R.id.costDetailApplyPersonLayout, R.id.costDetailChangeSubmitButton})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.costDetailApplyPersonLayout:
                // Seeds mChangedPerson with the applicant so the chooser opens with that person
                // preselected.
                initFamilyCommitteePerson();
                // Request code 113 must match the branch in onActivityResult that reads the chosen
                // person.
                ChoosePersonActivity.startActionFroResult(this, 113, 0,
                        mClassFund.getGradeClassId(), mChangedPerson);
                break;
            case R.id.costDetailChangeSubmitButton:
                checkData();
                break;
            default:
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick returns no RESULT_OK and is ignored, so the earlier value is kept.
        if (resultCode == RESULT_OK) {
            if (requestCode == 113) {
                // 人员变更
                if (data == null) {
                    return;
                }
                mChangedPerson = (FamilyCommitteePerson) data.getSerializableExtra(
                        IntentParamKey.FAMILY_COMMITTEE_CLASS_CHOOSE_PERSON);
                if (mChangedPerson != null) {
                    // 显示选中的人名
                    mCostDetailApplyPersonLayout.setDetailText(mChangedPerson.getUserName());
                }
            } else if (requestCode == 100) {
                // Results for request code 100 carry the picked Photo items under this key.
                ArrayList<Photo> resultPhotos =
                        data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
                for (int i = 0; i < resultPhotos.size(); i++) {
                    // Adds only paths not already listed: with [p1] and picks [p1, p2], the list
                    // becomes [p1, p2].
                    if (!mFilePaths.contains(resultPhotos.get(i).path)) {
                        mFilePaths.add(resultPhotos.get(i).path);
                    }
                }
                mCostDetailRecycler.setStringData(mFilePaths);
            }
        }
    }

    /**
     * Reuses the existing object and resets it to the applicant each time, so an earlier pick is
     * replaced before the chooser opens again.
     */
    public void initFamilyCommitteePerson() {
        if (mChangedPerson == null) mChangedPerson = new FamilyCommitteePerson();
        mChangedPerson.setId(mCostApply.getApplyUserId());
        mChangedPerson.setUserName(mCostApply.getApplyUserName());
    }
}
