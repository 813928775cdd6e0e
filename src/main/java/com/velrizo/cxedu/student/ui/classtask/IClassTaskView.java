/*
 * View type for the class task list, adding nothing to IBasePageView.
 */
package com.velrizo.cxedu.student.ui.classtask;

import com.velrizo.cxedu.student.base.baseinterface.IBasePageView;

public interface IClassTaskView extends IBasePageView {
}
