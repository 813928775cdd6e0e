/*
 * Paged-list view contract for the attendance list, adding nothing to the base.
 */
package com.velrizo.cxedu.student.ui.attendancedynamic;

import com.velrizo.cxedu.student.base.baseinterface.IBasePageView;

public interface IAttendanceDynamicView extends IBasePageView {
}
