/*
 * Callbacks the class punch presenter uses to report back: the uploaded file list after a media
 * upload, and the completion of a punch submission.
 */
package com.velrizo.cxedu.student.ui.classpunch;

import com.velrizo.cxedu.student.base.baseinterface.IBaseView;
import com.velrizo.cxedu.student.base.baseinterface.ILoadView;
import com.velrizo.cxedu.student.enity.UploadFile;

import java.util.List;

public interface IClassPunchView
        extends IBaseView, ILoadView {

    void uploadFileSuccess(List<UploadFile> data);

    void classPunchSuccess();
}
