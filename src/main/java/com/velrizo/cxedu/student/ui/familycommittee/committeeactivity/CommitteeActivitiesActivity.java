/*
 * Hosts the family committee activity list for one class. startAction packs the class id and a
 * manager flag into the Intent, and onCreate reads them back. initView then picks which list
 * fragment fills the container. Managers get CommitteeActivityManageFragment and a visible add
 * button that opens CommitteeActivityAddActivity for the same class; everyone else gets
 * CommitteeActivityFragment and no button. The activity loads no data itself, since the chosen
 * fragment owns its presenter and its list.
 */
package com.velrizo.cxedu.student.ui.familycommittee.committeeactivity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.base.BaseActivity;
import com.velrizo.cxedu.student.base.BasePresenter;
import com.velrizo.cxedu.student.ui.familycommittee.committeeactivityadd.CommitteeActivityAddActivity;
import com.velrizo.cxedu.student.util.ActivityUtil;
import com.velrizo.cxedu.student.util.IntentParamKey;
import com.velrizo.cxedu.student.widget.topbar.MyTopBarLayout;

public class CommitteeActivitiesActivity extends BaseActivity {

  @BindView(R.id.topBar) MyTopBarLayout mTopBar;
  @BindView(R.id.committeeActivityListAddButton) QMUIAlphaImageButton mAddButton;

  private String mGradeClassId;
  private boolean isManager;

  /**
   * Both extras are set under the keys onCreate reads back; if the flag is missing, onCreate
   * treats the user as a non-manager.
   */
  public static void startAction(Activity activity, String gradeClassId, boolean isManager){
    Intent intent = new Intent(activity,CommitteeActivitiesActivity.class);
    intent.putExtra(IntentParamKey.GRADE_CLASS_ID,gradeClassId);
    intent.putExtra(IntentParamKey.FAMILY_COMMITTEE_IS_MANAGER,isManager);
    activity.startActivity(intent);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The extras must be read before initView runs, because initView branches on isManager and
    // hands mGradeClassId to the fragment.
    mGradeClassId = getIntent().getStringExtra(IntentParamKey.GRADE_CLASS_ID);
    isManager = getIntent().getBooleanExtra(IntentParamKey.FAMILY_COMMITTEE_IS_MANAGER,false);
   initView();
   initData();
  }

  @Override
  public void initView() {
    initTopBar();
    // The button is hidden with GONE rather than INVISIBLE, so for non-managers it also takes no
    // layout space.
    mAddButton.setVisibility(isManager ? View.VISIBLE : View.GONE);

    if (isManager){
      CommitteeActivityManageFragment fragment = CommitteeActivityManageFragment.newInstance(mGradeClassId);
      ActivityUtil.addFragmentToFragmentOrActivity(getSupportFragmentManager(),fragment,R.id.committeeActivityListContainer);
    }else {
      CommitteeActivityFragment fragment = CommitteeActivityFragment.newInstance(mGradeClassId);
      ActivityUtil.addFragmentToFragmentOrActivity(getSupportFragmentManager(),fragment,R.id.committeeActivityListContainer);
    }
  }

  @Override
  public void initData() {

  }

  @Override
  public BasePresenter createPresenter() {
    // There is no presenter at the activity level; each list fragment creates its own.
    return null;
  }

  @Override
  public void initTopBar() {
    QMUIStatusBarHelper.translucent(this);
    QMUIStatusBarHelper.setStatusBarLightMode(this);
    mTopBar.setTitle(R.string.family_committee_activity_title);
    // The back button only calls finish, and the hosted fragment goes away with the activity.
    mTopBar.addLeftBackImageButton().setOnClickListener(v -> finish());
  }

  @Override
  public int getGeneralLayoutId() {
    return R.layout.activity_committee_activities_activity;
  }


  @OnClick(R.id.committeeActivityListAddButton)
  public void onViewClicked() {
    // This can only be reached by managers, because the button is gone for everyone else.
    CommitteeActivityAddActivity.startAction(this,mGradeClassId);
  }
}
