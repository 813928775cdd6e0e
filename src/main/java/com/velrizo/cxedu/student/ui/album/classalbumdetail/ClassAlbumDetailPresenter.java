/*
 * Loads the files of one album from the OA manage repository and routes the outcome to the
 * attached view. getAlbumDetail shows a dialog loader before the request. Each callback first
 * checks that the view is still attached, and returns quietly if not. Otherwise it stops the
 * loader and then reports either the result list or a failure, so the loader is closed on both
 * paths.
 */
package com.velrizo.cxedu.student.ui.album.classalbumdetail;

import android.content.Context;

import com.trello.rxlifecycle3.LifecycleTransformer;
import com.velrizo.cxedu.student.base.BasePresenter;
import com.velrizo.cxedu.student.enity.oafile.OAFileSearchById;
import com.velrizo.cxedu.student.http.RetrofitCallback;
import com.velrizo.cxedu.student.http.model.ErrorModel;
import com.velrizo.cxedu.student.http.model.ResultModel;
import com.velrizo.cxedu.student.http.repository.OAManageRepository;

import java.util.List;

public class ClassAlbumDetailPresenter extends BasePresenter<IClassAlbumDetailView> {

    private Context mContext;
    /**
     * Passed into every repository call so the request is tied to the view's lifecycle.
     */
    private LifecycleTransformer mLt;
    private OAManageRepository mOAManageRepository;

    public ClassAlbumDetailPresenter(Context context, LifecycleTransformer lifecycleTransformer,
                                     OAManageRepository OAManageRepository) {
        mContext = context;
        mLt = lifecycleTransformer;
        mOAManageRepository = OAManageRepository;
    }

    public void getAlbumDetail(String recordId) {
        // getView() is called here without an attach check, so onAttach must already have run.
        getView().startDialogLoading();
        mOAManageRepository.getFileById(mLt, recordId, new RetrofitCallback<List<OAFileSearchById>>() {
            @Override
            public void onSuccess(ResultModel<List<OAFileSearchById>> resultModel) {
                // The answer can arrive after the view has detached; returning early keeps a gone
                // view from being touched.
                if (!isAttached()) {
                    return;
                }

                getView().stopDialogLoading();
                // The data may be null or empty; the view handles both as an empty album.
                getView().getAlbumDetailSuccess(resultModel.getData());
            }

            @Override
            public void onFailed(ErrorModel errorModel) {
                if (!isAttached()) {
                    return;
                }

                getView().stopDialogLoading();
                getView().getAlbumDetailFailed();
            }
        });
    }

}
