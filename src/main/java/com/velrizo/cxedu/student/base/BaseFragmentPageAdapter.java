/*
 * Pager adapter backed by a list of fragments supplied by the caller: page n shows the nth
 * fragment and the page count is the list size. destroyItem is overridden to do nothing, so pages
 * that scroll off screen keep their fragments instead of having them detached.
 */
package com.velrizo.cxedu.student.base;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import com.trello.rxlifecycle3.components.support.RxFragment;

import java.util.List;

public class BaseFragmentPageAdapter<F extends RxFragment> extends FragmentPagerAdapter {
    protected FragmentTransaction mFragmentTransaction;
    protected FragmentManager mFragmentManager;
    protected List<F> mFragments;

    public BaseFragmentPageAdapter(FragmentManager fm, List<F> fragments) {
        super(fm);

        mFragmentManager = fm;
        // A transaction is begun once at construction and kept in a protected field for
        // subclasses.
        mFragmentTransaction = mFragmentManager.beginTransaction();
        mFragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    // 不销毁页面，保留已创建的Fragment
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
    }

}
