/*
 * Shows a paged list of committee activities for one class to non-manager users. newInstance
 * stores the class id in the fragment's arguments, and onCreate attaches the presenter and reads
 * the id back. loadPageData asks the presenter for a page, and getDataSuccess either replaces or
 * extends mDataList, which the adapter draws from directly. Tapping an item's read button sends a
 * read request, and when it succeeds readSuccess updates that row; any other tap opens the detail
 * screen. setGradeClassId switches to another class and reloads from page 1.
 */
package com.velrizo.cxedu.student.ui.familycommittee.committeeactivity;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.adapter.familycommittee.CommitteeActivityAdapter;
import com.velrizo.cxedu.student.base.BaseLazyRefreshLoadFragment;
import com.velrizo.cxedu.student.enity.familycommittee.CommitteeActivity;
import com.velrizo.cxedu.student.http.model.PageModel;
import com.velrizo.cxedu.student.manager.Injection;
import com.velrizo.cxedu.student.ui.familycommittee.committeeactivitydetail.CommitteeActivityDetailActivity;
import com.velrizo.cxedu.student.util.IntentParamKey;
import com.velrizo.cxedu.student.util.ResourceHelper;
import com.velrizo.cxedu.student.util.ViewHelper;
import com.velrizo.cxedu.student.widget.loading.PageLoadView;
import com.velrizo.cxedu.student.widget.recycler.NestRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class CommitteeActivityFragment extends BaseLazyRefreshLoadFragment<ICommitteeActivityView, CommitteeActivityPresenter> implements ICommitteeActivityView {

    @BindView(R.id.commonRefreshRecycler)
    NestRecyclerView mRecycler;
    @BindView(R.id.commonRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.pageLoadingView)
    PageLoadView mPageLoadingView;

    private String mGradeClassId;
    /**
     * The adapter holds this same list by reference. It must therefore be changed in place with
     * clear and addAll, followed by notifyDataSetChanged, and never replaced with a new list.
     */
    private List<CommitteeActivity> mDataList;
    private CommitteeActivityAdapter mAdapter;

    public static CommitteeActivityFragment newInstance(String gradeClassId){
        Bundle bundle = new Bundle();
        bundle.putString(IntentParamKey.GRADE_CLASS_ID,gradeClassId);
        CommitteeActivityFragment committeeActivityFragment = new CommitteeActivityFragment();
        committeeActivityFragment.setArguments(bundle);
        return committeeActivityFragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This relies on super.onCreate having already created mPresenter. Attaching here lets
        // presenter callbacks reach this view.
        mPresenter.onAttach(this);
        // Arguments exist only when the fragment is built through newInstance; if it is created
        // any other way, getArguments returns null and this line fails.
        mGradeClassId = getArguments().getString(IntentParamKey.GRADE_CLASS_ID);
    }

    /**
     * Left empty on purpose; loading runs through firstLoadData and loadPageData instead.
     */
    @Override
    public void loadData() {

    }

    @Override
    public void initView() {
        super.initView();
        mDataList = new ArrayList<>();
        mAdapter = new CommitteeActivityAdapter(mContext,mDataList);
        // The position indexes mDataList directly, which is correct because the adapter draws its
        // rows from the same list.
        mAdapter.setOnItemClickListener((view, position) -> {
            CommitteeActivity committeeActivity = mDataList.get(position);
            // The position travels with the request, so readSuccess can update the same row when
            // the response returns.
            if (view.getId() == R.id.familyCommitteeActivityReadButton){
                mPresenter.readCommitteeActivity(committeeActivity.getParentActivityId(),position);
            }else {
                // The cast assumes the host context is an Activity.
                CommitteeActivityDetailActivity.startAction((Activity)mContext,committeeActivity.getParentActivityId());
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
        // The first load is started by triggering the refresh layout, not by calling loadPageData
        // directly.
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
        mPresenter.getCommitteeActivity(mGradeClassId,page,isClear);
    }

    @Override
    public void getDataSuccess(PageModel pageModel, boolean isClear) {
        super.getDataSuccess(pageModel, isClear);
        // For example, with 10 rows loaded, page 2 with isClear false and 10 new items gives 20
        // rows; a refresh with isClear true empties the list first, so it ends at 10.
        if (isClear){
            mDataList.clear();
        }
        mDataList.addAll(pageModel.getContent());
        mAdapter.notifyDataSetChanged();
    }

    public void setGradeClassId(String gradeClassId) {
        mGradeClassId = gradeClassId;
        // Page 1 is loaded with isClear true so that rows from the previous class are dropped.
        loadPageData(1,true);
    }

    @Override
    public void readSuccess(int position) {
        // Sets the row's receipt type to 1 and redraws the whole list. The position only matches
        // the right row if the list did not change while the request was pending.
        mDataList.get(position).setReceiptType(1);
        mAdapter.notifyDataSetChanged();
    }
}
