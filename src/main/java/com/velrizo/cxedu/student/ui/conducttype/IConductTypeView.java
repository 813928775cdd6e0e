/*
 * Callbacks the conduct type presenter uses to deliver the loaded type list or a failure, added to
 * the base and loading view contracts.
 */
package com.velrizo.cxedu.student.ui.conducttype;

import com.velrizo.cxedu.student.base.baseinterface.IBaseView;
import com.velrizo.cxedu.student.base.baseinterface.ILoadView;
import com.velrizo.cxedu.student.enity.conduct.ConductType;

import java.util.List;

/**
 * 品德考评类型列表View
 */
public interface IConductTypeView extends IBaseView, ILoadView {
    void getConductTypeSuccess(List<ConductType> typeList);
    void getConductTypeFailed();
}
