/*
 * Passes the fragment manager and the cost fragments unchanged to the base page adapter; the set
 * of status pages is whatever list the caller supplies.
 */
package com.velrizo.cxedu.student.adapter.familycommittee;

import androidx.fragment.app.FragmentManager;

import com.velrizo.cxedu.student.base.BaseFragmentPageAdapter;
import com.velrizo.cxedu.student.ui.familycommittee.cost.CostFragment;

import java.util.List;

/**
 * 费用审批 / 报销的各状态列表
 */
public class CostApprovalPageAdapter extends BaseFragmentPageAdapter<CostFragment> {

    public CostApprovalPageAdapter(FragmentManager fm, List<CostFragment> fragments) {
        super(fm, fragments);
    }
}
