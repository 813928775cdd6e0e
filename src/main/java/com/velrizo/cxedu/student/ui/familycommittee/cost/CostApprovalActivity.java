/*
 * Shows the approval side of expense claims for one grade class as three swipeable pages.
 * startAction puts the grade class id into the intent, and initView reads it back and builds one
 * CostFragment per status (types 0, 1, 2). It hands those fragments to the ViewPager, then adds
 * matching tabs and links them to the pager. The tab order must follow the fragment order, since
 * tab i selects page i.
 */
package com.velrizo.cxedu.student.ui.familycommittee.cost;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.adapter.familycommittee.CostApprovalPageAdapter;
import com.velrizo.cxedu.student.base.BaseActivity;
import com.velrizo.cxedu.student.base.BasePresenter;
import com.velrizo.cxedu.student.util.IntentParamKey;
import com.velrizo.cxedu.student.widget.topbar.MyTopBarLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 费用报销审批
 */
public class CostApprovalActivity extends BaseActivity {

    @BindView(R.id.topBar)
    MyTopBarLayout mTopBar;
    @BindView(R.id.costApprovalTabView)
    QMUITabSegment mCostApprovalTabView;
    @BindView(R.id.costApprovalViewPager)
    ViewPager mCostApprovalViewPager;

    /**
     * Callers pass the class id here and it reaches every page; a null id is passed through
     * unchanged to all three fragments.
     */
    public static void startAction(Activity activity, String gradeClassId) {
        Intent intent = new Intent(activity, CostApprovalActivity.class);
        intent.putExtra(IntentParamKey.GRADE_CLASS_ID, gradeClassId);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView works on the @BindView fields, so those views must already be bound when this
        // line runs.
        initView();
        initData();
    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter here: the pages load their own data through CostFragment.
        return null;
    }

    @Override
    public int getGeneralLayoutId() {
        return R.layout.activity_cost_approval;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        initTopBar();

        String gradeClassId = getIntent().getStringExtra(IntentParamKey.GRADE_CLASS_ID);

        List<CostFragment> costFragments = new ArrayList<>();
        // Types 0, 1 and 2 make CostFragment request approval lists with status 0, 1 and 2, and
        // mark its items as approval items.
        costFragments.add(CostFragment.newInstance(0, gradeClassId));
        costFragments.add(CostFragment.newInstance(1, gradeClassId));
        costFragments.add(CostFragment.newInstance(2, gradeClassId));
        mCostApprovalViewPager.setAdapter(new CostApprovalPageAdapter(getSupportFragmentManager(), costFragments));

        initTabs();
    }

    @Override
    public void initTopBar() {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        mTopBar.setTitle(R.string.family_committee_cost_approval_title);

        mTopBar.addLeftBackImageButton().setOnClickListener(v -> finish());
    }

    public void initTabs() {
        mCostApprovalTabView.setMode(QMUITabSegment.MODE_FIXED);
        mCostApprovalTabView.setHasIndicator(true);
        // false keeps the indicator under the tab text rather than above it.
        mCostApprovalTabView.setIndicatorPosition(false);
        mCostApprovalTabView.setTabTextSize(getResources().getDimensionPixelSize(R.dimen.textSize_15));
        mCostApprovalTabView.setDefaultNormalColor(getResources().getColor(R.color.colorLightBlack));
        mCostApprovalTabView.setDefaultSelectedColor(getResources().getColor(R.color.colorBlack));
        mCostApprovalTabView.setIndicatorWidthAdjustContent(true);
        mCostApprovalTabView.setIndicatorDrawable(getResources().getDrawable(R.drawable.bg_common_tab_indicator));

        // Tabs are added in page order (pending, adopted, not adopted), matching types 0, 1 and 2
        // above.
        mCostApprovalTabView.addTab(new QMUITabSegment.Tab(getString(R.string.tab_wating_approval)));
        mCostApprovalTabView.addTab(new QMUITabSegment.Tab(getString(R.string.tab_adpot)));
        mCostApprovalTabView.addTab(new QMUITabSegment.Tab(getString(R.string.tab_not_adopt)));

        // false keeps the tab titles added above instead of taking titles from the pager adapter.
        mCostApprovalTabView.setupWithViewPager(mCostApprovalViewPager, false);
    }
}
