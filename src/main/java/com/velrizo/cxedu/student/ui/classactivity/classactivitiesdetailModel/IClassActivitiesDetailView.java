/*
 * Lists the callbacks the detail presenter uses to hand back results of the activity detail and
 * file list requests.
 */
package com.velrizo.cxedu.student.ui.classactivity.classactivitiesdetailModel;

import com.velrizo.cxedu.student.base.baseinterface.IBaseView;
import com.velrizo.cxedu.student.base.baseinterface.ILoadView;
import com.velrizo.cxedu.student.enity.classactivity.ActivityFileEntity;
import com.velrizo.cxedu.student.enity.classactivity.ClassActivitiesDetailEntity;

import java.util.List;

/**
 * Adds these four result callbacks to the base view and loading view contracts.
 */
public interface IClassActivitiesDetailView extends IBaseView,ILoadView {

    /* 获取班级活动详情成功  */
    void getClassActivitiesDetailSuccess(ClassActivitiesDetailEntity classActDetailEntity);

    /* 获取班级活动详情失败  */
    void getClassActivitiesDetailFailed();

    /* 获取班级文件信息成功  */
    void getActivityFileSuccess(List<ActivityFileEntity> arrayList);

    /* 获取班级文件信息失败  */
    void getActivityFileFailed();
}
