/*
 * Loads the groups the user has joined from the IM server off the main thread and hands the result
 * to the attached IChatGroupView. A login check runs first, and the view's loading dialog brackets
 * the request.
 */
package com.velrizo.cxedu.student.ui.chat.chatgroup;

import android.annotation.SuppressLint;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMGroup;
import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.base.BasePresenter;
import com.velrizo.cxedu.student.manager.IMManager;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class ChatGroupPresenter extends BasePresenter<IChatGroupView> {

    @SuppressLint("CheckResult")
    public void getGroupList() {
        // Without an earlier IM login no request is made, and the view only gets a toast if it is
        // attached.
        if (!IMManager.getInstance().isImLoginBefore()) {
            if (isAttached()) {
                getView().showToast(R.string.notice_user_not_login_account);
            }

            return;
        }

        getView().startDialogLoading();
        // The blocking server call runs on the io scheduler, and both callbacks run on the main
        // thread, where views may be touched.
        Observable.create(
                (ObservableOnSubscribe<List<EMGroup>>)
                        emitter -> {
                            // Any exception from the server call reaches onError, so the view gets
                            // getChatGroupFailed instead of a crash.
                            try {
                                List<EMGroup> groupList =
                                        EMClient.getInstance().groupManager().getJoinedGroupsFromServer();
                                emitter.onNext(groupList);
                            } catch (Exception e) {
                                e.printStackTrace();
                                emitter.onError(e);
                            }
                        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        emGroupList -> {
                            // A result that arrives after the view has detached is dropped.
                            if (!isAttached()) {
                                return;
                            }

                            getView().stopDialogLoading();
                            getView().getChatGroupSuccess(emGroupList);
                        },
                        throwable -> {
                            getView().stopDialogLoading();
                            getView().getChatGroupFailed();
                        });
    }
}
