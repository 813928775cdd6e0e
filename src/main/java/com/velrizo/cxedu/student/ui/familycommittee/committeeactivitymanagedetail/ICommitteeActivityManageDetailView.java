/*
 * Callbacks a presenter uses to deliver a manager's view of a committee activity: its detail, a
 * page of records or an empty-list signal, a failed load and a deleted record's position, on top
 * of the two base view interfaces it extends.
 */
package com.velrizo.cxedu.student.ui.familycommittee.committeeactivitymanagedetail;

import com.velrizo.cxedu.student.base.baseinterface.IBasePageView;
import com.velrizo.cxedu.student.base.baseinterface.ILoadView;
import com.velrizo.cxedu.student.enity.familycommittee.CommitteeActivityManageDetail;
import com.velrizo.cxedu.student.enity.familycommittee.CommitteeActivityRecord;
import com.velrizo.cxedu.student.http.model.PageModel;

/**
 * Describe:家委会活动详情视图层
 */
public interface ICommitteeActivityManageDetailView extends IBasePageView, ILoadView {

    void getCommitteeManageDetailSuccess(CommitteeActivityManageDetail activityDetail);

    void getCommitteeDetailFailed();

    void getCommitteeDetailRecordListNoData();

    void getCommitteeDetailRecordListSuccess(PageModel<CommitteeActivityRecord> pageModel, boolean isRefresh);

    void deleteCommitteeRecordSuccess(int position);

}
