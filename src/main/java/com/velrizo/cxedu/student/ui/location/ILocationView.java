/*
 * View contract for the location picker; it adds nothing to the base view.
 */
package com.velrizo.cxedu.student.ui.location;

import com.velrizo.cxedu.student.base.baseinterface.IBaseView;

public interface ILocationView extends IBaseView {
}
