/*
 * Loads a live room's audience for the view and then fetches each member's profile. On success,
 * getAudience starts one profile request per member and then hands the list to the view straight
 * away, without waiting for the profiles. Each profile that arrives is saved through CatchManager
 * under the user id and triggers updateUserInfo so the view redraws. Every callback checks
 * isAttached before it touches the view.
 */
package com.velrizo.cxedu.student.ui.live.play.audience;

import android.content.Context;

import com.trello.rxlifecycle3.LifecycleTransformer;
import com.velrizo.cxedu.student.base.BasePresenter;
import com.velrizo.cxedu.student.enity.UserSimpleInfo;
import com.velrizo.cxedu.student.enity.live.LiveAudience;
import com.velrizo.cxedu.student.http.RetrofitCallback;
import com.velrizo.cxedu.student.http.model.ErrorModel;
import com.velrizo.cxedu.student.http.model.ResultModel;
import com.velrizo.cxedu.student.http.source.OAManageSource;
import com.velrizo.cxedu.student.http.source.UserSource;
import com.velrizo.cxedu.student.manager.CatchManager;

import java.util.List;

public class LiveAudiencePresenter extends BasePresenter<ILiveAudienceView> {
    private Context mContext;
    /**
     * Passed with the audience request to bind it to the view's lifecycle; the profile requests
     * pass null in its place.
     */
    private LifecycleTransformer mLt;

    private OAManageSource mOAManageRepository;
    private UserSource mUserRepository;

    public LiveAudiencePresenter(Context context,
                                 LifecycleTransformer lt,
                                 OAManageSource oaManageRepository,
                                 UserSource userRepository) {
        mContext = context;
        mLt = lt;
        mOAManageRepository = oaManageRepository;
        mUserRepository = userRepository;
    }

    /**
     * Precondition: when showLoading is true, a view must already be attached, because
     * startLoading runs here without an isAttached check. The same flag decides stopLoading, so
     * the loader is stopped only if it was started.
     */
    public void getAudience(String easemobId, int type, boolean showLoading) {
        if (showLoading) {
            getView().startLoading();
        }

        mOAManageRepository.getLiveRoomUserInfo(
                mLt, easemobId, type,
                new RetrofitCallback<List<LiveAudience>>() {
                    @Override
                    public void onSuccess(ResultModel<List<LiveAudience>> resultModel) {
                        if (!isAttached()) {
                            return;
                        }
                        if (showLoading) {
                            getView().stopLoading();
                        }
                        List<LiveAudience> dataList = resultModel.getData();
                        // With no members, no profile requests are made; the view still receives
                        // the null or empty data below.
                        if (dataList == null || dataList.size() == 0) {
                            // 没有观众，那么不需要查询用户基本信息
                        } else {
                            //查询用户在我们服务器上的头像等基本信息
                            for (int i = 0; i < dataList.size(); i++) {
                                LiveAudience liveAudience = dataList.get(i);
                                String username = liveAudience.getUserId();
                                // Starts one request per member, so three members start three
                                // requests, and each successful one later calls updateUserInfo.
                                getUserInfoFromMyServer(username);
                            }
                        }
                        // The unfiltered list is delivered here, before any profile request has
                        // answered.
                        getView().getDataSuccess(resultModel.getData());

                    }

                    @Override
                    public void onFailed(ErrorModel errorModel) {
                        if (!isAttached()) {
                            return;
                        }
                        if (showLoading) {
                            getView().stopLoading();
                        }
                        getView().getDataFailed();
                    }
                });
    }

    /**
     * @param username 用户名
     */
    public synchronized void getUserInfoFromMyServer(String username) {
        mUserRepository.getUserSimpleInfo(
                null, username, new RetrofitCallback<UserSimpleInfo>() {

                    @Override
                    public void onSuccess(ResultModel<UserSimpleInfo> resultModel) {
                        if (!isAttached()) {
                            return;
                        }
                        if (resultModel.getData() != null) {
                            UserSimpleInfo simpleInfo = resultModel.getData();
                            // The cached copy is stored with its needReload flag set to false.
                            simpleInfo.setNeedReload(false);
                            CatchManager.saveSimpleInfo(mContext, username, simpleInfo);

                            //更新用户头像
                            getView().updateUserInfo();
                        }
                    }

                    @Override
                    public void onFailed(ErrorModel errorModel) {
                        // A failed profile request changes nothing: the cache is not written and
                        // the view is not told.
                        if (!isAttached()) {
                        }
                    }
                });
    }
}
