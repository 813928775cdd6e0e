/*
 * Results the presenter hands to the edit screen, namely fetched function info and a successful
 * save, on top of the base view and loading calls.
 */
package com.velrizo.cxedu.student.ui.function;

import com.velrizo.cxedu.student.base.baseinterface.IBaseView;
import com.velrizo.cxedu.student.base.baseinterface.ILoadView;
import com.velrizo.cxedu.student.enity.FunctionAllInfo;

public interface IFunctionEditView extends IBaseView, ILoadView {
  void getFunctionGroupSuccess(FunctionAllInfo functionAllInfo);
  void saveFunctionEditSuccess();
}
