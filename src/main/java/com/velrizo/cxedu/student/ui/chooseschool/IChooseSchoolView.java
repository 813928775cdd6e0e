/*
 * View contract for the school-choosing screen: the base view and loading calls plus one callback
 * that receives the province list.
 */
package com.velrizo.cxedu.student.ui.chooseschool;

import com.velrizo.cxedu.student.base.baseinterface.IBaseView;
import com.velrizo.cxedu.student.base.baseinterface.ILoadView;
import com.velrizo.cxedu.student.enity.school.ProvinceBean;

import java.util.List;

public interface IChooseSchoolView extends IBaseView, ILoadView {
    void getSchoolListsSuccess(List<ProvinceBean> data);
}
