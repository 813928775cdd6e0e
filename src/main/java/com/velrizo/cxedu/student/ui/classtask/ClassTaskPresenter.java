/*
 * Fetches one page of class tasks for a class and a student by status, using the repository and
 * lifecycle transformer it was built with.
 */
package com.velrizo.cxedu.student.ui.classtask;

import android.content.Context;

import com.trello.rxlifecycle3.LifecycleTransformer;
import com.velrizo.cxedu.student.base.BaseRefreshLoadPresenter;
import com.velrizo.cxedu.student.http.repository.OAManageRepository;

public class ClassTaskPresenter extends BaseRefreshLoadPresenter<IClassTaskView> {

  private LifecycleTransformer mLt;
  private Context mContext;
  private OAManageRepository mOAManageRepository;

  public ClassTaskPresenter(Context context, LifecycleTransformer lt, OAManageRepository oaManageRepository) {
    mContext = context;
    mLt = lt;
    mOAManageRepository = oaManageRepository;
  }

  public void getClassTask(String gradeId, String studentId, int classTaskStatus, int page, boolean isRefresh) {
    // The repository call is tied to mLt, the lifecycle transformer the fragment supplied.
    mOAManageRepository.getClassTaskByStatus(mLt, gradeId, studentId, classTaskStatus, page, generateCallback(isRefresh));
  }
}
