/*
 * Runs a keyword search over one conversation's stored messages on a background thread and returns
 * the matches to the attached IChatHistoryView. Success delivers a list, possibly empty, and
 * failure delivers null; both go through getHistorySuccess.
 */
package com.velrizo.cxedu.student.ui.chat.chathistory;

import android.annotation.SuppressLint;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.velrizo.cxedu.student.base.BasePresenter;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ChatHistoryPresenter extends BasePresenter<IChatHistoryView> {
    @SuppressLint("CheckResult")
    public void searchMessage(String keyword, String conversationId) {
        // The query runs on the io scheduler whatever the position of subscribeOn in the chain,
        // and both callbacks run on the main thread.
        Observable.create(
                (ObservableOnSubscribe<List<EMMessage>>)
                emitter -> {
                   // Searches the local database from the current time toward older messages and
                   // returns at most MAX_MESSAGE_SIZE matches.
                   // A conversation that does not exist on this device has no history.
                   EMConversation conversation = EMClient.getInstance().chatManager().getConversation(conversationId);
                   // The null argument is the sender filter, so matches from any sender are
                   // returned.
                   List<EMMessage> searchList = conversation == null ? new ArrayList<>()
                           : conversation.searchMsgFromDB(
                                    keyword, System.currentTimeMillis(), ChatHistoryActivity.MAX_MESSAGE_SIZE, null,
                                    EMConversation.EMSearchDirection.UP);

                   emitter.onNext(searchList);
                   // onComplete follows the single onNext, since each search emits exactly one
                   // list.
                   emitter.onComplete();
                }
        ).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                        emMessages -> {
                            // Results that arrive after the view has detached are discarded.
                            if (!isAttached()) {
                                return;
                            }

                            getView().getHistorySuccess(emMessages);
                        },
                        // A failed search shows as no result.
                        throwable -> {
                            if (isAttached()) {
                                getView().getHistorySuccess(null);
                            }
                        }
                );
    }
}
