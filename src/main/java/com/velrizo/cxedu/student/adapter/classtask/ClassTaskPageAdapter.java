/*
 * Forwards the fragment manager and ClassTaskFragment list to the base page adapter without
 * changes; page content and count come entirely from the list the caller supplies.
 */
package com.velrizo.cxedu.student.adapter.classtask;

import androidx.fragment.app.FragmentManager;

import com.velrizo.cxedu.student.base.BaseFragmentPageAdapter;
import com.velrizo.cxedu.student.ui.classtask.ClassTaskFragment;

import java.util.List;

/**
 * ClassTaskActivity 的页面适配器：按传入顺序一页一个 ClassTaskFragment。
 */
public class ClassTaskPageAdapter extends BaseFragmentPageAdapter<ClassTaskFragment> {

    public ClassTaskPageAdapter(FragmentManager fm, List<ClassTaskFragment> fragments) {
        super(fm, fragments);
    }
}
