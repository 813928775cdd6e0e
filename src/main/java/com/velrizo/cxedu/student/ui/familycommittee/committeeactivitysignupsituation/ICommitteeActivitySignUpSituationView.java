/*
 * Outcome callbacks for the sign-up list request, on top of the base view and loading methods:
 * failure carries no detail, and success carries the list taken from the result.
 */
package com.velrizo.cxedu.student.ui.familycommittee.committeeactivitysignupsituation;

import com.velrizo.cxedu.student.base.baseinterface.IBaseView;
import com.velrizo.cxedu.student.base.baseinterface.ILoadView;
import com.velrizo.cxedu.student.enity.familycommittee.CommitteeActivitySignUpSituation;

import java.util.List;

public interface ICommitteeActivitySignUpSituationView extends IBaseView, ILoadView {
    void getSignUpSituationListFailed();

    void getSignUpSituationListSuccess(List<CommitteeActivitySignUpSituation> data);
}
