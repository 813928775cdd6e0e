/*
 * View type for the ranking screen; it adds nothing to IBasePageView.
 */
package com.velrizo.cxedu.student.ui.conductrank;

import com.velrizo.cxedu.student.base.baseinterface.IBasePageView;

public interface IConductRankView extends IBasePageView {
}
