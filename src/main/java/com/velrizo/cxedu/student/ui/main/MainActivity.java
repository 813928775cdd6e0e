/*
 * Hosts the app's four bottom tabs and swaps their fragments into one container through
 * FragmentHelper. Each tab's fragment is created on its first selection and reused after that; the
 * home and class tabs refresh their messages whenever they are switched back to. The activity also
 * forwards the home tab's function-editing result to the home fragment. When a
 * StatusBarChangeEvent arrives, it switches the status bar text between light and dark.
 */
package com.velrizo.cxedu.student.ui.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.base.BaseActivity;
import com.velrizo.cxedu.student.base.BasePresenter;
import com.velrizo.cxedu.student.manager.FragmentHelper;
import com.velrizo.cxedu.student.ui.classgrademessage.GradeMessageFragment;
import com.velrizo.cxedu.student.ui.homemessage.HomeMessageFragment;
import com.velrizo.cxedu.student.ui.homeschoollink.HomeSchoolLinkFragment;
import com.velrizo.cxedu.student.ui.mine.MineFragment;
import com.velrizo.cxedu.student.util.BottomNavigationHelper;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主页：底部导航切换 首页 / 班级 / 家校互联 / 我的 四个标签
 */
public class MainActivity extends BaseActivity {

    /** 首页“更多”打开功能编辑页的请求码，结果交给首页标签 */
    public static final int REQUEST_HOME_CHANGE_FUNCTION = 102;

    private BottomNavigationView mNavigation;
    private FragmentHelper mFragmentHelper;
    /**
     * Declared as Fragment, so the refresh call in getTabFragment casts it to HomeMessageFragment.
     */
    private Fragment mHomeFragment;
    private GradeMessageFragment mGradeMessageFragment;
    private Fragment mChatFragment;
    private Fragment mMineFragment;

    public static void startAction(Activity activity) {
        Intent intent = new Intent(activity, MainActivity.class);
        // Clear-task plus new-task makes this the only activity in its task, so pressing back
        // leaves the app instead of returning to the launching screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    @Override
    public int getGeneralLayoutId() {
        return R.layout.activity_main;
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
        mNavigation = findViewById(R.id.mainBottomNavigation);
        BottomNavigationHelper.initBottomNavigationView(mNavigation, 0.7F, 0.7F);
        mFragmentHelper = FragmentHelper.create(getSupportFragmentManager(), R.id.mainContainer);
        // Returns true even when no fragment matches, so the tapped item still shows as selected.
        mNavigation.setOnNavigationItemSelectedListener(item -> {
            Fragment fragment = getTabFragment(item.getItemId());
            if (fragment != null) {
                mFragmentHelper.switchFragment(fragment);
            }
            return true;
        });
        // Selecting home here runs the listener, which creates and shows the home fragment on
        // first launch.
        mNavigation.setSelectedItemId(R.id.mainTabHome);
    }

    /**
     * 各标签的页面，随各自的功能加入
     */
    private Fragment getTabFragment(int itemId) {
        switch (itemId) {
            case R.id.mainTabHome:
                if (mHomeFragment == null) {
                    mHomeFragment = HomeMessageFragment.newInstance();
                } else {
                    ((HomeMessageFragment) mHomeFragment).refreshMessageWithSwitchTab();
                }
                return mHomeFragment;
            case R.id.mainTabClass:
                if (mGradeMessageFragment == null) {
                    mGradeMessageFragment = GradeMessageFragment.newInstance();
                } else {
                    mGradeMessageFragment.refreshMessageWithSwitchTab();
                }
                return mGradeMessageFragment;
            case R.id.mainTabChat:
                if (mChatFragment == null) {
                    mChatFragment = HomeSchoolLinkFragment.newInstance();
                }
                return mChatFragment;
            case R.id.mainTabMine:
                if (mMineFragment == null) {
                    mMineFragment = MineFragment.newInstance();
                }
                return mMineFragment;
            default:
                return null;
        }
    }

    @Override
    public void initTopBar() {
        QMUIStatusBarHelper.translucent(this);
    }

    @Override
    public void initData() {
        imLogin(false);
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the function-edit request code goes to home, and only after that fragment exists;
        // other results stop here.
        if (requestCode == REQUEST_HOME_CHANGE_FUNCTION && mHomeFragment != null) {
            mHomeFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStatusBarChange(StatusBarChangeEvent event) {
        if (event.isLightMode()) {
            QMUIStatusBarHelper.setStatusBarLightMode(this);
        } else {
            QMUIStatusBarHelper.setStatusBarDarkMode(this);
        }
    }

    /**
     * 标签页要求切换状态栏文字颜色：true 深色文字，false 浅色文字
     */
    public static class StatusBarChangeEvent {
        /**
         * Fixed at construction, so a posted event cannot change after it is sent.
         */
        private final boolean lightMode;

        public StatusBarChangeEvent(boolean lightMode) {
            this.lightMode = lightMode;
        }

        public boolean isLightMode() {
            return lightMode;
        }
    }
}
