/*
 * Callbacks for the punch record screen: one receives the fetched records, which may be null or
 * empty, and one signals a failed fetch with no detail.
 */
package com.velrizo.cxedu.student.ui.classpunchrecord;

import com.velrizo.cxedu.student.base.baseinterface.IBaseView;
import com.velrizo.cxedu.student.base.baseinterface.ILoadView;
import com.velrizo.cxedu.student.enity.classtask.ClassTaskRecord;

import java.util.List;

public interface IClassPunchRecord extends IBaseView,ILoadView {
    void getRecordSuccess(List<ClassTaskRecord> data);

    void getRecordFailed();
}
