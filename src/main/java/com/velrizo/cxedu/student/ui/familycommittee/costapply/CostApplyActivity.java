/*
 * Screen for filling in or editing a family-committee reimbursement request: the user picks a
 * class activity, enters an amount and a reason, and attaches voucher pictures. It opens in edit
 * mode when a CostApply extra is passed and prefills the form from it. On submit, checkData
 * validates the inputs and splits the pictures into remote URLs and local paths. If there are
 * local files, the presenter uploads them first, and uploadFileSuccess merges the new URLs behind
 * the remote ones; then createApply or changeApply sends the request. Each success callback posts
 * an update event, sets RESULT_OK and closes the screen.
 */
package com.velrizo.cxedu.student.ui.familycommittee.costapply;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.velrizo.cxedu.student.App;
import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.base.BaseLoadingActivity;
import com.velrizo.cxedu.student.enity.UploadFile;
import com.velrizo.cxedu.student.enity.familycommittee.ClassActivity;
import com.velrizo.cxedu.student.enity.familycommittee.CostApply;
import com.velrizo.cxedu.student.enity.familycommittee.CostApplyRequestBody;
import com.velrizo.cxedu.student.manager.Injection;
import com.velrizo.cxedu.student.ui.familycommittee.chooseactivities.ChooseActivitiesActivity;
import com.velrizo.cxedu.student.ui.familycommittee.cost.CostFragment;
import com.velrizo.cxedu.student.util.IntentParamKey;
import com.velrizo.cxedu.student.widget.CommonGroupItemLayout;
import com.velrizo.cxedu.student.widget.CommonTitleEditView;
import com.velrizo.cxedu.student.widget.loading.PageLoadView;
import com.velrizo.cxedu.student.widget.recycler.MediaGridAddDeleteRecyclerView;
import com.velrizo.cxedu.student.widget.topbar.MyTopBarLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CostApplyActivity
    extends BaseLoadingActivity<ICostApplyView, CostApplyPresenter>
    implements ICostApplyView {
  @BindView(R.id.topBar)
  MyTopBarLayout                  mTopBar;
  @BindView(R.id.costApplyActivityLayout)
  CommonGroupItemLayout           mCostApplyActivityLayout;
  @BindView(R.id.costApplyAmountLayout)
  CommonTitleEditView             mCostApplyAmountLayout;
  @BindView(R.id.costApplyEdit)
  EditText                        mCostApplyEdit;
  @BindView(R.id.pictureAddDisplayRecycler)
  MediaGridAddDeleteRecyclerView  mPictureAddDisplayRecycler;

  /**
   * Picture paths used in edit mode: seeded from the stored application's URLs and extended with
   * newly picked photo paths without duplicates, while grid deletions remove the same index here.
   */
  private ArrayList<String>       mFilePaths = new ArrayList<>();

  /**
   * True only when a CostApply extra was passed; it picks changeApply over createApply and decides
   * how picked photos reach the grid.
   */
  private boolean                 isChange = false;
  /**
   * Taken from the intent, then replaced by the application's own class id in edit mode.
   */
  private String                  mGradeClassId;
  /**
   * Remote picture URLs collected by checkData; kept as a field so uploadFileSuccess can place
   * them ahead of the newly uploaded URLs.
   */
  private List<String>            mNetImageUrlList;

  /**
   * Chosen activity; it stays null in create mode until one is picked, and checkData refuses to
   * submit without it.
   */
  private ClassActivity           mClassActivity;
  private CostApply               mCostApply;

  /**
   * Opens the screen in create mode without expecting a result.
   */
  public static void startAction(Activity activity, String gradeClassId) {
    Intent intent = new Intent(activity, CostApplyActivity.class);
    intent.putExtra(IntentParamKey.GRADE_CLASS_ID, gradeClassId);
    activity.startActivity(intent);
  }

  /**
   * Opens the screen in edit mode; the caller receives RESULT_OK under requestCode after a
   * successful create, change or withdraw.
   */
  public static void startAction(Activity activity, String gradeClassId, CostApply costApply, int requestCode) {
    Intent intent = new Intent(activity, CostApplyActivity.class);
    intent.putExtra(IntentParamKey.GRADE_CLASS_ID, gradeClassId);
    intent.putExtra(IntentParamKey.FAMILY_COMMITTEE_APPLY_DETAIL, costApply);
    activity.startActivityForResult(intent, requestCode);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    mGradeClassId = getIntent().getStringExtra(IntentParamKey.GRADE_CLASS_ID);
    mCostApply = (CostApply) getIntent().getSerializableExtra(IntentParamKey.FAMILY_COMMITTEE_APPLY_DETAIL);
    // Edit mode depends only on whether the application extra is present.
    isChange = mCostApply != null;

    if (mCostApply != null) {
      // 此处以报销申请单中的班级为准
      mGradeClassId = mCostApply.getGradeClassId();
    }
    // The class id goes into the activity chooser and into every request body, so without one the
    // screen shows an error and closes.
    if (TextUtils.isEmpty(mGradeClassId)) {
      showToast(R.string.notice_data_error);
      finish();
    }

    super.onCreate(savedInstanceState);

    // Attaching the view makes the presenter's isAttached checks pass, so its callbacks reach this
    // screen.
    mPresenter.onAttach(this);
    initView();
    initData();
  }

  @Override
  public void initView() {
    initTopBar();

    mNetImageUrlList = new ArrayList<>();
    // Only digits and dots can be typed, but text such as "1.2.3" still gets through and is
    // rejected by the parse in checkData.
    mCostApplyAmountLayout.setDigits("0123456789.");
    mPictureAddDisplayRecycler.setOnAddClickListener(new MediaGridAddDeleteRecyclerView.OnAddDeleteClickListener() {
      @Override
      public boolean onAddClick() {
        return false;
      }

      @Override
      public void onDelete(int position) {
        // Positions past the end of mFilePaths are ignored; in create mode mFilePaths is never
        // filled, so every delete returns here.
        if (position >= mFilePaths.size()) {
          return;
        }

        mFilePaths.remove(position);
      }
    });

    // Edit mode rebuilds a ClassActivity from the stored job id and title, so the form passes the
    // activity check without a new choice.
    if (isChange) {
      mClassActivity = new ClassActivity();
      mClassActivity.setTitle(mCostApply.getJobTitle());
      mClassActivity.setId(mCostApply.getJobId());
      if (mCostApply.getUrlList() != null) {
        mFilePaths.addAll(mCostApply.getUrlList());
      }
      mCostApplyActivityLayout.setDetailText(mClassActivity.getTitle());
      // The amount is shown with two decimals, for example 12.5 becomes "12.50".
      mCostApplyAmountLayout.setContent(String.format("%.2f", mCostApply.getMoney()));
      mPictureAddDisplayRecycler.setStringData(mFilePaths);
      mCostApplyEdit.setText(mCostApply.getReason());
    }
  }

  @Override
  public void initData() {

  }

  @Override
  public int getGeneralLayoutId() {
    return R.layout.activity_cost_apply;
  }

  @Override
  protected PageLoadView getGeneralLoadView() {
    // No page load view is supplied; progress is shown through the dialog loading that the
    // presenter starts and stops.
    return null;
  }

  @Override
  public void initTopBar() {
    QMUIStatusBarHelper.translucent(this);
    QMUIStatusBarHelper.setStatusBarLightMode(this);
    mTopBar.addLeftBackImageButton().setOnClickListener(view -> finish());
    mTopBar.setTitle(R.string.family_committee_reimbursement);
  }

  @Override
  public CostApplyPresenter createPresenter() {
    // mLt is passed on so the presenter's requests are tied to this screen's lifecycle.
    return new CostApplyPresenter(mLt,
        Injection.provideOAManageRepository(getApplicationContext()),
        Injection.provideConfigRepository(getApplicationContext()));
  }

  @OnClick({R.id.costApplyActivityLayout, R.id.costApplySubmitButton})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.costApplyActivityLayout:
        // Request code 109 is matched in onActivityResult, and the current choice, possibly null,
        // is passed along to the chooser.
        ChooseActivitiesActivity.startAction(this, mGradeClassId, mClassActivity, 109);
        break;
      case R.id.costApplySubmitButton:
        checkData();
    }
  }

  /**
   * Checks run in this order: activity chosen, amount not empty, amount parses as a float, reason
   * not empty, at least one picture; the first failure shows its toast and stops.
   */
  public void checkData() {
    if (mClassActivity == null) {
      showToast(R.string.notice_please_choose_pay_activity);
      return;
    }

    if (TextUtils.isEmpty(mCostApplyAmountLayout.getContent())) {
      showToast(R.string.notice_please_input_pay_amount);
      return;
    }

    try {
      Float.parseFloat(mCostApplyAmountLayout.getContent());
    } catch (NumberFormatException e) {
      showToast(R.string.notice_please_input_pay_amount);
      return;
    }

    if (TextUtils.isEmpty(mCostApplyEdit.getText())) {
      showToast(R.string.family_committee_cost_apply_pay_notice);
      return;
    }

    List<String> imagePaths = mPictureAddDisplayRecycler.getData();
    if (imagePaths == null || imagePaths.size() == 0) {
      showToast(R.string.notice_please_choose_pay_voucher_picture);
      return;
    }

    // Cleared on every submit so that a repeated attempt does not carry URLs left over from an
    // earlier one.
    mNetImageUrlList.clear();
    List<String> localImageList = new ArrayList<>();
    for (int i = 0; i < imagePaths.size(); i++) {
      String path = imagePaths.get(i);
      if (path.startsWith("https") || path.startsWith("http")) {
        mNetImageUrlList.add(path);
        continue;
      }

      localImageList.add(path);
    }

    // With local files the request waits for uploadFileSuccess; otherwise it is sent at once with
    // the remote URLs only.
    if (localImageList.size() > 0) {
      mPresenter.uploadFiles(localImageList, App.getCurrentUser().getUserId());
    } else {
      if (isChange) {
        changeApply(mNetImageUrlList);
      } else {
        createApply(mNetImageUrlList);
      }
    }
  }

  /**
   * Only the job, reason, amount, pictures, class and title are set on a new request.
   */
  private void createApply(List<String> urlList) {
    CostApplyRequestBody costApplyRequestBody = new CostApplyRequestBody();
    costApplyRequestBody.setJobId(mClassActivity.getId());
    costApplyRequestBody.setReason(mCostApplyEdit.getText().toString());
    // checkData has already confirmed that this content parses as a float.
    costApplyRequestBody.setMoney(Float.parseFloat(mCostApplyAmountLayout.getContent()));
    costApplyRequestBody.setUrlList(urlList);
    costApplyRequestBody.setGradeClassId(mGradeClassId);
    costApplyRequestBody.setJobTitle(mClassActivity.getTitle());
    mPresenter.createApply(costApplyRequestBody);
  }

  /**
   * The edit request copies the stored fields from the loaded application and sets status to 0.
   * Job id and title come from mClassActivity; class id comes from mCostApply.
   */
  private void changeApply(List<String> urlList) {
    CostApplyRequestBody costApplyRequestBody = new CostApplyRequestBody();
    costApplyRequestBody.setId(mCostApply.getId());
    costApplyRequestBody.setJobId(mClassActivity.getId());
    costApplyRequestBody.setReason(mCostApplyEdit.getText().toString());
    costApplyRequestBody.setMoney(Float.parseFloat(mCostApplyAmountLayout.getContent()));
    costApplyRequestBody.setApplyId(mCostApply.getApplyId());
    costApplyRequestBody.setUrlList(urlList);
    costApplyRequestBody.setStatus(0);
    costApplyRequestBody.setApplyUserId(mCostApply.getApplyUserId());
    costApplyRequestBody.setApplyUserName(mCostApply.getApplyUserName());
    costApplyRequestBody.setCreateTime(mCostApply.getCreateTime());
    costApplyRequestBody.setApprovalUserId(mCostApply.getApprovalUserId());
    costApplyRequestBody.setApprovalTime(mCostApply.getApprovalTime());
    costApplyRequestBody.setApprovalUserName(mCostApply.getApprovalUserName());
    costApplyRequestBody.setGradeClassId(mCostApply.getGradeClassId());
    costApplyRequestBody.setJobTitle(mClassActivity.getTitle());
    costApplyRequestBody.setApplyContent(mCostApply.getApplyContent());
    mPresenter.changeApply(costApplyRequestBody);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (resultCode != RESULT_OK) {
      return;
    }

    // Request code 109 returns the chosen activity; 100 returns picked photos under the
    // "keyOfEasyPhotosResult" extra.
    if (requestCode == 109) {
      if (data == null || data.getExtras() == null) {
        return;
      }

      mClassActivity = data.getExtras()
                           .getParcelable(IntentParamKey.FAMILY_COMMITTEE_CLASS_CHOOSE_ACTIVITY);
      mCostApplyActivityLayout.setDetailText(mClassActivity.getTitle());
    } else if (requestCode == 100) {
      ArrayList<Photo> selectedPhotoList = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
      // In edit mode the picked paths are appended to mFilePaths, skipping any already present,
      // and the grid is reset from strings; in create mode the grid takes the Photo list directly.
      if (isChange) {
        for (int i = 0; i < selectedPhotoList.size(); i++) {
          if (!mFilePaths.contains(selectedPhotoList.get(i).path)) {
            mFilePaths.add(selectedPhotoList.get(i).path);
          }
        }
        mPictureAddDisplayRecycler.setStringData(mFilePaths);
      } else {
        mPictureAddDisplayRecycler.setPhotoData(selectedPhotoList);
      }
    }
  }

  /**
   * The uploaded files are mapped to their URLs, and the remote URLs from checkData are inserted
   * at the front so existing pictures stay first. For example, remote [u1] and uploaded [u2, u3]
   * give [u1, u2, u3].
   */
  @Override
  public void uploadFileSuccess(List<UploadFile> uploadFiles) {
    List<String> imageList = new ArrayList<>();
    for (int i = 0; i < uploadFiles.size(); i++) {
      imageList.add(uploadFiles.get(i).getFileUrl());
    }

    imageList.addAll(0, mNetImageUrlList);

    if (isChange) {
      changeApply(imageList);
    } else {
      createApply(imageList);
    }
  }

  @Override
  public void createApplySuccess() {
    // Notifies EventBus subscribers through CostFragment's update event before returning the
    // result.
    EventBus.getDefault().post(new CostFragment.UpdateCostApplyEvent());
    setResult(RESULT_OK);
    finish();
  }

  @Override
  public void changeApplySuccess() {
    EventBus.getDefault().post(new CostFragment.UpdateCostApplyEvent());
    setResult(RESULT_OK);
    finish();
  }

  @Override
  public void withdrawSuccess() {
    // Ends the same way as the other two success callbacks.
    EventBus.getDefault().post(new CostFragment.UpdateCostApplyEvent());
    setResult(RESULT_OK);
    finish();
  }
}
