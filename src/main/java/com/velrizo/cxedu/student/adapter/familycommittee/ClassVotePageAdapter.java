/*
 * Forwards the fragment manager and the vote-list fragments unchanged to the base page adapter;
 * how many lists appear depends on the list the caller passes.
 */
package com.velrizo.cxedu.student.adapter.familycommittee;

import androidx.fragment.app.FragmentManager;

import com.velrizo.cxedu.student.base.BaseFragmentPageAdapter;
import com.velrizo.cxedu.student.ui.familycommittee.classvote.ClassVoteFragment;

import java.util.List;

/**
 * 班级投票的两个列表
 */
public class ClassVotePageAdapter extends BaseFragmentPageAdapter<ClassVoteFragment> {

    public ClassVotePageAdapter(FragmentManager fm, List<ClassVoteFragment> fragments) {
        super(fm, fragments);
    }
}
