/*
 * Marker view contract for the class dynamic list, adding nothing to IBasePageView.
 */
package com.velrizo.cxedu.student.ui.classdynamic;

import com.velrizo.cxedu.student.base.baseinterface.IBasePageView;

public interface IClassDynamicView extends IBasePageView {

}
