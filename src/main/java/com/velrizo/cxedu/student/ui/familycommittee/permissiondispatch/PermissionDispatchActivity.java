/*
 * Shows a checkable list of member permissions, pre-checks the ones the caller handed in, and
 * returns the chosen set as the activity result. startAction packs the caller's list, grade class
 * id and user id into the intent. onCreate attaches the presenter, then initView reads those
 * extras and wires the adapter before initData asks the presenter to load. The presenter answers
 * through getPermissionListSuccess or getPermissionListFailed. An all-switch row is kept in step
 * with the adapter's checked state in both directions.
 */
package com.velrizo.cxedu.student.ui.familycommittee.permissiondispatch;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.adapter.familycommittee.PermissionDispatchAdapter;
import com.velrizo.cxedu.student.base.BaseCheckRecyclerViewAdapter;
import com.velrizo.cxedu.student.base.BaseLoadingActivity;
import com.velrizo.cxedu.student.enity.familycommittee.MemberPermission;
import com.velrizo.cxedu.student.manager.Injection;
import com.velrizo.cxedu.student.util.IntentParamKey;
import com.velrizo.cxedu.student.widget.CommonGroupItemLayout;
import com.velrizo.cxedu.student.widget.loading.PageLoadView;
import com.velrizo.cxedu.student.widget.recycler.NestRecyclerView;
import com.velrizo.cxedu.student.widget.topbar.MyTopBarLayout;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class PermissionDispatchActivity
    extends BaseLoadingActivity<IPermissionDispatchView, PermissionDispatchPresenter>
    implements IPermissionDispatchView {

  @BindView(R.id.topBar) MyTopBarLayout mTopBar;
  @BindView(R.id.familyCommitteeMemberPermissionDispatchAllLayout) CommonGroupItemLayout mAllLayout;
  @BindView(R.id.familyCommitteeMemberPermissionDispatchRecycler) NestRecyclerView mRecycler;
  @BindView(R.id.pageLoadingView) PageLoadView mPageLoadingView;
  @BindView(R.id.familyCommitteeMemberPermissionDispatchSubmitContainer)
  RelativeLayout mBottomContainer;

  private List<MemberPermission> mMemberPermissionList;
  private PermissionDispatchAdapter mPermissionDispatchAdapter;
  private String mGradeClassId;
  private String mUserId;

  /**
   * Callers must read the result in onActivityResult with the same requestCode. The list is
   * parcelled under FAMILY_COMMITTEE_MEMBER_PERMISSION_LIST, the same key the submit branch uses
   * for the returned selection.
   */
  public static void startAction(
      Activity activity,
      String gradeClassId,
      String userId,
      ArrayList<MemberPermission> permissionArrayList,
      int requestCode) {
    Intent intent = new Intent(activity, PermissionDispatchActivity.class);
    intent.putExtra(
        IntentParamKey.FAMILY_COMMITTEE_MEMBER_PERMISSION_LIST, permissionArrayList);
    intent.putExtra(IntentParamKey.GRADE_CLASS_ID, gradeClassId);
    // The user id goes under the literal key "user_id", which initView reads back with the same
    // string.
    intent.putExtra("user_id", userId);
    activity.startActivityForResult(intent, requestCode);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    mPresenter.onAttach(this);

    // initView must run before initData: it fills mGradeClassId and mUserId, which initData passes
    // to the presenter, and it creates the adapter that the load callback fills.
    PermissionDispatchActivity.this.initView();
    PermissionDispatchActivity.this.initData();
  }

  @Override
  public int getGeneralLayoutId() {
    return R.layout.activity_permission_dispatch;
  }

  @Override
  public void initView() {
    initTopBar();

    mGradeClassId = getIntent().getStringExtra(IntentParamKey.GRADE_CLASS_ID);
    mUserId = getIntent().getStringExtra("user_id");
    // A missing user id becomes an empty string, so the request always gets a non-null value.
    if (mUserId == null) {
      mUserId = "";
    }

    // The same list instance goes to the adapter and is later filled by addAll in
    // getPermissionListSuccess, followed by notifyDataSetChanged.
    mMemberPermissionList = new ArrayList<>();
    mPermissionDispatchAdapter = new PermissionDispatchAdapter(this, mMemberPermissionList);
    mPermissionDispatchAdapter.setOnCheckedChangeListener(
        new BaseCheckRecyclerViewAdapter.OnCheckedChangeListener() {
          @Override
          public void onChecked(int index) {
            // The code treats switch status 0 as on and 1 as off. Once the last row is checked,
            // the all-switch is turned on, and the getSwitchIsOpen guard avoids resetting a switch
            // already in that state.
            if (mPermissionDispatchAdapter.getAllIsChecked() && !mAllLayout.getSwitchIsOpen()) {
              mAllLayout.setSwitchStatus(0);
            }
          }

          @Override
          public void onUnChecked(int index) {
            // Unchecking any row while the all-switch is on turns the switch off, since not every
            // row is checked any more.
            if (!mPermissionDispatchAdapter.getAllIsChecked() && mAllLayout.getSwitchIsOpen()) {
              mAllLayout.setSwitchStatus(1);
            }
          }

          @Override
          public void onCheckedAll() {}

          @Override
          public void onUnCheckedAll() {}
        });

    mRecycler.setLayoutManager(new LinearLayoutManager(this));
    // A transparent divider sized by divider_crude_line_height only adds spacing between rows.
    HorizontalDividerItemDecoration divider =
        new HorizontalDividerItemDecoration.Builder(this)
            .sizeResId(R.dimen.divider_crude_line_height)
            .colorResId(R.color.colorTransparent)
            .build();
    mRecycler.addItemDecoration(divider);
    mRecycler.setAdapter(mPermissionDispatchAdapter);
  }

  @Override
  public void initTopBar() {
    QMUIStatusBarHelper.translucent(this);
    QMUIStatusBarHelper.setStatusBarLightMode(this);

    mTopBar.setTitle(R.string.family_committee_person_permission_dispatch_title);
    mTopBar.addLeftBackImageButton().setOnClickListener(view -> finish());
  }

  @Override
  public void initData() {
    mPresenter.getPermissionList(mGradeClassId, mUserId);
  }

  @Override
  public PermissionDispatchPresenter createPresenter() {
    // mLt is inherited and passed on as the LifecycleTransformer for the request; the repository
    // comes from Injection with the application context.
    return new PermissionDispatchPresenter(mLt, Injection.provideOAManageRepository(
        getApplicationContext()));
  }

  @Override
  protected PageLoadView getGeneralLoadView() {
    return mPageLoadingView;
  }

  @Override
  public void getPermissionListSuccess(List<MemberPermission> memberPermissionList) {
    // A null or empty result shows the empty page and returns before the submit container's
    // visibility is touched.
    if (memberPermissionList == null || memberPermissionList.size() == 0) {
      showEmptyData();
      return;
    }

    mPageLoadingView.hide();
    // The submit bar is made visible only once there is at least one permission to choose.
    mBottomContainer.setVisibility(View.VISIBLE);
    mMemberPermissionList.addAll(memberPermissionList);

    ArrayList<MemberPermission> permissionArrayList =
        getIntent().getParcelableArrayListExtra(IntentParamKey.FAMILY_COMMITTEE_MEMBER_PERMISSION_LIST);

    // Pre-check the permissions that were passed in
    List<Integer> currentIndexes = new ArrayList<>();
    if (permissionArrayList != null && permissionArrayList.size() > 0) {
      for (int i = 0; i < mMemberPermissionList.size(); i++) {
        // Matching relies on MemberPermission equality through contains. For example, if the
        // server returns A, B, C and the caller passed C, then currentIndexes becomes [2] and only
        // C is flagged as checked.
        if (permissionArrayList.contains(memberPermissionList.get(i))) {
          currentIndexes.add(i);
          memberPermissionList.get(i).setChecked(true);
        }
      }
    }
    mPermissionDispatchAdapter.setCurrentIndexes(currentIndexes);

    // Continuing the example, not all rows are checked, so the switch gets status 1 (off). Had the
    // caller passed A, B and C, it would get 0 (on).
    mAllLayout.setSwitchStatus(!mPermissionDispatchAdapter.getAllIsChecked() ? 1 : 0);
    mPermissionDispatchAdapter.notifyDataSetChanged();
  }

  @Override
  public void getPermissionListFailed() {
    showLoadError();
  }

  @OnClick({
      R.id.familyCommitteeMemberPermissionDispatchSubmitButton,
      R.id.familyCommitteeMemberPermissionDispatchAllLayout})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.familyCommitteeMemberPermissionDispatchAllLayout:
        // Flips the switch first, then reads its new state to decide whether to check or uncheck
        // every row.
        if (mAllLayout.getSwitchIsOpen()) {
          mAllLayout.setSwitchStatus(1);
        } else {
          mAllLayout.setSwitchStatus(0);
        }

        if (mAllLayout.getSwitchIsOpen()) {  // 当选中，就是选中了所有
          mPermissionDispatchAdapter.multiCheckAll();
        } else {
          mPermissionDispatchAdapter.multiUnCheckAll();
        }
        break;
      case R.id.familyCommitteeMemberPermissionDispatchSubmitButton:
        // The cast requires getCurrentData to return an ArrayList, since this intent extra needs
        // that type; any other List would throw ClassCastException.
        ArrayList<MemberPermission> currentPermission =
            (ArrayList<MemberPermission>) mPermissionDispatchAdapter.getCurrentData();

        Intent intent = new Intent();
        intent.putExtra(IntentParamKey.FAMILY_COMMITTEE_MEMBER_PERMISSION_LIST, currentPermission);
        // The starting activity receives RESULT_OK with the list. The back button finishes without
        // calling setResult, which leaves the default cancelled result.
        setResult(RESULT_OK, intent);
        finish();
        break;
    }
  }

  @Override
  public void retry() {
    // Shows the loading page again, then repeats the same request with the stored grade class id
    // and user id.
    mPageLoadingView.show(null, null);
    initData();
  }
}
