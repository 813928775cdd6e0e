/*
 * Presenter for the activity detail screen. It sends every request through the OA manage source
 * with the stored lifecycle binding and routes results to the attached view. The detail request
 * also carries the first record page, whose page result is split off to the list callbacks before
 * the detail itself goes to the view. Later record pages use the base class's paging callback.
 * Delete and sign-up show a loading dialog that both outcomes close, and each callback returns
 * early if the view has detached.
 */
package com.velrizo.cxedu.student.ui.familycommittee.committeeactivitydetail;

import com.trello.rxlifecycle3.LifecycleTransformer;
import com.velrizo.cxedu.student.base.BaseRefreshLoadPresenter;
import com.velrizo.cxedu.student.enity.familycommittee.CommitteeActivityDetail;
import com.velrizo.cxedu.student.enity.familycommittee.CommitteeActivityRecord;
import com.velrizo.cxedu.student.http.RetrofitCallback;
import com.velrizo.cxedu.student.http.model.ErrorModel;
import com.velrizo.cxedu.student.http.model.PageModel;
import com.velrizo.cxedu.student.http.model.ResultModel;
import com.velrizo.cxedu.student.http.source.OAManageSource;

import java.util.List;

public class CommitteeActivityDetailPresenter
        extends BaseRefreshLoadPresenter<ICommitteeActivityDetailView> {
    private LifecycleTransformer mLt;
    private OAManageSource mOAManageRepository;

    public CommitteeActivityDetailPresenter(LifecycleTransformer lt, OAManageSource OAManageRepository) {
        mLt = lt;
        mOAManageRepository = OAManageRepository;
    }

    /**
     * isRefresh false shows the dialog for a first load, while a pull refresh relies on the
     * refresh indicator instead. The source takes pageSize before pageNum, the reverse of this
     * method's parameters.
     */
    public void getCommitteeDetail(String activityId, int pageNum, int pageSize, boolean isRefresh) {
        if (!isRefresh) getView().startDialogLoading();
        mOAManageRepository.familyCommitteeGetDetail(mLt, activityId, pageSize, pageNum,
                new RetrofitCallback<CommitteeActivityDetail>() {
                    @Override
                    public void onSuccess(ResultModel<CommitteeActivityDetail> resultModel) {
                        if (!isAttached()) return;
                        getView().stopDialogLoading();
                        // Ends the refresh indicator on success, whether the call came from
                        // initData or onRefresh.
                        getView().finishRefreshLoad(true);
                        if (resultModel.getData() != null) {
                            PageModel<CommitteeActivityRecord> pageResult = resultModel.getData().getPageResult();
                            if (pageResult != null) {
                                List<CommitteeActivityRecord> recordList = pageResult.getContent();
                                // A null or empty record list goes to the no-data path, which
                                // closes load-more. Otherwise the page is delivered as the first
                                // page, replacing the view's list.
                                if (recordList == null || recordList.size() == 0) {
                                    getView().getCommitteeDetailRecordListNoData();
                                } else {
                                    getView().getCommitteeDetailRecordListSuccess(pageResult, true);
                                }
                            }
                        }
                        // Runs after the list callbacks, even when the data is null; the view
                        // ignores a null detail.
                        getView().getCommitteeDetailSuccess(resultModel.getData());
                    }

                    @Override
                    public void onFailed(ErrorModel error) {
                        if (!isAttached()) return;
                        getView().stopDialogLoading();
                        getView().getCommitteeDetailFailed();
                    }
                }
        );
    }

    public void getCommitteeRecordDetail(int pageNum, String activityId, boolean isRefresh) {
        // The paging callback comes from the base class, and isRefresh here carries the screen's
        // isFirstPage flag.
        mOAManageRepository.familyCommitteeGetActivityRecordList(mLt, pageNum, activityId,
                generateCallback(isRefresh));
    }

    public void deleteCommitteeRecord(String recordId, int position) {
        getView().startDialogLoading();
        mOAManageRepository.familyCommitteeDeleteActivityRecord(mLt, recordId, new RetrofitCallback() {
            @Override
            public void onSuccess(ResultModel resultModel) {
                if (!isAttached()) return;
                getView().stopDialogLoading();
                // position passes through unchanged, so the view drops the row the user confirmed.
                getView().deleteCommitteeRecordSuccess(position);
            }

            @Override
            public void onFailed(ErrorModel errorModel) {
                if (!isAttached()) return;
                getView().stopDialogLoading();
                getView().showToast(errorModel.toString());
            }
        });
    }

    public void signUpCommitteeActivity(String activityId) {
        getView().startDialogLoading();
        mOAManageRepository.familyCommitteeActivitySignUp(mLt, activityId, new RetrofitCallback() {
            @Override
            public void onSuccess(ResultModel resultModel) {
                if (!isAttached()) return;
                getView().stopDialogLoading();
                // The view updates the button itself; the detail is not fetched again.
                getView().signUpCommitteeActivitySuccess();
            }

            @Override
            public void onFailed(ErrorModel errorModel) {
                if (!isAttached()) return;
                getView().stopDialogLoading();
                getView().showToast(errorModel.toString());
            }
        });
    }
}
