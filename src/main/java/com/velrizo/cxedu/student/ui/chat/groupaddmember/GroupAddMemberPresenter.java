/*
 * Loads candidate members for the add-member screen and sends the add request. The parent, teacher
 * and mail-list loads all share mCallback, so each of them ends in getMailInfoSuccess or
 * getMailInfoFailed. getContactList reads Hyphenate contacts on an io thread and answers through
 * getContactListSuccess. Every request starts the dialog loading first and stops it in its
 * callback, but only while a view is still attached.
 */
package com.velrizo.cxedu.student.ui.chat.groupaddmember;

import android.annotation.SuppressLint;

import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.utils.EaseUserUtils;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.velrizo.cxedu.student.base.BasePresenter;
import com.velrizo.cxedu.student.enity.ChatMemberCheckWrapper;
import com.velrizo.cxedu.student.enity.MailInfo;
import com.velrizo.cxedu.student.http.RetrofitCallback;
import com.velrizo.cxedu.student.http.model.ErrorModel;
import com.velrizo.cxedu.student.http.model.ResultModel;
import com.velrizo.cxedu.student.http.repository.HomeSchoolLinkRepository;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 这里的接口也属于家联，
 */
public class GroupAddMemberPresenter extends BasePresenter<IGroupAddMemberView> {

    private HomeSchoolLinkRepository mHomeSchoolLinkRepository;
    /**
     * Raw rxlifecycle transformer from the activity, passed into each repository call.
     */
    private LifecycleTransformer mLt;

    public GroupAddMemberPresenter(LifecycleTransformer lt, HomeSchoolLinkRepository repository) {
        mLt = lt;
        this.mHomeSchoolLinkRepository = repository;
    }

    /**
     * The lint check is suppressed because the Disposable returned by subscribe is not kept.
     */
    @SuppressLint("CheckResult")
    public void getContactList(List<String> existGroupMemberList) {

        getView().startDialogLoading();
        Observable
                .create((ObservableOnSubscribe<List<ChatMemberCheckWrapper>>) emitter -> {
                    List<ChatMemberCheckWrapper> data = new ArrayList<>();
                    try {
                        // This is a blocking server call, which is why the Observable subscribes
                        // on Schedulers.io.
                        List<String> allContactsFromServer = EMClient.getInstance().contactManager().getAllContactsFromServer();
                        for (int i = 0; i < allContactsFromServer.size(); i++) {
                            ChatMemberCheckWrapper wrapper = new ChatMemberCheckWrapper();
                            String userId = allContactsFromServer.get(i);
                            // Each contact id is turned into local user info through the EaseUI
                            // helper.
                            wrapper.setEaseUser(EaseUserUtils.getUserInfo(userId));
                            // Flags a contact as added when its id equals any entry in
                            // existGroupMemberList.
                            for (int i1 = 0; i1 < existGroupMemberList.size(); i1++) {
                                if (existGroupMemberList.get(i1).equals(userId)) {
                                    wrapper.setAdded(true);
                                }
                            }
                            data.add(wrapper);
                        }
                        // Emits the whole list in a single onNext. Any exception in the loop goes
                        // to onError instead.
                        emitter.onNext(data);
                    } catch (Exception e) {
                        emitter.onError(e);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(chatMemberList -> {
                            // The activity may have detached while the io work ran, so the result
                            // is dropped instead of touching a missing view.
                            if (!isAttached()) {
                                return;
                            }
                            getView().stopDialogLoading();
                            getView().getContactListSuccess(chatMemberList);
                        },
                        throwable -> {
                            if (!isAttached()) {
                                return;
                            }
                            // On error only the loading dialog is closed. Nothing tells the user.
                            getView().stopDialogLoading();
                        });
    }

    public void getMailInfoList() {
        getView().startDialogLoading();
        // Loads the teacher mail list. This is the path used when the add type is neither 0 nor 1.
        mHomeSchoolLinkRepository.getTeacherMailList(mLt, mCallback);
    }

    /**
     * A single callback shared by the three list loads, so which list arrived can't be told from
     * here. The data is passed to the view unchanged, possibly null, and the view checks it.
     */
    private RetrofitCallback<List<MailInfo>> mCallback = new RetrofitCallback<List<MailInfo>>() {
        @Override
        public void onSuccess(ResultModel<List<MailInfo>> objectResultModel) {
            if (!isAttached()) {
                return;
            }
            getView().stopDialogLoading();
            getView().getMailInfoSuccess(objectResultModel.getData());
        }

        @Override
        public void onFailed(ErrorModel errorModel) {
            if (!isAttached()) {
                return;
            }
            getView().stopDialogLoading();
            getView().getMailInfoFailed();
        }
    };

    /**
     * 选择添加家长
     */
    public void getAllRegisteredParentList() {
        getView().startDialogLoading();
        mHomeSchoolLinkRepository.getAllRegisteredParentList(mLt, mCallback);
    }

    public void getAllRegisteredTeacherList() {
        getView().startDialogLoading();
        mHomeSchoolLinkRepository.getAllRegisteredTeacherList(mLt, mCallback);
    }


    /**
     * Joins ids with commas and no trailing comma. For ["a","b","c"], i=0 and i=1 append a comma
     * after their id and i=2 does not, giving "a,b,c". An empty list sends "".
     */
    public void addGroupMember(List<String> addMemberIdList, String groupId) {
        getView().startDialogLoading();

        StringBuilder addMemberIdArrayBuilder = new StringBuilder();

        for (int i = 0; i < addMemberIdList.size(); i++) {
            addMemberIdArrayBuilder.append(addMemberIdList.get(i));

            if (i < addMemberIdList.size() - 1) {
                addMemberIdArrayBuilder.append(",");
            }
        }

        mHomeSchoolLinkRepository.addGroupMember(mLt, groupId, addMemberIdArrayBuilder.toString(),
                new RetrofitCallback() {
                    @Override
                    public void onSuccess(ResultModel resultModel) {
                        if (!isAttached()) {
                            return;
                        }
                        getView().stopDialogLoading();
                        getView().addGroupMemberSuccess();
                    }

                    @Override
                    public void onFailed(ErrorModel errorModel) {
                        if (!isAttached()) {
                            return;
                        }
                        getView().stopDialogLoading();
                        // A failure keeps the screen open and shows the error model's text as a
                        // toast.
                        getView().showToast(errorModel.toString());
                    }
                });
    }

}
