/*
 * Loads the data for one cost application's detail screen and hands it to an ICostDetailView. It
 * also submits edits to that cost detail and uploads files. getData fires three requests at once
 * and waits for all of them: the activity detail, the files attached to the application, and the
 * application detail. It pushes them to the view only when every response succeeded. Every request
 * is bound to the lifecycle transformer supplied at construction. getData and uploadFiles call
 * getView() straight away, while the result callbacks first check isAttached() and drop late
 * results.
 */
package com.velrizo.cxedu.student.ui.familycommittee.costdetail;

import android.content.Context;

import com.trello.rxlifecycle3.LifecycleTransformer;
import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.base.BasePresenter;
import com.velrizo.cxedu.student.enity.UploadFile;
import com.velrizo.cxedu.student.enity.familycommittee.ClassActivity;
import com.velrizo.cxedu.student.enity.familycommittee.CostApply;
import com.velrizo.cxedu.student.enity.familycommittee.CostDetailChangeRequestBody;
import com.velrizo.cxedu.student.enity.oafile.OAFileSearchById;
import com.velrizo.cxedu.student.http.RetrofitCallback;
import com.velrizo.cxedu.student.http.api.OAManageApi;
import com.velrizo.cxedu.student.http.model.ErrorModel;
import com.velrizo.cxedu.student.http.model.RequestParams;
import com.velrizo.cxedu.student.http.model.ResultModel;
import com.velrizo.cxedu.student.http.repository.ConfigRepository;
import com.velrizo.cxedu.student.http.repository.OAManageRepository;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class CostDetailPresenter extends BasePresenter<ICostDetailView> {
    private Context mContext;
    /**
     * Raw lifecycle transformer from the owning screen, passed to every request. getData casts it
     * to LifecycleTransformer<Boolean> for its zipped stream.
     */
    private LifecycleTransformer mLt;
    /**
     * Source of the activity and application detail calls, the file lookup and the cost detail
     * update.
     */
    private OAManageRepository mOAManageRepository;
    /**
     * Used only by uploadFiles.
     */
    private ConfigRepository mConfigRepository;
    public CostDetailPresenter(Context context,
                               LifecycleTransformer lt,
                               OAManageRepository OAManageRepository,
                               ConfigRepository configRepository) {
        mContext = context;
        mLt = lt;
        mConfigRepository = configRepository;
        mOAManageRepository = OAManageRepository;
    }

    /**
     * Observable.zip waits until each of the three sources has emitted once, then runs the
     * combiner on that triple. activityId feeds only the activity request, while applyId feeds
     * both the file lookup and the application detail. The combiner reports data to the view
     * itself and emits only a Boolean, which the observer turns into dialog closing and failure
     * reporting.
     */
    public void getData(String activityId, String applyId) {
        // The loading dialog opened here is closed in exactly one of onNext or onError.
        getView().startDialogLoading();

        Observable.zip(

                // 获取活动信息（getApiObservable 返回原始 Observable，这里标明类型）
                (Observable<ResultModel<ClassActivity>>) mOAManageRepository
                        .getRetrofitManager()
                        .getApiObservable(
                                OAManageApi.class,
                                "getActivityDetailById",
                                RequestParams
                                        .create()
                                        .put("id", activityId))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()),

                // 获取文件信息
                (Observable<ResultModel<List<OAFileSearchById>>>) mOAManageRepository
                        .getFileByIdObservable(applyId),

                (Observable<ResultModel<CostApply>>) mOAManageRepository
                        .getRetrofitManager()
                        .getApiObservable(OAManageApi.class,
                                "getApplyDetailById",
                                RequestParams.create().put("id", applyId))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()),


                (activityModelResultModel, oaFileSearchByIdListResultModel, costApplyResultModel) -> {

                    // Code 0 is treated as success for all three responses, and one failure
                    // discards the other two. For example, codes 0, 0 and 5 emit false, so the
                    // view gets only getDataFailed.
                    if (activityModelResultModel.getCode() == 0 && oaFileSearchByIdListResultModel.getCode() == 0
                            && costApplyResultModel.getCode() == 0) {
                        ClassActivity classActivity = activityModelResultModel.getData();
                        List<OAFileSearchById> oaFileSearchByIdList = oaFileSearchByIdListResultModel.getData();
                        CostApply costApply = costApplyResultModel.getData();

                        // The view receives the data here, inside the combiner, before onNext
                        // closes the dialog.
                        getView().getDataSuccess(classActivity, oaFileSearchByIdList, costApply);

                        return true;
                    } else {
                        return false;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .compose((LifecycleTransformer<Boolean>) mLt)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean isSuccess) {
                        // Closes the dialog for both outcomes. On true, getDataSuccess has already
                        // run in the combiner.
                        getView().stopDialogLoading();
                        if (!isSuccess) {
                            getView().getDataFailed();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Reached when any source fails or the combiner throws. Zip then stops, so
                        // the view learns of the failure only through getDataFailed.
                        getView().stopDialogLoading();
                        getView().getDataFailed();
                    }

                    // Nothing left to do, because the single Boolean was handled in onNext.
                    @Override
                    public void onComplete() {

                    }
                });


    }

    /**
     * Sends the edited cost detail through the repository. Success shows the change notice and
     * then notifies the view. Failure shows the error text and closes the loading dialog. This
     * method does not open the dialog itself.
     */
    public void changeCostDetail(CostDetailChangeRequestBody requestBody) {
        mOAManageRepository.changeCostDetail(mLt, requestBody, new RetrofitCallback() {
            @Override
            public void onSuccess(ResultModel resultModel) {
                // Results arriving after the view detached are dropped before any getView() call.
                if (!isAttached()) {
                    return;
                }
                getView().showToast(R.string.notice_change_success);

                getView().changeCostDetailSuccess();
            }

            @Override
            public void onFailed(ErrorModel errorModel) {
                if (!isAttached()) {
                    return;
                }
                // The toast text is whatever ErrorModel.toString() produces.
                getView().showToast(errorModel.toString());
                getView().stopDialogLoading();
            }
        });
    }

    /**
     * Opens the loading dialog and uploads the local files in filePaths, passing path through to
     * the repository. On success the UploadFile list from the response goes to the view, and only
     * the failure path closes the dialog here.
     */
    public void uploadFiles(List<String> filePaths, String path) {
        getView().startDialogLoading();
        mConfigRepository.uploadFiles(mLt, path, filePaths, new RetrofitCallback<List<UploadFile>>() {
            @Override
            public void onSuccess(ResultModel<List<UploadFile>> resultModel) {
                if (!isAttached()) {
                    return;
                }
                getView().uploadFileSuccess(resultModel.getData());
            }

            @Override
            public void onFailed(ErrorModel errorModel) {
                if (!isAttached()) {
                    return;
                }
                getView().showToast(errorModel.toString());
                getView().stopDialogLoading();
            }
        });
    }
}
