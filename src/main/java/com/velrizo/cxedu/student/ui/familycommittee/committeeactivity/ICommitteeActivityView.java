/*
 * View contract for the committee activity lists: page and loading support, plus a callback when a
 * read succeeds.
 */
package com.velrizo.cxedu.student.ui.familycommittee.committeeactivity;

import com.velrizo.cxedu.student.base.baseinterface.IBasePageView;
import com.velrizo.cxedu.student.base.baseinterface.ILoadView;

public interface ICommitteeActivityView extends IBasePageView, ILoadView {

    void readSuccess(int position);
}
