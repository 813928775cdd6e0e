/*
 * View contract for the message board screen: the presenter reports finished file uploads, with
 * their results, and a completed send.
 */
package com.velrizo.cxedu.student.ui.meesageboard;

import com.velrizo.cxedu.student.base.baseinterface.IBaseView;
import com.velrizo.cxedu.student.base.baseinterface.ILoadView;
import com.velrizo.cxedu.student.enity.UploadFile;

import java.util.List;

public interface IMessageBoardView extends IBaseView,ILoadView {
    void uploadFileSuccess(List<UploadFile> uploadFileList);

    void sendSuccess();
}
