/*
 * Callbacks through which the presenter hands over a loaded class task detail or reports that
 * loading it failed.
 */
package com.velrizo.cxedu.student.ui.classtaskdetail;

import com.velrizo.cxedu.student.base.baseinterface.IBaseView;
import com.velrizo.cxedu.student.base.baseinterface.ILoadView;
import com.velrizo.cxedu.student.enity.classtask.ClassTaskDetail;

public interface IClassTaskDetailView extends IBaseView, ILoadView {

    void getClassDetailSuccess(ClassTaskDetail detail);

    void getClassDetailFailed();
}
