/*
 * Callbacks from the live room list presenter: rooms with statuses merged in, no rooms returned,
 * or a failed request.
 */
package com.velrizo.cxedu.student.ui.live.liveroomlist;

import com.velrizo.cxedu.student.base.baseinterface.IBaseView;
import com.velrizo.cxedu.student.base.baseinterface.ILoadView;
import com.velrizo.cxedu.student.enity.live.LiveRoom;

import java.util.List;

public interface ILiveRoomListView extends IBaseView, ILoadView {

    void getLiveRoomSuccess(List<LiveRoom> liveRooms);

    void getDataEmpty();

    void getDataFailed();
}
