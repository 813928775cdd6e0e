/*
 * Shows the reimbursement side of expense claims for one grade class as three swipeable pages,
 * plus a floating button that opens CostApplyActivity. The grade class id travels in the intent
 * from startAction, and initView keeps it in mGradeClassId. It is reused both for the three
 * CostFragment pages (types 3, 4, 5) and for the button. Tabs are added in the same order as the
 * pages and then linked to the pager.
 */
package com.velrizo.cxedu.student.ui.familycommittee.cost;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.adapter.familycommittee.CostApprovalPageAdapter;
import com.velrizo.cxedu.student.base.BaseActivity;
import com.velrizo.cxedu.student.base.BasePresenter;
import com.velrizo.cxedu.student.ui.familycommittee.costapply.CostApplyActivity;
import com.velrizo.cxedu.student.util.IntentParamKey;
import com.velrizo.cxedu.student.widget.topbar.MyTopBarLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 费用报销
 */
public class CostReimburseActivity extends BaseActivity {

    @BindView(R.id.topBar)
    MyTopBarLayout mTopBar;
    @BindView(R.id.costReimburseTabView)
    QMUITabSegment mCostReimburseTabView;
    @BindView(R.id.costReimburseViewPager)
    ViewPager mCostReimburseViewPager;
    @BindView(R.id.costReimburseFloatButton)
    QMUIAlphaImageButton mCostReimburseFloatButton;

    /**
     * Set in initView and read by onViewClicked, so it is filled only once the view has been
     * built.
     */
    private String mGradeClassId;

    public static void startAction(Activity activity, String gradeClassId) {
        Intent intent = new Intent(activity, CostReimburseActivity.class);
        intent.putExtra(IntentParamKey.GRADE_CLASS_ID, gradeClassId);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter here; each CostFragment page makes its own requests.
        return null;
    }

    @Override
    public int getGeneralLayoutId() {
        return R.layout.activity_cost_reimuburse;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        initTopBar();

        mGradeClassId = getIntent().getStringExtra(IntentParamKey.GRADE_CLASS_ID);

        List<CostFragment> costFragments = new ArrayList<>();
        // Types 3, 4 and 5 make CostFragment request reimbursement lists with status 0, 1 and 2,
        // and its items are not marked as approval items.
        costFragments.add(CostFragment.newInstance(3, mGradeClassId));
        costFragments.add(CostFragment.newInstance(4, mGradeClassId));
        costFragments.add(CostFragment.newInstance(5, mGradeClassId));
        mCostReimburseViewPager.setAdapter(new CostApprovalPageAdapter(getSupportFragmentManager(), costFragments));

        initTabs();
    }

    @Override
    public void initTopBar() {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        mTopBar.setTitle(R.string.family_committee_reimbursement);

        mTopBar.addLeftBackImageButton().setOnClickListener(v -> finish());
    }

    public void initTabs() {
        mCostReimburseTabView.setMode(QMUITabSegment.MODE_FIXED);
        mCostReimburseTabView.setHasIndicator(true);
        // false places the indicator at the bottom of the tab bar.
        mCostReimburseTabView.setIndicatorPosition(false);
        mCostReimburseTabView.setTabTextSize(getResources().getDimensionPixelSize(R.dimen.textSize_15));
        mCostReimburseTabView.setDefaultNormalColor(getResources().getColor(R.color.colorLightBlack));
        mCostReimburseTabView.setDefaultSelectedColor(getResources().getColor(R.color.colorBlack));
        mCostReimburseTabView.setIndicatorWidthAdjustContent(true);
        mCostReimburseTabView.setIndicatorDrawable(getResources().getDrawable(R.drawable.bg_common_tab_indicator));

        // Order matches the pages above: pending, adopted and not adopted for types 3, 4 and 5.
        mCostReimburseTabView.addTab(new QMUITabSegment.Tab(getString(R.string.tab_wating_reimburse)));
        mCostReimburseTabView.addTab(new QMUITabSegment.Tab(getString(R.string.tab_adpot)));
        mCostReimburseTabView.addTab(new QMUITabSegment.Tab(getString(R.string.tab_not_adopt)));

        // false keeps these titles rather than reading titles from the pager adapter.
        mCostReimburseTabView.setupWithViewPager(mCostReimburseViewPager, false);
    }

    @OnClick({R.id.costReimburseFloatButton})
    public void onViewClicked() {
        // Opens the claim form for the same grade class shown on this screen.
        CostApplyActivity.startAction(this, mGradeClassId);
    }
}
