/*
 * View contract for visit creation: base and loading calls plus one success callback.
 */
package com.velrizo.cxedu.student.ui.visitor.visitcreate;

import com.velrizo.cxedu.student.base.baseinterface.IBaseView;
import com.velrizo.cxedu.student.base.baseinterface.ILoadView;

public interface IVisitCreateView extends IBaseView, ILoadView
{
    /**
     * 创建访客申请成功
     */
    void visitCreateSuccess();
}
