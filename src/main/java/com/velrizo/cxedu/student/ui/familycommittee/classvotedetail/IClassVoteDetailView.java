/*
 * Contract for the class vote detail screen: besides the base view and load view calls, the
 * presenter delivers a loaded detail through getVoteDetailListSuccess.
 */
package com.velrizo.cxedu.student.ui.familycommittee.classvotedetail;

import com.velrizo.cxedu.student.base.baseinterface.IBaseView;
import com.velrizo.cxedu.student.base.baseinterface.ILoadView;
import com.velrizo.cxedu.student.enity.familycommittee.ClassVoteDetail;

public interface IClassVoteDetailView extends IBaseView, ILoadView {
    /**
     * 获取班级投票详情成功
     * @param classVoteDetail 班级投票详情实体
     */
    void getVoteDetailListSuccess(ClassVoteDetail classVoteDetail);
}
