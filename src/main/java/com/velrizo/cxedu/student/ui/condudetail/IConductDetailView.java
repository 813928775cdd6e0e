/*
 * Result callbacks for the conduct detail request, added to the base and loading view contracts
 * that the detail activity implements.
 */
package com.velrizo.cxedu.student.ui.condudetail;

import com.velrizo.cxedu.student.base.baseinterface.IBaseView;
import com.velrizo.cxedu.student.base.baseinterface.ILoadView;
import com.velrizo.cxedu.student.enity.conduct.ConductDetail;

/**
 * 品德详情
 */
public interface IConductDetailView extends IBaseView, ILoadView {
    void getConductDetailSuccess(ConductDetail conductDetail);
    void getConductDetailFailed();
}
