/*
 * Passes its fragment manager and ClassMailFragment list straight to the base page adapter; all
 * paging logic lives there, so changing the pages means changing the caller's list.
 */
package com.velrizo.cxedu.student.adapter.classmail;

import androidx.fragment.app.FragmentManager;

import com.velrizo.cxedu.student.base.BaseFragmentPageAdapter;
import com.velrizo.cxedu.student.ui.classmail.ClassMailFragment;

import java.util.List;

/**
 * ClassMailActivity 的页面适配器：按传入顺序一页一个 ClassMailFragment。
 */
public class ClassMailPageAdapter extends BaseFragmentPageAdapter<ClassMailFragment> {

    public ClassMailPageAdapter(FragmentManager fm, List<ClassMailFragment> fragments) {
        super(fm, fragments);
    }
}
