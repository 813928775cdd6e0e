/*
 * Loads a group's mute list and lifts mutes on behalf of IForbiddenListView.
 * getForbiddenListFromServer reads the group's member count, fetches that many mute entries from
 * the IM SDK on an io thread and delivers the muted ids on the main thread. relieveForbidden calls
 * the repository; on success it reloads the list and posts GroupDetailActivity.UpdateMuteListEvent
 * on EventBus. Every callback checks isAttached first, because results may arrive after the view
 * has been detached.
 */
package com.velrizo.cxedu.student.ui.chat.forbiddenlist;

import android.annotation.SuppressLint;

import com.hyphenate.chat.EMClient;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.base.BasePresenter;
import com.velrizo.cxedu.student.http.RetrofitCallback;
import com.velrizo.cxedu.student.http.model.ErrorModel;
import com.velrizo.cxedu.student.http.model.ResultModel;
import com.velrizo.cxedu.student.http.repository.HomeSchoolLinkRepository;
import com.velrizo.cxedu.student.ui.chat.groupdetail.GroupDetailActivity;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ForbiddenListPresenter extends BasePresenter<IForbiddenListView> {
  private LifecycleTransformer mLt;

  private HomeSchoolLinkRepository mHomeSchoolLinkRepository;

  public ForbiddenListPresenter(LifecycleTransformer lifecycleTransformer, HomeSchoolLinkRepository homeSchoolLinkRepository){
    mLt = lifecycleTransformer;
    mHomeSchoolLinkRepository = homeSchoolLinkRepository;
  }

  public void relieveForbidden(String groupId, String userId){
    // On success, this loading is not stopped here. getForbiddenListFromServer starts loading
    // again and stops it when the list arrives.
    getView().startDialogLoading();
    mHomeSchoolLinkRepository.relieveForbiddenWords(mLt, groupId, userId, new RetrofitCallback() {
      @Override
      public void onSuccess(ResultModel resultModel) {
        if(!isAttached()){
          return;
        }

        getView().showToast(R.string.notice_forbidden_relieve_success);
        getForbiddenListFromServer(groupId);
        EventBus.getDefault().post(new GroupDetailActivity.UpdateMuteListEvent());
      }

      @Override
      public void onFailed(ErrorModel errorModel) {
        if(!isAttached()){
          return;
        }
        getView().stopDialogLoading();
        getView().showToast(errorModel.toString());
      }
    });
  }

  @SuppressLint("CheckResult")
  public void getForbiddenListFromServer(String groupId){
    getView().startDialogLoading();
    Observable.create((ObservableOnSubscribe<List<String>>) emitter -> {
      try {
        List<String> members = new ArrayList<>();
        // The member count goes to fetchGroupMuteList together with 0, so one request asks for as
        // many entries as the group has members, for example 40 for a 40-member group.
        int numberOfMembers = EMClient.getInstance().groupManager().getGroup(groupId).getMemberCount();
        Map<String, Long> userList = EMClient.getInstance().groupManager().fetchGroupMuteList(groupId, 0, numberOfMembers );
        if(userList !=null){
          // Only the ids are kept and the map's Long values are dropped. A null map gives an empty
          // list.
          members.addAll(userList.keySet());
        }

        emitter.onNext(members);
      } catch (Exception e) {
        emitter.onError(e);
      }
    })
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.io())
        .subscribe(list -> {
          if (!isAttached()){
            return;
          }

          getView().stopDialogLoading();
          getView().getForbiddenListFromServerSuccess(list);
        }, throwable -> {
          if (!isAttached()){
            return;
          }
          getView().stopDialogLoading();
          // A failure shows the throwable's message as a toast and then triggers the view's
          // failure callback.
          getView().showToast(throwable.getMessage());
          getView().getForbiddenListFromServerFailed();
        });
  }
}
