/*
 * Screen that shows notifications in three tabbed pages, each a NotificationFragment held by a
 * ViewPager. onCreate builds the top bar, the fragments, the adapter and the tabs through
 * initView, then calls initData. initData tells IMManager that this page has opened. The fragments
 * are created in the order -1, 1, 0 and the tabs in the order all, already_read, not_read. The
 * pager links the two by position, so the two orders must be kept in step.
 */
package com.velrizo.cxedu.student.ui.notification;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.adapter.NotificationPageAdapter;
import com.velrizo.cxedu.student.base.BaseActivity;
import com.velrizo.cxedu.student.base.BasePresenter;
import com.velrizo.cxedu.student.manager.IMManager;
import com.velrizo.cxedu.student.widget.topbar.MyTopBarLayout;

import java.util.ArrayList;
import java.util.List;

public class NotificationActivity extends BaseActivity {

    /**
     * Opens this screen from the given activity, with no extras.
     */
    public static void startAction(Activity activity) {
        Intent intent = new Intent(activity, NotificationActivity.class);
        activity.startActivity(intent);
    }

    @BindView(R.id.topBar)
    MyTopBarLayout mTopBar;
    @BindView(R.id.notificationTabView)
    QMUITabSegment mNotificationTabView;
    @BindView(R.id.notificationViewPager)
    ViewPager mNotificationViewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView runs before initData, so the views and pages exist before IMManager is called.
        initView();
        initData();
    }

    @Override
    public void initView() {
        initTopBar();

        // The type passed to each fragment chooses its query: -1 loads every notice, and any other
        // value is sent to the presenter as a status filter.
        List<NotificationFragment> fragmentList = new ArrayList<>();
        fragmentList.add(NotificationFragment.newInstance(-1));
        fragmentList.add(NotificationFragment.newInstance(1));
        fragmentList.add(NotificationFragment.newInstance(0));
        NotificationPageAdapter mAdapter = new NotificationPageAdapter(getSupportFragmentManager(), fragmentList);
        mNotificationViewPager.setAdapter(mAdapter);
        initTabs();
    }

    @Override
    public void initTopBar() {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        // The back button finishes only this activity.
        mTopBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        mTopBar.setTitle(R.string.notification_title);
    }

    @Override
    public void initData() {
        IMManager.getInstance().doReadCmdMessageByActivityPage(this);
    }

    @Override
    public BasePresenter createPresenter() {
        // This screen has no presenter of its own; the data work happens in each fragment's
        // presenter.
        return null;
    }

    @Override
    public int getGeneralLayoutId() {
        return R.layout.activity_notification;
    }


    /**
     * Must run after the adapter is set in initView, because the tabs are tied to the pager at the
     * end.
     */
    public void initTabs() {
        mNotificationTabView.setMode(QMUITabSegment.MODE_FIXED);
        mNotificationTabView.setHasIndicator(true);
        mNotificationTabView.setIndicatorPosition(false);
        mNotificationTabView.setTabTextSize(getResources().getDimensionPixelSize(R.dimen.textSize_15));
        mNotificationTabView.setDefaultNormalColor(getResources().getColor(R.color.colorLightBlack));
        mNotificationTabView.setDefaultSelectedColor(getResources().getColor(R.color.colorBlack));
        mNotificationTabView.setIndicatorWidthAdjustContent(true);
        mNotificationTabView.setIndicatorDrawable(getResources().getDrawable(R.drawable.bg_common_tab_indicator));

        // Tab positions 0, 1 and 2 line up with the fragments for types -1, 1 and 0.
        mNotificationTabView.addTab(new QMUITabSegment.Tab(getString(R.string.all)));
        mNotificationTabView.addTab(new QMUITabSegment.Tab(getString(R.string.already_read)));
        mNotificationTabView.addTab(new QMUITabSegment.Tab(getString(R.string.not_read)));

        // Passing false keeps the three tabs added above instead of building tabs from the
        // adapter's page titles.
        mNotificationTabView.setupWithViewPager(mNotificationViewPager, false);
    }
}
