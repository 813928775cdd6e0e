/*
 * Callbacks through which a presenter hands a committee activity's detail, a page of its records,
 * an empty record list, a failed load, a deleted record's position and a sign-up result back to
 * the screen, on top of the two base view interfaces it extends.
 */
package com.velrizo.cxedu.student.ui.familycommittee.committeeactivitydetail;

import com.velrizo.cxedu.student.base.baseinterface.IBasePageView;
import com.velrizo.cxedu.student.base.baseinterface.ILoadView;
import com.velrizo.cxedu.student.enity.familycommittee.CommitteeActivityDetail;
import com.velrizo.cxedu.student.enity.familycommittee.CommitteeActivityRecord;
import com.velrizo.cxedu.student.http.model.PageModel;

/**
 * Describe:家委会活动详情视图层
 */
public interface ICommitteeActivityDetailView extends IBasePageView, ILoadView {

    void getCommitteeDetailSuccess(CommitteeActivityDetail activityDetail);

    void getCommitteeDetailFailed();

    void getCommitteeDetailRecordListNoData();

    void getCommitteeDetailRecordListSuccess(PageModel<CommitteeActivityRecord> pageModel, boolean isRefresh);

    void deleteCommitteeRecordSuccess(int position);

    void signUpCommitteeActivitySuccess();

}
