/*
 * View contract for the activity chooser, combining the paged-list and loading view contracts and
 * adding nothing.
 */
package com.velrizo.cxedu.student.ui.familycommittee.chooseactivities;

import com.velrizo.cxedu.student.base.baseinterface.IBasePageView;
import com.velrizo.cxedu.student.base.baseinterface.ILoadView;

public interface IChooseActivitiesView extends IBasePageView, ILoadView {
}
