/*
 * Hosts two visit lists behind a bottom navigation bar, swapping NormalListFragment and
 * ParentMeetingListFragment into one container through FragmentHelper. initTopBar must run before
 * initNavigation, because the navigation listener shows or hides the create button that initTopBar
 * builds. That button opens VisitCreateActivity and is visible only while the normal list tab is
 * selected. The screen opens on the parent-meeting tab.
 */
package com.velrizo.cxedu.student.ui.visitor.visitlist;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.qmuiteam.qmui.alpha.QMUIAlphaButton;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.base.BaseActivity;
import com.velrizo.cxedu.student.base.BasePresenter;
import com.velrizo.cxedu.student.manager.FragmentHelper;
import com.velrizo.cxedu.student.ui.visitor.visitcreate.VisitCreateActivity;
import com.velrizo.cxedu.student.util.BottomNavigationHelper;
import com.velrizo.cxedu.student.widget.topbar.MyTopBarLayout;

public class VisitListActivity extends BaseActivity {
    @BindView(R.id.bottomNavigation)
    BottomNavigationView mNavigation;
    @BindView(R.id.topBar)
    MyTopBarLayout mTopBar;
    /**
     * Created hidden in initTopBar and toggled by the navigation listener.
     */
    private QMUIAlphaButton mCreateButton;

    private FragmentHelper mFragmentHelper;
    private NormalListFragment mNormalListFragment;
    private ParentMeetingListFragment mParentMeetingListFragment;

    public static void startAction(Activity activity) {
        Intent intent = new Intent(activity, VisitListActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public int getGeneralLayoutId() {
        return R.layout.activity_visit_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
    }

    @Override
    public void initView() {
        initTopBar();
        initNavigation();
    }

    @Override
    public void initTopBar() {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        mTopBar.addLeftBackImageButton().setOnClickListener((v) -> finish());
        mTopBar.setTitle(R.string.visit_list_apply);
        mCreateButton = mTopBar.addRightTextButton(R.string.visit_list_create, getResources().getColor(R.color.colorBlack));
        mCreateButton.setOnClickListener(v -> {
            VisitCreateActivity.startAction(this);
        });
        // Starts hidden to match the parent-meeting tab that is selected at the end of
        // initNavigation.
        mCreateButton.setVisibility(View.GONE);
    }

    @Override
    public void initData() {

    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    public void initNavigation() {
        BottomNavigationHelper.initBottomNavigationView(mNavigation, 0.7F, 0.7F);

        mFragmentHelper = FragmentHelper.create(getSupportFragmentManager(), R.id.visitListContainer);
        // Each fragment is created once here, and every tab switch passes the same instance to
        // switchFragment.
        mNormalListFragment = NormalListFragment.newInstance();
        mParentMeetingListFragment = ParentMeetingListFragment.newInstance();

        // Returning true marks the tapped item as selected; any other item id returns false, and
        // the selection stays unchanged.
        mNavigation.setOnNavigationItemSelectedListener(item -> {
            switch (item.getItemId()) {
                case R.id.navigation_visit_list_normal: {
                    mCreateButton.setVisibility(View.VISIBLE);
                    mFragmentHelper.switchFragment(mNormalListFragment);
                    return true;
                }
                case R.id.navigation_visit_list_parent_meeting: {
                    mCreateButton.setVisibility(View.GONE);
                    mFragmentHelper.switchFragment(mParentMeetingListFragment);
                    return true;
                }
            }
            return false;
        });

        // Runs after the listener is set, so this initial selection goes through it, which hides
        // the create button and shows the parent-meeting list.
        mNavigation.setSelectedItemId(R.id.navigation_visit_list_parent_meeting);
    }


}
