/*
 * Declares the callbacks the settings presenter uses to report a logout's success or failure and
 * fetched version information back to the settings screen.
 */
package com.velrizo.cxedu.student.ui.setting;

import com.velrizo.cxedu.student.base.baseinterface.IBaseView;
import com.velrizo.cxedu.student.base.baseinterface.ILoadView;
import com.velrizo.cxedu.student.enity.VersionInfo;

public interface ISettingView extends IBaseView, ILoadView {

  //注销成功
  void logoutSuccess();

  void checkUpdate(VersionInfo versionInfo);

  void logoutFailed();
}
