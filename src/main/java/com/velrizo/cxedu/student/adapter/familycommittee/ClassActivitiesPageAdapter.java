/*
 * Gives the base page adapter the fragment manager and one ClassActivitiesFragment per status; the
 * adapter adds no logic, so the number and order of pages depend only on the caller's list.
 */
package com.velrizo.cxedu.student.adapter.familycommittee;

import androidx.fragment.app.FragmentManager;

import com.velrizo.cxedu.student.base.BaseFragmentPageAdapter;
import com.velrizo.cxedu.student.ui.familycommittee.classactivity.ClassActivitiesFragment;

import java.util.List;

/**
 * 班级活动的各状态列表
 */
public class ClassActivitiesPageAdapter extends BaseFragmentPageAdapter<ClassActivitiesFragment> {

    public ClassActivitiesPageAdapter(FragmentManager fm, List<ClassActivitiesFragment> fragments) {
        super(fm, fragments);
    }
}
