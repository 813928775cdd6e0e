/*
 * Shows a screen built from activity_fund_manage with a titled top bar and three tappable layouts,
 * whose clicks reach onViewClicked through the companion binding class. onCreate calls initView,
 * which sets up the top bar, and then initData. The activity supplies no presenter.
 */
package com.velrizo.cxedu.student.ui.familycommittee.fundmanage;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.base.BaseActivity;
import com.velrizo.cxedu.student.base.BasePresenter;
import com.velrizo.cxedu.student.widget.topbar.MyTopBarLayout;

public class FundManageActivity extends BaseActivity {
  @BindView(R.id.topBar)
  MyTopBarLayout mTopBar;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initView();
    initData();
  }

  @Override
  public BasePresenter createPresenter() {
    return null;
  }

  @Override
  public void initView() {
    initTopBar();
  }

  @Override
  public void initTopBar() {
    // Makes the status bar translucent over the content and switches it to light mode, which uses
    // dark status bar icons; the back button simply finishes the activity.
    QMUIStatusBarHelper.translucent(this);
    QMUIStatusBarHelper.setStatusBarLightMode(this);
    mTopBar.addLeftBackImageButton().setOnClickListener(view -> finish());
    mTopBar.setTitle(R.string.family_committee_fund_manage);
  }

  @Override
  public int getGeneralLayoutId() {
    return R.layout.activity_fund_manage;
  }

  @Override
  public void initData() {
  }

  @OnClick({ R.id.fundManageRecordLayout, R.id.fundManageCollectionLayout, R.id.fundManageApplyLayout })
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.fundManageRecordLayout:

        break;
      case R.id.fundManageCollectionLayout:

        break;
      case R.id.fundManageApplyLayout:

        break;
    }
  }
}
