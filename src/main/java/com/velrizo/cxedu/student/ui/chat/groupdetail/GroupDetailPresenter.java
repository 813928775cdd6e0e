/*
 * Runs the group detail screen's work for a chat group and reports each result to
 * IGroupDetailView. Blocking Hyphenate EMClient calls run on the io scheduler, and their results
 * are handled on the main thread. Rename, clear history, mute, unmute and remove go through
 * HomeSchoolLinkRepository, with mLt passed to each request. Successful mute, unmute and remove
 * then call getGroupData, and a successful rename calls fetchGroupInfo, so other screens see the
 * change through EventBus events. Most callbacks return early once the view is detached.
 */
package com.velrizo.cxedu.student.ui.chat.groupdetail;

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
import com.velrizo.cxedu.student.manager.event.GroupNameChangeEvent;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

public class GroupDetailPresenter extends BasePresenter<IGroupDetailView> {

  private HomeSchoolLinkRepository mHomeSchoolLinkRepository;
  /**
   * Handed to every repository request so the request is tied to a lifecycle.
   */
  private LifecycleTransformer mLt;

  public GroupDetailPresenter(LifecycleTransformer lt, HomeSchoolLinkRepository
      homeSchoolLinkRepository) {
    mLt = lt;
    mHomeSchoolLinkRepository = homeSchoolLinkRepository;
  }

  @SuppressLint("CheckResult")
  public void updateGroup(String groupId) {
    // The loading dialog shown here is closed by whichever subscriber callback runs.
    getView().startDialogLoading();
    Observable.create((ObservableOnSubscribe<EMGroup>) e -> {
      try {
        // A blocking network call, which is why the subscribeOn(Schedulers.io()) below is needed.
        EMGroup group = EMClient.getInstance().groupManager().getGroupFromServer(groupId, true);
        e.onNext(group);
      } catch (Exception exception) {
        e.onError(exception);
      }
    })
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(th -> {
          if (!isAttached()) {
            return;
          }
          getView().stopDialogLoading();
          getView().getGroupSuccess(th);
        }, e -> {
          getView().stopDialogLoading();
          // Shows the exception's own message text as the toast.
          getView().showToast(e.getMessage());
        });
  }

