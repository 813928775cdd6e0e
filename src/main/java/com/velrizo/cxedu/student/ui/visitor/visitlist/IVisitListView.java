/*
 * View callbacks implemented by both visit list fragments, adding a per-row read-confirmation
 * result.
 */
package com.velrizo.cxedu.student.ui.visitor.visitlist;

import com.velrizo.cxedu.student.base.baseinterface.IBasePageView;
import com.velrizo.cxedu.student.base.baseinterface.ILoadView;

public interface IVisitListView extends IBasePageView, ILoadView {
    void visitConfirmReadSuccess(int position);
}
