/*
 * Contract the list presenter calls back into: the fetched list, plus the loading and toast calls
 * inherited from IBaseView and ILoadView.
 */
package com.velrizo.cxedu.student.ui.family.familynumber;

import com.velrizo.cxedu.student.base.baseinterface.IBaseView;
import com.velrizo.cxedu.student.base.baseinterface.ILoadView;
import com.velrizo.cxedu.student.enity.FamilyNumber;

import java.util.List;

public interface IFamilyNumberView extends IBaseView, ILoadView {

    void getFamilyNumberSuccess(List<FamilyNumber> familyNumberList);
}
