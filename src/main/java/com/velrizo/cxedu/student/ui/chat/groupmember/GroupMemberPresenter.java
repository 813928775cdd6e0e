/*
 * Carries out the group member screen's server work and reports the results to IGroupMemberView.
 * Mute, unmute and removal go through HomeSchoolLinkRepository callbacks bound to the lifecycle
 * transformer. On success each one calls getGroupData, which reloads the group and its mute list
 * through the Hyphenate SDK on an IO thread and delivers them on the main thread. Dialog loading
 * started by unmute or removal is stopped by the group reload or by the failure callback, and
 * every success path checks isAttached before touching the view.
 */
package com.velrizo.cxedu.student.ui.chat.groupmember;

import android.annotation.SuppressLint;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMGroup;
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

public class GroupMemberPresenter extends BasePresenter<IGroupMemberView> {

  private HomeSchoolLinkRepository mHomeSchoolLinkRepository;
  /**
   * Lifecycle transformer passed along with every repository call.
   */
  private LifecycleTransformer mLt;

  public GroupMemberPresenter(LifecycleTransformer lt,
                              HomeSchoolLinkRepository homeSchoolLinkRepository) {
    mLt = lt;
    mHomeSchoolLinkRepository = homeSchoolLinkRepository;
  }

  @SuppressLint("CheckResult")
  public void getGroupFromServer(final String groupId) {
    // The blocking SDK fetch runs inside the emitter; subscribeOn places it on the IO scheduler
    // and observeOn returns results to the main thread, whatever order the two operators are
    // written in.
    Observable.create((ObservableOnSubscribe<EMGroup>) emitter -> {
      try {
        emitter.onNext(EMClient.getInstance().groupManager().getGroupFromServer(groupId, true));
      } catch (Exception e) {
        emitter.onError(e);
      }
    }).observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(group -> {
              if (!isAttached()) {
                return;
              }
              // Ends the dialog loading that relieveForbiddenMember or removeMember started.
              getView().stopDialogLoading();
              getView().getGroupFromServerSuccess(group);
            }, throwable -> {
              getView().stopDialogLoading();
              getView().showToast(throwable.getMessage());
            });
  }

  public void forbiddenMember(final String groupId, final String username, final int duration) {
    mHomeSchoolLinkRepository
            .forbiddenWordsGroupMember(mLt, groupId, username, duration, new RetrofitCallback() {
              @Override
              public void onSuccess(ResultModel resultModel) {
                if (!isAttached()) {
                  return;
                }
                // Tells screens that listen for UpdateMuteListEvent that mutes have changed, then
                // reloads this screen's group and mute list.
                EventBus.getDefault().post(new GroupDetailActivity.UpdateMuteListEvent());
                getView().showToast(R.string.notice_forbidden_success);
                getGroupData(groupId);
              }

              @Override
              public void onFailed(ErrorModel errorModel) {
                if (!isAttached()) {
                  return;
                }
                getView().stopDialogLoading();
                getView().showToast(errorModel.toString());
              }
            });
  }

  public void relieveForbiddenMember(final String groupId, final String username) {
    getView().startDialogLoading();
    mHomeSchoolLinkRepository.relieveForbiddenWords(mLt, groupId, username, new RetrofitCallback() {
      @Override
      public void onSuccess(ResultModel resultModel) {
        if (!isAttached()) {
          return;
        }
        // The group reload stops the loading started above once it succeeds.
        getGroupData(groupId);
        EventBus.getDefault().post(new GroupDetailActivity.UpdateMuteListEvent());
        getView().showToast(R.string.notice_forbidden_relieve_success);
      }

      @Override
      public void onFailed(ErrorModel errorModel) {
        if (!isAttached()) {
          return;
        }
        getView().stopDialogLoading();
        getView().showToast(errorModel.toString());
      }
    });
  }

  public void removeMember(final String groupId, final String username) {
    getView().startDialogLoading();
    mHomeSchoolLinkRepository
            .deleteGroupMember(mLt, groupId, username, new RetrofitCallback() {
              @Override
              public void onSuccess(ResultModel resultModel) {
                if (!isAttached()) {
                  return;
                }
                // Only a reload follows a removal; the rebuilt rows come back through
                // getGroupFromServerSuccess.
                getGroupData(groupId);
              }

              @Override
              public void onFailed(ErrorModel errorModel) {
                if (!isAttached()) {
                  return;
                }
                getView().stopDialogLoading();
                getView().showToast(errorModel.toString());
              }
            });
  }

  @SuppressLint("CheckResult")
  public void getForbiddenListFromServer(final String groupId) {
    Observable.create((ObservableOnSubscribe<List<String>>) observableEmitter -> {
      try {
        List<String> members = new ArrayList<>();
        int cursor = 0;
        //需要发起网络请求
        int size = EMClient.getInstance().groupManager().getGroup(groupId).getMemberCount();
        Map<String, Long> muteList = EMClient.getInstance().groupManager().fetchGroupMuteList(groupId, cursor, size);
        if (muteList != null) {
          members.addAll(muteList.keySet());
        }
        observableEmitter.onNext(members);
      } catch (Exception e) {
        observableEmitter.onError(e);
      }
    }).observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(data -> {
              if (!isAttached()) {
                return;
              }
              getView().getForbiddenListFromServerSuccess(data);
            }, throwable -> {
              // Failures reach the view through this callback only, with no toast.
              getView().getForbiddenListFromServerFailed();
            });
  }

  //同时获取群数据和禁言列表
  public void getGroupData(String groupId) {
    // The two requests run independently, so either result may reach the view first.
    getGroupFromServer(groupId);
    getForbiddenListFromServer(groupId);
  }
}
