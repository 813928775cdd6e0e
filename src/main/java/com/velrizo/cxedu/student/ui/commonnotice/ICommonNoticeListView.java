/*
 * View contract for the notice list: base page and load behaviour, plus the callback the presenter
 * makes once a delete succeeds.
 */
package com.velrizo.cxedu.student.ui.commonnotice;

import com.velrizo.cxedu.student.base.baseinterface.IBasePageView;
import com.velrizo.cxedu.student.base.baseinterface.ILoadView;

public interface ICommonNoticeListView extends IBasePageView, ILoadView {
    /**
     * 删除通告消息成功
     *
     * @param menuKey 所属菜单
     * @param dataId  数据id
     */
    void deleteCmdMessageSuccess(String menuKey, String dataId);
}
