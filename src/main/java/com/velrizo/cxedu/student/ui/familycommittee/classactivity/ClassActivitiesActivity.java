/*
 * Hosts four class-activity lists for a single class in a swipeable pager under a fixed tab strip,
 * with one page per activity category. initView reads the class id and the manager flag from the
 * launching intent and builds the pages, then initTabs adds the tab labels and links them to the
 * pager, so page order and tab order must match. Managers also see a floating button that opens
 * the screen for adding an activity to this class. No presenter is used; each page loads its own
 * data.
 */
package com.velrizo.cxedu.student.ui.familycommittee.classactivity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.adapter.familycommittee.ClassActivitiesPageAdapter;
import com.velrizo.cxedu.student.base.BaseActivity;
import com.velrizo.cxedu.student.base.BasePresenter;
import com.velrizo.cxedu.student.ui.familycommittee.classactivityadd.ClassActivitiesAddActivity;
import com.velrizo.cxedu.student.util.IntentParamKey;
import com.velrizo.cxedu.student.widget.topbar.MyTopBarLayout;

import java.util.ArrayList;
import java.util.List;

public class ClassActivitiesActivity extends BaseActivity {
    @BindView(R.id.topBar)
    MyTopBarLayout mTopBar;
    @BindView(R.id.classActivitiesTabView)
    QMUITabSegment mClassActivitiesTabView;
    @BindView(R.id.classActivitiesViewPager)
    ViewPager mClassActivitiesViewPager;
    @BindView(R.id.classActivitiesFloatButton)
    QMUIAlphaImageButton mClassActivitiesFloatButton;

    private String mGradeClassId;

    /**
     * Starts the screen with no extras, so the class id read in initView is null and the manager
     * flag falls back to false.
     */
    public static void startAction(Activity activity) {
        Intent intent = new Intent(activity, ClassActivitiesActivity.class);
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
        return null;
    }

    @Override
    public int getGeneralLayoutId() {
        return R.layout.activity_class_activities;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        initTopBar();
        mGradeClassId = getIntent().getStringExtra(IntentParamKey.GRADE_CLASS_ID);
        boolean isManager = getIntent().getBooleanExtra(IntentParamKey.FAMILY_COMMITTEE_IS_MANAGER,
                false);
        // Only managers get the add button; its click goes to onViewClicked through the view
        // binding.
        if (isManager) {
            mClassActivitiesFloatButton.setVisibility(View.VISIBLE);
        } else {
            mClassActivitiesFloatButton.setVisibility(View.GONE);
        }
        // Pages are built as types 0, 1, 3, 2 to line up with the tabs not started, in progress,
        // about me, end; the fragment sends type 3 to the about-me request and passes the others
        // on as an activity status.
        List<ClassActivitiesFragment> fragmentList = new ArrayList<>();
        fragmentList.add(ClassActivitiesFragment.newInstance(0, mGradeClassId));
        fragmentList.add(ClassActivitiesFragment.newInstance(1, mGradeClassId));
        fragmentList.add(ClassActivitiesFragment.newInstance(3, mGradeClassId));
        fragmentList.add(ClassActivitiesFragment.newInstance(2, mGradeClassId));
        ClassActivitiesPageAdapter adapter =
                new ClassActivitiesPageAdapter(getSupportFragmentManager(), fragmentList);
        mClassActivitiesViewPager.setAdapter(adapter);
        // A limit of 4 covers more than the three neighbours any page can have, so all four
        // fragments stay alive and keep their loaded lists while the user switches tabs.
        mClassActivitiesViewPager.setOffscreenPageLimit(4);
        initTabs();
    }

    @Override
    public void initTopBar() {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        mTopBar.setTitle(R.string.family_committee_class_activity);
        mTopBar.addLeftBackImageButton().setOnClickListener(v -> finish());
    }

    @OnClick(R.id.classActivitiesFloatButton)
    public void onViewClicked() {
        // Passes the class id so the add screen creates the activity for this class.
        ClassActivitiesAddActivity.startAction(this,mGradeClassId);
    }

    public void initTabs() {
        mClassActivitiesTabView.setMode(QMUITabSegment.MODE_FIXED);
        mClassActivitiesTabView.setHasIndicator(true);
        mClassActivitiesTabView.setIndicatorPosition(false);
        mClassActivitiesTabView.setTabTextSize(
                getResources().getDimensionPixelSize(R.dimen.textSize_15));
        mClassActivitiesTabView.setDefaultNormalColor(
                getResources().getColor(R.color.colorLightBlack));
        mClassActivitiesTabView.setDefaultSelectedColor(
                getResources().getColor(R.color.colorBlack));
        mClassActivitiesTabView.setIndicatorWidthAdjustContent(true);
        mClassActivitiesTabView.setIndicatorDrawable(
                getResources().getDrawable(R.drawable.bg_common_tab_indicator));

        // Tabs are added by hand in the same order as the pages, so index 2 is about me and shows
        // the type 3 page.
        mClassActivitiesTabView.addTab(new QMUITabSegment.Tab(getString(R.string.tab_not_started)));
        mClassActivitiesTabView.addTab(new QMUITabSegment.Tab(getString(R.string.tab_in_progress)));
        mClassActivitiesTabView.addTab(new QMUITabSegment.Tab(getString(R.string.tab_about_me)));
        mClassActivitiesTabView.addTab(new QMUITabSegment.Tab(getString(R.string.tab_end)));

        // The false argument keeps these hand-made tabs instead of taking titles from the adapter,
        // and it links tab taps and pager swipes to each other.
        mClassActivitiesTabView.setupWithViewPager(mClassActivitiesViewPager, false);
    }
}
