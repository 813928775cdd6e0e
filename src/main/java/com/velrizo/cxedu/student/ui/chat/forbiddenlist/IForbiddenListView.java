/*
 * Callbacks through which the presenter hands the forbidden list screen its result: on success,
 * the muted user ids, possibly an empty list; on failure, a signal that carries no details.
 */
package com.velrizo.cxedu.student.ui.chat.forbiddenlist;

import com.velrizo.cxedu.student.base.baseinterface.IBaseView;
import com.velrizo.cxedu.student.base.baseinterface.ILoadView;

import java.util.List;

/**
 * <pre>
 * @desc 禁言列表View
 * </pre>
 */
public interface IForbiddenListView extends IBaseView, ILoadView {
  void getForbiddenListFromServerSuccess(List<String> list);

  void getForbiddenListFromServerFailed();
}
