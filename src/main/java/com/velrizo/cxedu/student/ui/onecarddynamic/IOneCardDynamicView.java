/*
 * Page view contract for the message list screen; adds no methods.
 */
package com.velrizo.cxedu.student.ui.onecarddynamic;

import com.velrizo.cxedu.student.base.baseinterface.IBasePageView;

public interface IOneCardDynamicView extends IBasePageView {

}
