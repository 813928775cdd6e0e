/*
 * Switches one container between fragments by hiding the current fragment and showing or adding
 * the target in a single transaction. It remembers only the last fragment it switched to, so it
 * never hides fragments it did not handle.
 */
package com.velrizo.cxedu.student.manager;

import androidx.annotation.IdRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * 在同一容器中切换 Fragment：显示目标，隐藏当前
 */
public class FragmentHelper {

    private final FragmentManager mFragmentManager;
    private final int mContainerId;
    private Fragment mCurrentFragment;

    private FragmentHelper(FragmentManager fragmentManager, int containerId) {
        mFragmentManager = fragmentManager;
        mContainerId = containerId;
    }

    public static FragmentHelper create(FragmentManager fragmentManager, @IdRes int containerId) {
        return new FragmentHelper(fragmentManager, containerId);
    }

    public void switchFragment(Fragment fragment) {
        // Selecting the fragment already shown does nothing, which avoids an empty transaction.
        if (fragment == mCurrentFragment) {
            return;
        }
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        if (mCurrentFragment != null) {
            transaction.hide(mCurrentFragment);
        }
        // A fragment is added to the container only the first time; later switches just show it,
        // so its view and state are kept.
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(mContainerId, fragment);
        }
        // commitAllowingStateLoss lets a switch happen after the host has saved its state, at the
        // cost that the change may be lost on restore; mCurrentFragment is updated either way.
        transaction.commitAllowingStateLoss();
        mCurrentFragment = fragment;
    }
}
