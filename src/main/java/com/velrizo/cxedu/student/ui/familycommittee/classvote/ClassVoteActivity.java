/*
 * Hosts the class vote screen as two swipeable pages, in progress and ended, each a
 * ClassVoteFragment for the same grade class id read from the launching intent. onCreate runs
 * initView, which sets up the top bar, builds the two pages in a fixed order and then links the
 * tab strip to the pager, so tab index and page index line up. The screen has no presenter of its
 * own; each page fetches its own list.
 */
package com.velrizo.cxedu.student.ui.familycommittee.classvote;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.adapter.familycommittee.ClassVotePageAdapter;
import com.velrizo.cxedu.student.base.BaseActivity;
import com.velrizo.cxedu.student.base.BasePresenter;
import com.velrizo.cxedu.student.util.IntentParamKey;
import com.velrizo.cxedu.student.widget.topbar.MyTopBarLayout;

import java.util.ArrayList;
import java.util.List;

public class ClassVoteActivity extends BaseActivity {

    @BindView(R.id.topBar)
    MyTopBarLayout mTopBar;
    @BindView(R.id.classVoteTabView)
    QMUITabSegment mClassVoteTabView;
    @BindView(R.id.classVoteViewPager)
    ViewPager mClassVoteViewPager;

    private String mGradeClassId;


    /**
     * Launches with a plain intent carrying no extras, so getStringExtra in initView returns null
     * for the grade class id.
     */
    public static void startAction(Activity context) {
        Intent intent = new Intent(context, ClassVoteActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs after super.onCreate so the base class has finished its setup before any views are
        // touched; initView must come before initData.
        initView();
        initData();
    }

    @Override
    public void initView() {
        initTopBar();

        mGradeClassId = getIntent().getStringExtra(IntentParamKey.GRADE_CLASS_ID);

        List<ClassVoteFragment> list = new ArrayList<>();
        // Types 1 and 2 select the in-progress and ended lists in ClassVoteFragment. This order
        // must match the tab order in initTabs, because tabs map to pages by index.
        list.add(ClassVoteFragment.newInstance(1,mGradeClassId));
        list.add(ClassVoteFragment.newInstance(2, mGradeClassId));
        mClassVoteViewPager.setAdapter(new ClassVotePageAdapter(getSupportFragmentManager(), list));

        initTabs();
    }

    @Override
    public void initTopBar() {
        // Makes the status bar translucent over the content and switches its icons to the dark
        // style that suits a light background.
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);

        mTopBar.setTitle(R.string.family_committee_class_vote);

        mTopBar.addLeftBackImageButton().setOnClickListener(v -> finish());
    }

    @Override
    public void initData() {

    }

    public void initTabs() {
        // Fixed mode splits the width evenly between the two tabs instead of scrolling. The
        // indicator sits below the text (false means not on top) and stretches to the text width.
        mClassVoteTabView.setMode(QMUITabSegment.MODE_FIXED);
        mClassVoteTabView.setHasIndicator(true);
        mClassVoteTabView.setIndicatorPosition(false);
        mClassVoteTabView.setTabTextSize(getResources().getDimensionPixelSize(R.dimen.textSize_15));

        mClassVoteTabView.setDefaultNormalColor(
                getResources().getColor(R.color.colorLightBlack));

        mClassVoteTabView.setDefaultSelectedColor(
                getResources().getColor(R.color.colorBlack));

        mClassVoteTabView.setIndicatorWidthAdjustContent(true);
        mClassVoteTabView.setIndicatorDrawable(getResources().getDrawable(R.drawable.bg_common_tab_indicator));

        // Added first so that it takes index 0, the in-progress page; the ended tab follows at
        // index 1.
        mClassVoteTabView.addTab(new QMUITabSegment.Tab(getString(R.string.tab_in_progress)));
        mClassVoteTabView.addTab(new QMUITabSegment.Tab(getString(R.string.tab_end)));

        // false stops the strip from taking titles from the adapter, so the two tabs added above
        // are kept, and selecting one moves the pager to the same index.
        mClassVoteTabView.setupWithViewPager(mClassVoteViewPager, false);
    }

    @OnClick(R.id.classVoteFloatButton)
    public void onViewClicked() {

    }

    @Override
    public int getGeneralLayoutId() {
        return R.layout.activity_class_vote;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

}
