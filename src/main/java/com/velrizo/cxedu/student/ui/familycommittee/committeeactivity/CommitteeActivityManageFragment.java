/*
 * Shows managers a paged list of committee activities for one class. It uses the same presenter
 * and paging flow as CommitteeActivityFragment, but calls the manage list endpoint and holds
 * CommitteeManageActivity rows. Taps on the read-situation views open the read-situation screen,
 * and any other tap opens the manage detail screen. The fragment is registered with the default
 * EventBus from onCreate to onDestroy, so any UpdateCommitteeActivityManageEvent posted in that
 * window reloads page 1 and replaces the list.
 */
package com.velrizo.cxedu.student.ui.familycommittee.committeeactivity;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.adapter.familycommittee.CommitteeActivityManageAdapter;
import com.velrizo.cxedu.student.base.BaseLazyRefreshLoadFragment;
import com.velrizo.cxedu.student.enity.familycommittee.CommitteeManageActivity;
import com.velrizo.cxedu.student.http.model.PageModel;
import com.velrizo.cxedu.student.manager.Injection;
import com.velrizo.cxedu.student.ui.familycommittee.committeeactivitymanagedetail.CommitteeActivityManageDetailActivity;
import com.velrizo.cxedu.student.ui.familycommittee.committeeactivityreadsituation.CommitteeActivityReadSituationActivity;
import com.velrizo.cxedu.student.util.IntentParamKey;
import com.velrizo.cxedu.student.util.ResourceHelper;
import com.velrizo.cxedu.student.util.ViewHelper;
import com.velrizo.cxedu.student.widget.loading.PageLoadView;
import com.velrizo.cxedu.student.widget.recycler.NestRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CommitteeActivityManageFragment extends BaseLazyRefreshLoadFragment<ICommitteeActivityView, CommitteeActivityPresenter> implements ICommitteeActivityView {

    @BindView(R.id.commonRefreshRecycler)
    NestRecyclerView mRecycler;
    @BindView(R.id.commonRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.pageLoadingView)
    PageLoadView mPageLoadingView;

    private String mGradeClassId;
    private List<CommitteeManageActivity> mDataList;
    private CommitteeActivityManageAdapter mAdapter;

    public static CommitteeActivityManageFragment newInstance(String gradeClassId){
        Bundle bundle = new Bundle();
        bundle.putString(IntentParamKey.GRADE_CLASS_ID,gradeClassId);
        CommitteeActivityManageFragment fragment = new CommitteeActivityManageFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus requires the registered object to have at least one @Subscribe method, and
        // updateCommitteeActivity provides it. This registration must be paired with the
        // unregister in onDestroy, or the bus keeps this fragment reachable.
        EventBus.getDefault().register(this);
        // This relies on super.onCreate having already set mPresenter.
        mPresenter.onAttach(this);
        // Arguments are present only when the fragment is built through newInstance.
        mGradeClassId = getArguments().getString(IntentParamKey.GRADE_CLASS_ID);
    }

    /**
     * Left empty on purpose; loading runs through firstLoadData and loadPageData.
     */
    @Override
    public void loadData() {

    }

    @Override
    public void initView() {
        super.initView();
        mDataList = new ArrayList<>();
        mAdapter = new CommitteeActivityManageAdapter(mContext,mDataList);
        mAdapter.setOnItemClickListener((view, position) -> {
            CommitteeManageActivity committeeManageActivity = mDataList.get(position);
            // Both the read-situation layout and the read-parent text open the same screen. Every
            // other clicked view, including the row itself, opens the detail screen.
            if (view.getId() == R.id.familyCommitteeActivityReadSituationLayout
                    || view.getId() == R.id.familyCommitteeActivityReadParentTextView){
                // The cast assumes the host context is an Activity.
                CommitteeActivityReadSituationActivity.startAction((Activity)mContext,committeeManageActivity.getParentActivityId());
            }else {
                CommitteeActivityManageDetailActivity.startAction((Activity)mContext,committeeManageActivity.getParentActivityId());
            }
        });
        mRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        mRecycler.addItemDecoration( ViewHelper.generalCommonHorizontalDivider(mContext,
                getResources().getDimensionPixelSize(R.dimen.divider_bold_crude_line_height),
                ResourceHelper.getDimenOfPixel(mContext, R.dimen.divider_bold_crude_line_height)));
        mRecycler.setAdapter(mAdapter);
    }

    @Override
    protected SmartRefreshLayout getGeneralRefreshLayout() {
        return mRefreshLayout;
    }

    @Override
    protected int getDataSize() {
        return mDataList.size();
    }

    @Override
    protected void firstLoadData() {
        // The first load is started by triggering the refresh layout rather than by calling
        // loadPageData directly.
        mRefreshLayout.autoRefresh();
    }

    @Override
    protected PageLoadView getGeneralLoadView() {
        return mPageLoadingView;
    }

    @Override
    public CommitteeActivityPresenter createPresenter() {
        return new CommitteeActivityPresenter(mLt, Injection.provideOAManageRepository(mContext.getApplicationContext()));
    }

    @Override
    public int getGeneralLayoutId() {
        return R.layout.layout_refresh_loading_container;
    }

    @Override
    public boolean isDataEmpty() {
        return mDataList.size() == 0;
    }

    @Override
    protected void loadPageData(int page, boolean isClear) {
        super.loadPageData(page, isClear);
        // Calls the manage endpoint, passing page and isClear through unchanged.
        mPresenter.getCommitteeManageActivity(mGradeClassId,page,isClear);
    }

    @Override
    public void getDataSuccess(PageModel pageModel, boolean isClear) {
        super.getDataSuccess(pageModel, isClear);
        // A refresh with isClear true replaces the list, and later pages append; for example, 10
        // rows plus a page of 5 gives 15.
        if (isClear){
            mDataList.clear();
        }
        mDataList.addAll(pageModel.getContent());
        mAdapter.notifyDataSetChanged();
    }

    public void setGradeClassId(String gradeClassId) {
        mGradeClassId = gradeClassId;
        // Reloads from page 1 and clears the rows of the previous class.
        loadPageData(1,true);
    }

    /**
     * This fragment never calls readCommitteeActivity, so nothing arrives here; the method exists
     * only to satisfy ICommitteeActivityView.
     */
    @Override
    public void readSuccess(int position) {

    }

    /**
     * The event is delivered on the main thread, so the reload can touch views even when the event
     * was posted from a background thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateCommitteeActivity(UpdateCommitteeActivityManageEvent event){
        // The event carries no data, so every delivery triggers a full reload from page 1.
        loadPageData(1,true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * An empty marker class; its type alone decides that updateCommitteeActivity receives it.
     */
    public static class UpdateCommitteeActivityManageEvent{

    }
}
