/*
 * Fetches the album list of one grade class through OAManageRepository. It shows the dialog loader
 * while the request runs. The result, or the failure, is handed to the attached IClassAlbumView.
 */
package com.velrizo.cxedu.student.ui.album.classalbum;

import com.trello.rxlifecycle3.LifecycleTransformer;
import com.velrizo.cxedu.student.base.BasePresenter;
import com.velrizo.cxedu.student.enity.ClassAlbum;
import com.velrizo.cxedu.student.http.RetrofitCallback;
import com.velrizo.cxedu.student.http.model.ErrorModel;
import com.velrizo.cxedu.student.http.model.ResultModel;
import com.velrizo.cxedu.student.http.repository.OAManageRepository;

import java.util.List;

/**
 * 加载一个班级的相册列表
 */
public class ClassAlbumPresenter extends BasePresenter<IClassAlbumView> {

    private LifecycleTransformer mLt;
    private OAManageRepository mOAManageRepository;

    public ClassAlbumPresenter(LifecycleTransformer lt, OAManageRepository repository) {
        mLt = lt;
        mOAManageRepository = repository;
    }

    public void getClassAlbum(String gradeClassId) {
        // The loading dialog starts before the request and is stopped in both callbacks.
        getView().startDialogLoading();
        mOAManageRepository.getClassAlbum(mLt, gradeClassId, new RetrofitCallback<List<ClassAlbum>>() {
            @Override
            public void onSuccess(ResultModel<List<ClassAlbum>> resultModel) {
                // A view detached before the answer arrives gets no call, not even
                // stopDialogLoading.
                if (!isAttached()) return;
                getView().stopDialogLoading();
                // The data may be null; the view treats null like an empty list.
                getView().getClassAlbumSuccess(resultModel.getData());
            }

            @Override
            public void onFailed(ErrorModel errorModel) {
                if (!isAttached()) return;
                getView().stopDialogLoading();
                getView().getClassAlbumFailed();
            }
        });
    }
}
