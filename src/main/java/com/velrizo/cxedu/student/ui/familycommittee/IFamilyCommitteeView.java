/*
 * View callbacks for loading the family committee menu; after stopping its dialog loader, the
 * presenter calls one of these for each response that arrives while the view is attached.
 */
package com.velrizo.cxedu.student.ui.familycommittee;

import com.velrizo.cxedu.student.base.baseinterface.IBaseView;
import com.velrizo.cxedu.student.base.baseinterface.ILoadView;
import com.velrizo.cxedu.student.enity.familycommittee.FamilyCommitteeFunction;

import java.util.List;

public interface IFamilyCommitteeView extends IBaseView, ILoadView {
    void getFamilyCommitteeFunctionListFailed();

    void getFamilyCommitteeFunctionListSuccess(List<FamilyCommitteeFunction> familyCommitteeFunctions);
}
