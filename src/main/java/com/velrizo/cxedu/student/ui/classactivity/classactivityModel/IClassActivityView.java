/*
 * Marker view contract for the class activity list, adding nothing to IBasePageView.
 */
package com.velrizo.cxedu.student.ui.classactivity.classactivityModel;

import com.velrizo.cxedu.student.base.baseinterface.IBasePageView;

public interface IClassActivityView extends IBasePageView {
}