  public void changeGroupName(String groupId, String groupName) {
    getView().startDialogLoading();
    mHomeSchoolLinkRepository.changeGroupName(mLt, groupId, groupName, new RetrofitCallback() {
      @Override
      public void onSuccess(ResultModel resultModel) {
        if (!isAttached()) {
          return;
        }
        // The view is told the new name from the groupName argument, not from the group that
        // fetchGroupInfo loads, and this happens before that fetch completes.
        getView().showToast(R.string.notice_change_success);
        getView().stopDialogLoading();
        fetchGroupInfo(groupId);
        getView().changeGroupNameSuccess(groupName);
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
  public void fetchGroupInfo(String groupId) {
    // Starts no loading dialog, and the fetched group itself is not used. The fetch only serves to
    // post GroupNameChangeEvent once the server call succeeds, and a failure leads to no view call
    // at all.
    Observable.create((ObservableOnSubscribe<EMGroup>) e -> {
      try {
        EMGroup group = EMClient.getInstance().groupManager().getGroupFromServer(groupId, true);
        e.onNext(group);
      } catch (Exception exception) {
        e.onError(exception);
      }
    })
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(th -> {
          if (!isAttached()) {
            return;
          }
          EventBus.getDefault().post(new GroupNameChangeEvent());
        }, e -> {

        });
  }

  public void deleteSpecialHistory(String groupId, String studentId) {
    getView().startDialogLoading();
    mHomeSchoolLinkRepository.deleteGroupChatRecord(mLt, groupId, studentId, new RetrofitCallback
        () {
      @Override
      public void onSuccess(ResultModel resultModel) {
        if (!isAttached()) {
          return;
        }
        getView().stopDialogLoading();
        getView().deleteSpecialHistorySuccess();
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

  /**
   * 禁言
   */
  public void forbiddenMember(String groupId, String targetId, int duration) {
    // Starts no loading dialog of its own. On success, getGroupData starts one through
    // updateGroup, and updateGroup's callbacks close it. duration is passed to the repository
    // unchanged.
    mHomeSchoolLinkRepository.forbiddenWordsGroupMember(mLt, groupId, targetId, duration, new
        RetrofitCallback() {
          @Override
          public void onSuccess(ResultModel resultModel) {
            if (!isAttached()) {
              return;
            }
            getView().showToast(R.string.notice_forbidden_success);
            // The event is posted before the refresh below, so listeners hear of the mute before
            // this screen's data is reloaded.
            EventBus.getDefault().post(new GroupDetailActivity.UpdateMuteListEvent());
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

  /**
   * 解除禁言
   */
  public void relieveForbiddenMember(String groupId, String targetId) {
    // updateGroup, reached through getGroupData on success, shows the dialog again and closes it
    // when the group loads.
    getView().startDialogLoading();
    mHomeSchoolLinkRepository.relieveForbiddenWords(mLt, groupId, targetId, new RetrofitCallback() {
      @Override
      public void onSuccess(ResultModel resultModel) {
        if (!isAttached()) {
          return;
        }
        getView().showToast(R.string.notice_forbidden_relieve_success);
        EventBus.getDefault().post(new GroupDetailActivity.UpdateMuteListEvent());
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


  public void removeMember(final String groupId, final String targetId) {
    getView().startDialogLoading();
    mHomeSchoolLinkRepository.deleteGroupMember(mLt, groupId, targetId, new RetrofitCallback() {
      @Override
      public void onSuccess(ResultModel resultModel) {
        if (!isAttached()) {
          return;
        }
        // Posts the member-list event rather than the mute-list event, because removal changes
        // membership.
        EventBus.getDefault().post(new GroupDetailActivity.UpdateMemberEvent());
        getView().showToast(R.string.notice_delete_success);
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
  public void getForbiddenListFromServer(String groupId) {
    // Collects the ids of muted members; any exception inside, including a null group from the
    // local cache, reaches the error callback.
    Observable.create((ObservableOnSubscribe<List<String>>) e -> {
      try {
        List<String> forbiddenIds = new ArrayList<>();
        EMGroup mGroup = EMClient.getInstance().groupManager().getGroup(groupId);
        // The member count from the locally cached group sets how many mute entries to request, so
        // a 40-member group asks for up to 40 entries.
        int totalCount = mGroup.getMemberCount();
        Map<String, Long> maps = EMClient.getInstance().groupManager()
            .fetchGroupMuteList(groupId, 0, totalCount);
        if (maps != null) {
          Set<String> data = maps.keySet();
          // Only the map's keys, the member ids, are kept; the Long values are dropped.
          forbiddenIds.addAll(data);
        }
        e.onNext(forbiddenIds);
      } catch (Exception exception) {
        e.onError(exception);
      }
    }).observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.io())
        .subscribe(th -> {
          if (!isAttached()) {
            return;
          }
          getView().getForbiddenListFromServerSuccess(th);
        }, e -> getView().getForbiddenListFromServerFailed());

  }

  /**
   * Starts two independent requests; their results can reach the view in either order.
   */
  public void getGroupData(String groupId) {
    updateGroup(groupId);
    getForbiddenListFromServer(groupId);
  }

  @SuppressLint("CheckResult")
  public void setMessageHasPush(List<String> groupIds, boolean hasBlock) {
    getView().startDialogLoading();
    // hasBlock true turns push off for the listed groups, and false turns it back on. Any
    // exception is emitted as false instead of as an error, so a failure reaches the view through
    // the first subscriber branch.
    Observable.create((ObservableOnSubscribe<Boolean>) e -> {
      try {
        // Account-wide offline push is left on when blocking. The group list below decides which
        // groups the setting covers.
        if (!hasBlock) {
          EMClient.getInstance().pushManager().enableOfflinePush();
        }
        EMClient.getInstance().pushManager().updatePushServiceForGroup(groupIds, hasBlock);
        e.onNext(true);
      } catch (Exception e1) {
        e.onNext(false);
      }
    }).subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe((th) -> {
          if (!isAttached()) {
            return;
          }
          getView().stopDialogLoading();
          if (th) {
            getView().showToast(R.string.notice_set_success);
            getView().setMessageNoPushSuccess();
          } else {
            getView().showToast(R.string.notice_set_failed);
            getView().setMessageNoPushFailed();
          }
        }, e -> {
          if (!isAttached()) {
            return;
          }
          getView().stopDialogLoading();
          getView().showToast(R.string.notice_set_failed);
          getView().setMessageNoPushFailed();
        });
  }

  @SuppressLint("CheckResult")
  public void getMessageHasPush() {
    // Push settings are fetched from the server first, so getNoPushGroups reads current data
    // rather than stale data.
    Observable.create((ObservableOnSubscribe<List<String>>) e -> {
      try {
        EMClient.getInstance().pushManager().getPushConfigsFromServer();
        e.onNext(EMClient.getInstance().pushManager().getNoPushGroups());
      } catch (Exception e1) {
        // RxJava 2 turns a null onNext into an error, so a failed fetch here, or a null list, ends
        // in getMessageNoPushFailed rather than getMessageNoPush(null).
        e.onNext(null);
      }
    })
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(th -> {
          if (!isAttached()) {
            return;
          }
          getView().getMessageNoPush(th);
        }, e -> {
          if (!isAttached()) {
            return;
          }
          getView().getMessageNoPushFailed();
        });
  }

}
