/*
 * Callbacks a live-room audience screen gets from its presenter: the fetched audience list, a
 * failed fetch, and a signal that cached user profiles changed.
 */
package com.velrizo.cxedu.student.ui.live.play.audience;

import com.velrizo.cxedu.student.base.baseinterface.IBaseView;
import com.velrizo.cxedu.student.base.baseinterface.ILoadView;
import com.velrizo.cxedu.student.enity.live.LiveAudience;

import java.util.List;

public interface ILiveAudienceView extends IBaseView, ILoadView {
    void getDataSuccess(List<LiveAudience> liveAudience);

    void getDataFailed();

    void updateUserInfo();
}
