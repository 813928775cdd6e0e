/*
 * Loads live rooms in two requests. The first fetches the room list; the second fetches the
 * current status for the rooms' cids and merges it into each room before the list reaches the
 * view. getLiveRoomList starts the chain and hands a non-empty result to getLiveStatus, while an
 * empty result goes straight to getDataEmpty. If either request fails, the view shows a toast and
 * gets getDataFailed. Every callback returns early once the view has detached, and whichever
 * branch ends the chain stops the dialog loading.
 */
package com.velrizo.cxedu.student.ui.live.liveroomlist;

import android.content.Context;

import com.google.gson.Gson;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.velrizo.cxedu.student.base.BasePresenter;
import com.velrizo.cxedu.student.enity.live.LiveRoom;
import com.velrizo.cxedu.student.enity.live.LiveRoomStatus;
import com.velrizo.cxedu.student.http.RetrofitCallback;
import com.velrizo.cxedu.student.http.model.ErrorModel;
import com.velrizo.cxedu.student.http.model.ResultModel;
import com.velrizo.cxedu.student.http.source.OAManageSource;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class LiveRoomListPresenter extends BasePresenter<ILiveRoomListView> {

    private Context mContext;
    private LifecycleTransformer mLt;
    private OAManageSource mOAManageRepository;

    public LiveRoomListPresenter(Context context, LifecycleTransformer lt, OAManageSource OAManageRepository) {
        mContext = context;
        mOAManageRepository = OAManageRepository;
        mLt = lt;
    }

    /**
     * 获取直播间列表
     */
    public void getLiveRoomList(boolean showDialogLoading) {
        // The flag lets the silent refresh after an activity result reuse this request without the
        // dialog. The stop calls below run either way.
        if (showDialogLoading) {
            getView().startDialogLoading();
        }
        mOAManageRepository.getLiveRoomList(mLt, new RetrofitCallback<List<LiveRoom>>() {
            @Override
            public void onSuccess(ResultModel<List<LiveRoom>> resultModel) {
                if (!isAttached()) {
                    return;
                }
                // Null data is treated the same as an empty list.
                if (resultModel.getData() != null && resultModel.getData().size() > 0) {
                    getLiveStatus(resultModel.getData());
                } else {
                    getView().stopDialogLoading();
                    getView().getDataEmpty();
                }
            }

            @Override
            public void onFailed(ErrorModel error) {
                if (!isAttached()) {
                    return;
                }
                getView().stopDialogLoading();
                getView().showToast(error.toString());

                getView().getDataFailed();
            }
        });
    }

    /**
     * 根据cid数组，获取直播间的状态
     */
    public void getLiveStatus(List<LiveRoom> liveRoomList) {
        // getLiveRoomList only calls this with a non-empty list, so no loading needs stopping on
        // this early return.
        if (liveRoomList == null || liveRoomList.size() == 0) {
            return;
        }
        // One cid per room, in list order. Duplicate cids are sent as given.
        ArrayList<String> cidList = new ArrayList<>();
        for (int i = 0; i < liveRoomList.size(); i++) {
            cidList.add(liveRoomList.get(i).getNetEaseCid());
        }
        mOAManageRepository.getLiveRoomStatuses(mLt, cidList, new RetrofitCallback<Object>() {
            @Override
            public void onSuccess(ResultModel<Object> result) {
                if (!isAttached()) {
                    return;
                }
                // The data arrives as a plain Object, so it is turned back into JSON text and read
                // as an object keyed by cid, each entry holding status and statusChs. For example,
                // {"a":{"status":1,"statusChs":"x"}} gives room a a status of 1 with text "x".
                String resJson = new Gson().toJson(result.getData());

                // A parse error, such as null data or an entry without status, is printed and
                // otherwise ignored. Rooms updated before the error keep their new status, and the
                // list is still delivered.
                try {
                    JSONObject jsonObject = new JSONObject(resJson);
                    for (int i = 0; i < liveRoomList.size(); i++) {
                        // rooms missing from the status map are skipped
                        JSONObject json = jsonObject.optJSONObject(liveRoomList.get(i).getNetEaseCid());
                        if (json != null) {
                            LiveRoomStatus roomStatus = new LiveRoomStatus(json.getInt("status"), json.getString("statusChs"));
                            liveRoomList.get(i).setLiveRoomStatus(roomStatus);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                getView().stopDialogLoading();
                getView().getLiveRoomSuccess(liveRoomList);
            }

            @Override
            public void onFailed(ErrorModel error) {
                if (!isAttached()) {
                    return;
                }
                getView().stopDialogLoading();
                getView().showToast(error.toString());

                // When only the status lookup fails, the fetched rooms are not shown, and the view
                // falls back to its error page if its list is empty.
                getView().getDataFailed();
            }
        });
    }
}
