/*
 * Fetches a committee activity's manager detail, its paged records and record deletions through
 * OAManageSource and reports each result to the attached view. Every repository call takes the
 * shared lifecycle transformer, and every callback returns early when no view is attached, so
 * responses arriving after the screen detaches are ignored.
 */
package com.velrizo.cxedu.student.ui.familycommittee.committeeactivitymanagedetail;

import com.trello.rxlifecycle3.LifecycleTransformer;
import com.velrizo.cxedu.student.base.BaseRefreshLoadPresenter;
import com.velrizo.cxedu.student.enity.familycommittee.CommitteeActivityManageDetail;
import com.velrizo.cxedu.student.enity.familycommittee.CommitteeActivityRecord;
import com.velrizo.cxedu.student.http.RetrofitCallback;
import com.velrizo.cxedu.student.http.model.ErrorModel;
import com.velrizo.cxedu.student.http.model.PageModel;
import com.velrizo.cxedu.student.http.model.ResultModel;
import com.velrizo.cxedu.student.http.source.OAManageSource;

import java.util.List;

/**
 * Describe:家委会活动详情Presenter
 */
public class CommitteeActivityManageDetailPresenter extends BaseRefreshLoadPresenter<ICommitteeActivityManageDetailView> {

    /**
     * Lifecycle transformer handed in by the activity, passed to every repository call.
     */
    private LifecycleTransformer mLt;
    private OAManageSource mOAManageRepository;

    public CommitteeActivityManageDetailPresenter(LifecycleTransformer lt, OAManageSource repository) {
        mLt = lt;
        mOAManageRepository = repository;
    }

    /**
     * The repository takes page size before page index, the reverse of this method's order.
     * isRefresh only decides whether a loading dialog is shown; the record page is always reported
     * as a refresh.
     */
    public void getCommitteeDetail(String id, int currentPageIndex, int pageSize, final boolean isRefresh) {
        if (!isRefresh) {
            getView().startDialogLoading();
        }
        mOAManageRepository.familyCommitteeGetManageDetail(mLt, id, pageSize, currentPageIndex, new RetrofitCallback<CommitteeActivityManageDetail>() {
            @Override
            public void onSuccess(ResultModel<CommitteeActivityManageDetail> result) {
                if (!isAttached()) {
                    return;
                }
                getView().stopDialogLoading();
                getView().finishRefreshLoad(true);
                if (result.getData() != null) {
                    PageModel<CommitteeActivityRecord> pageResult = result.getData().getPageResult();
                    if (pageResult != null) {
                        List<CommitteeActivityRecord> pageLoadList = pageResult.getContent();
                        // Records are reported before the detail: a null or empty page signals no
                        // data, otherwise the page replaces the shown list, and a null page result
                        // reports neither.
                        if (pageLoadList == null || pageLoadList.size() == 0) {
                            getView().getCommitteeDetailRecordListNoData();
                        } else {
                            getView().getCommitteeDetailRecordListSuccess(pageResult, true);
                        }
                    }
                }
                // Called even when the data is null, so the view must tolerate a null detail.
                getView().getCommitteeManageDetailSuccess(result.getData());
            }

            @Override
            public void onFailed(ErrorModel model) {
                if (!isAttached()) {
                    return;
                }
                getView().stopDialogLoading();
                // Failure hides the dialog and lets the view show its error page.
                getView().getCommitteeDetailFailed();
            }
        });
    }

    public void getCommitteeRecordDetail(int currentPageIndex, String id, final boolean isRefresh) {
        // The callback the base presenter builds for isRefresh handles the result; this method
        // adds no checks of its own.
        mOAManageRepository.familyCommitteeGetActivityRecordList(mLt, currentPageIndex, id, generateCallback(isRefresh));
    }

    /**
     * position is not part of the request; it is handed back unchanged to
     * deleteCommitteeRecordSuccess so the view knows which row to remove.
     */
    public void deleteCommitteeRecord(String activityRecordId, final int position) {
        getView().startDialogLoading();
        mOAManageRepository.familyCommitteeDeleteActivityRecord(mLt, activityRecordId,
                new RetrofitCallback() {
                    @Override
                    public void onSuccess(ResultModel result) {
                        if (!isAttached()) {
                            return;
                        }
                        getView().stopDialogLoading();
                        getView().deleteCommitteeRecordSuccess(position);
                    }

                    @Override
                    public void onFailed(ErrorModel model) {
                        if (!isAttached()) {
                            return;
                        }
                        getView().stopDialogLoading();
                        // A failure shows the error model's text as a toast and leaves the list
                        // unchanged.
                        getView().showToast(model.toString());
                    }
                });
    }
}
