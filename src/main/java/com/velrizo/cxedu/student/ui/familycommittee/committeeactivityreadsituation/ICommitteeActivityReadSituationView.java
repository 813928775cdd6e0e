/*
 * On top of IBaseView and ILoadView, declares the two callbacks that the read-situation presenter
 * uses to report how loading the list ended.
 */
package com.velrizo.cxedu.student.ui.familycommittee.committeeactivityreadsituation;

import com.velrizo.cxedu.student.base.baseinterface.IBaseView;
import com.velrizo.cxedu.student.base.baseinterface.ILoadView;
import com.velrizo.cxedu.student.enity.familycommittee.CommitteeActivityReadSituation;

import java.util.List;

public interface ICommitteeActivityReadSituationView extends IBaseView, ILoadView {
    /**
     * 获取阅读状况列表成功
     * @param list 阅读状况列表
     */
    void getReadSituationListSuccess(List<CommitteeActivityReadSituation> list);

    /**
     * 获取阅读状况列表失败
     */
    void getReadSituationListFailed();
}
