/*
 * Adds nothing to IBasePageView; it names the view type ClassMailPresenter drives.
 */
package com.velrizo.cxedu.student.ui.classmail;

import com.velrizo.cxedu.student.base.baseinterface.IBasePageView;

public interface IClassMailView extends IBasePageView {

}
