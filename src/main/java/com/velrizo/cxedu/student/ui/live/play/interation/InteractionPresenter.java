/*
 * Looks up a user's profile from the server when the chat screen's cache lacks it, stores the
 * result in the cache, and hands it back to the attached view along with the message text and
 * notice flags it was asked about. A failed request is reported through getSimpleInfoFailed.
 */
package com.velrizo.cxedu.student.ui.live.play.interation;

import android.content.Context;

import com.trello.rxlifecycle3.LifecycleTransformer;
import com.velrizo.cxedu.student.base.BasePresenter;
import com.velrizo.cxedu.student.enity.UserSimpleInfo;
import com.velrizo.cxedu.student.http.RetrofitCallback;
import com.velrizo.cxedu.student.http.model.ErrorModel;
import com.velrizo.cxedu.student.http.model.ResultModel;
import com.velrizo.cxedu.student.http.source.UserSource;
import com.velrizo.cxedu.student.manager.CatchManager;

public class InteractionPresenter extends BasePresenter<IInteractionView> {

    private UserSource mUserRepository;
    private LifecycleTransformer mLt;
    public Context mContext;

    public InteractionPresenter(Context context, LifecycleTransformer lt,
                                UserSource userRepository) {
        this.mUserRepository = userRepository;
        this.mContext = context;
        this.mLt = lt;
    }

    /**
     * Only userId shapes the request; the other arguments are carried through to the view so it
     * can build the pending entry. synchronized covers only starting the request, not its
     * callbacks.
     */
    public synchronized void getUserInfoFromMyServer(String content, final String userId,
                                                     boolean isLeave, boolean isLiveInteractionNotice) {
        mUserRepository.getUserSimpleInfo(null, userId, new RetrofitCallback<UserSimpleInfo>() {
            @Override
            public void onSuccess(ResultModel<UserSimpleInfo> resultModel) {
                // The view may have been detached while the request ran, so getView is used only
                // while still attached.
                if (!isAttached()) {
                    return;
                }
                // A response without data ends silently: nothing is cached and the view is not
                // called.
                if (resultModel.getData() != null) {
                    UserSimpleInfo simpleInfo = resultModel.getData();
                    // Clearing needReload before caching makes the cached copy count as fresh, so
                    // the fragment's next lookup for this user skips the network.
                    simpleInfo.setNeedReload(false);
                    CatchManager.saveSimpleInfo(mContext, userId, simpleInfo);

                    getView().getSimpleInfoSuccess(content, simpleInfo, isLeave, isLiveInteractionNotice);
                }
            }

            @Override
            public void onFailed(ErrorModel errorModel) {
                if (!isAttached()) {
                    return;
                }
                getView().getSimpleInfoFailed();
            }
        });
    }
}
