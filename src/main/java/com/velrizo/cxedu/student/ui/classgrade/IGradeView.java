/*
 * View contract for the grade screen, adding no methods to IBaseView.
 */
package com.velrizo.cxedu.student.ui.classgrade;

import com.velrizo.cxedu.student.base.baseinterface.IBaseView;

public interface IGradeView extends IBaseView {
}
