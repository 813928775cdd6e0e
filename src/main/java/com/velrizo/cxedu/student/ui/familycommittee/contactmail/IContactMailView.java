/*
 * Callbacks the contact list presenter uses to hand results to the screen, on top of the base view
 * and loading contracts.
 */
package com.velrizo.cxedu.student.ui.familycommittee.contactmail;

import com.velrizo.cxedu.student.base.baseinterface.IBaseView;
import com.velrizo.cxedu.student.base.baseinterface.ILoadView;
import com.velrizo.cxedu.student.enity.familycommittee.FamilyCommitteeContactMail;

import java.util.List;

public interface IContactMailView extends IBaseView, ILoadView {

    void getFamilyCommitteeContactMailListSuccess(List<FamilyCommitteeContactMail> list);

    void getFamilyCommitteeContactMailListFailed();

}
