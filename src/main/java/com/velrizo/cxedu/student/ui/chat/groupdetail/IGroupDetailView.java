/*
 * Callbacks that GroupDetailPresenter uses to hand the screen its group, mute list, rename,
 * history-clear and push-setting results, along with the loading and toast calls from the base
 * interfaces.
 */
package com.velrizo.cxedu.student.ui.chat.groupdetail;

import com.hyphenate.chat.EMGroup;
import com.velrizo.cxedu.student.base.baseinterface.IBaseView;
import com.velrizo.cxedu.student.base.baseinterface.ILoadView;

import java.util.List;

public interface IGroupDetailView extends IBaseView, ILoadView {

  void getGroupSuccess(EMGroup group);

  /**
   * forbiddenList holds the member ids taken from the keys of the group's mute list.
   */
  void getForbiddenListFromServerSuccess(List<String> forbiddenList);

  void getForbiddenListFromServerFailed();

  void getGroupDataFailed();

  void changeGroupNameSuccess(String groupNameChanged);

  void deleteSpecialHistorySuccess();

  /**
   * Holds the ids of groups with push turned off; the presenter never passes null here.
   */
  void getMessageNoPush(List<String> messageNoPush);

  void getMessageNoPushFailed();

  void setMessageNoPushSuccess();

  void setMessageNoPushFailed();

}
