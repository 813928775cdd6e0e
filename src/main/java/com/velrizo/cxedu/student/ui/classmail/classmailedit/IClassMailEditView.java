/*
 * Callbacks that ClassMailEditPresenter invokes on the edit screen after sending a letter or
 * loading a thread, added to the base view and loading contracts.
 */
package com.velrizo.cxedu.student.ui.classmail.classmailedit;

import com.velrizo.cxedu.student.base.baseinterface.IBaseView;
import com.velrizo.cxedu.student.base.baseinterface.ILoadView;
import com.velrizo.cxedu.student.enity.classmail.ClassMailMessage;

import java.util.List;

public interface IClassMailEditView extends IBaseView, ILoadView {

  void sendClassMailMessageSuccess();

  void getClassMailMessageListSuccess(List<ClassMailMessage> messages);

  void getClassMailMessageListFailed();
}
