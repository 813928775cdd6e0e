/*
 * Loads the chat conversations for the screen and, after each successful load, fetches the user's
 * joined groups from the server. Both steps stop early when IMManager reports no earlier IM login,
 * and in that case the conversation load reports a failure instead. Work runs on an io thread and
 * results return on the main thread. isAttached is checked before each view callback, so a
 * detached view is never called.
 */
package com.velrizo.cxedu.student.ui.homeschoollink;

import android.annotation.SuppressLint;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMGroup;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.velrizo.cxedu.student.base.BasePresenter;
import com.velrizo.cxedu.student.manager.IMManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class HomeSchoolLinkPresenter extends BasePresenter<IHomeSchoolLinkView> {

    public HomeSchoolLinkPresenter(LifecycleTransformer lifecycle) {
    }

    @SuppressLint("CheckResult")
    public void getConversations() {
        // Without an earlier IM login no conversation is read; the view, if attached, gets
        // getConversationsFailed on the calling thread.
        if (!IMManager.getInstance().isImLoginBefore()) {
            if (!isAttached()) {
                return;
            }
            getView().getConversationsFailed();
            return;
        }
        // subscribeOn runs this emitter on an io thread, and observeOn hands the list to the
        // subscriber on the main thread.
        Observable.create(emitter -> {
            Map<String, EMConversation> conversations = EMClient.getInstance().chatManager()
                    .getAllConversations();

            List<EMConversation> list = new ArrayList<>();
            if (conversations != null) {
                for (Map.Entry<String, EMConversation> entry : conversations.entrySet()) {
                    // Conversations with no last message are dropped, which also keeps the
                    // comparator below from reading a null message.
                    if (entry.getValue().getLastMessage() != null) {
                        list.add(entry.getValue());
                    }
                }
            }

            if (list.size() > 1) {
                /*sort by last message time, newest first*/
                Collections.sort(list, (o1, o2) -> {
                    // Example: times 100 and 200 compare as 1, so the conversation at 200 comes
                    // first; equal times return 0 and keep their relative order.
                    if (o1.getLastMessage().getMsgTime() == o2.getLastMessage().getMsgTime()) {
                        return 0;
                    } else if (o2.getLastMessage().getMsgTime() > o1.getLastMessage().getMsgTime()) {
                        return 1;
                    } else {
                        return -1;
                    }
                });
            }
            emitter.onNext(list);
        }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(o -> {
                    if (!isAttached()) {
                        return;
                    }
                    getView().getConversationsSuccess((List<EMConversation>) o);
                    // Each successful load is followed by a group fetch, which redraws the list
                    // again when it finishes.
                    fetchGroupList();
                });
    }

    /**
     * Fetches the joined groups from the server, then refreshes the conversation list.
     */
    @SuppressLint("CheckResult")
    public void fetchGroupList() {
        if (!IMManager.getInstance().isImLoginBefore()) {
            return;
        }
        Observable.create(emitter -> {
            try {
                List<EMGroup> groupList = EMClient.getInstance().groupManager()
                        .getJoinedGroupsFromServer();
                emitter.onNext(groupList);
            } catch (Exception e) {
                e.printStackTrace();
                // Failures from the server call go to onError, and the error consumer below keeps
                // RxJava from passing them to its global error handler.
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(item -> {
                    if (!isAttached()) {
                        return;
                    }
                    // The fetched group list itself is not handed over; the view only redraws its
                    // rows.
                    getView().fetchGroupListSuccess();
                }, error -> {
                    // errors are ignored
                });
    }
}
