/*
 * Callbacks FeedbackPresenter makes on its view: submitSuccess after the feedback is accepted,
 * uploadFileSuccess with the files the upload returned.
 */
package com.velrizo.cxedu.student.ui.feedback;

import com.velrizo.cxedu.student.base.baseinterface.IBaseView;
import com.velrizo.cxedu.student.base.baseinterface.ILoadView;
import com.velrizo.cxedu.student.enity.UploadFile;

import java.util.List;

public interface IFeedbackView extends IBaseView, ILoadView {
    void submitSuccess();

    void uploadFileSuccess(List<UploadFile> uploadFiles);
}
