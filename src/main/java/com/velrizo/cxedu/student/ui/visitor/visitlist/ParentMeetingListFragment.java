/*
 * Shows a paged, pull-to-refresh list of parent meetings and marks a row read when it is tapped.
 * Loading follows the same path as the normal visit list: loadPageData asks VisitListPresenter for
 * a page, and getDataSuccess fills mDataList, which the adapter shares. A tap sends
 * visitConfirmRead to the presenter. When the presenter reports success through
 * visitConfirmReadSuccess, the row's read status is set locally, a read command goes out through
 * IMManager and the list redraws. Command message events from the default EventBus also redraw the
 * rows.
 */
package com.velrizo.cxedu.student.ui.visitor.visitlist;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.adapter.visit.ParentMeetingListAdapter;
import com.velrizo.cxedu.student.base.BaseLazyRefreshLoadFragment;
import com.velrizo.cxedu.student.enity.visit.ParentMeetingModel;
import com.velrizo.cxedu.student.http.model.PageModel;
import com.velrizo.cxedu.student.manager.IMManager;
import com.velrizo.cxedu.student.manager.Injection;
import com.velrizo.cxedu.student.manager.event.EMMessageEvent;
import com.velrizo.cxedu.student.util.ViewHelper;
import com.velrizo.cxedu.student.widget.loading.PageLoadView;
import com.velrizo.cxedu.student.widget.recycler.NestRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ParentMeetingListFragment extends BaseLazyRefreshLoadFragment<IVisitListView, VisitListPresenter>
        implements IVisitListView {
    @BindView(R.id.commonRefreshRecycler)
    NestRecyclerView mRefreshRecycler;
    @BindView(R.id.commonRefreshLayout)
    SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.pageLoadingView)
    PageLoadView mPageLoadingView;

    private List<ParentMeetingModel> mDataList;

    private ParentMeetingListAdapter mAdapter;

    public static ParentMeetingListFragment newInstance() {
        Bundle args = new Bundle();
        ParentMeetingListFragment fragment = new ParentMeetingListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hands the presenter this fragment as the IVisitListView that receives page and
        // read-confirmation results.
        mPresenter.onAttach(this);
        // Paired with unregister in onDestroy; EventBus refuses to register the same object twice.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getGeneralLayoutId() {
        return R.layout.layout_refresh_loading_container;
    }

    @Override
    public void initView() {
        super.initView();
        mDataList = new ArrayList<>();
        mAdapter = new ParentMeetingListAdapter(mContext, mDataList);
        mAdapter.setOnItemClickListener((view, position) -> {
            // The position goes through the presenter and comes back in visitConfirmReadSuccess,
            // where it indexes mDataList again.
            mPresenter.visitConfirmRead(1, mDataList.get(position).getId(), position);
        });
        mRefreshRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        mRefreshRecycler.addItemDecoration(ViewHelper.generalCommonHorizontalDivider(mContext,
                getResources().getDimensionPixelOffset(R.dimen.divider_bold_crude_line_height) ,
                getResources().getDimensionPixelOffset(R.dimen.divider_bold_crude_line_height)
        ));
        mRefreshRecycler.setAdapter(mAdapter);
    }

    @Override
    protected SmartRefreshLayout getGeneralRefreshLayout() {
        return mRefreshLayout;
    }

    @Override
    protected int getDataSize() {
        // mDataList is null until initView has run, so this and isDataEmpty need the view set up
        // first.
        return mDataList.size();
    }

    @Override
    protected void firstLoadData() {
        // The first load and retry both start the refresh layout's refresh rather than calling
        // loadPageData directly.
        mRefreshLayout.autoRefresh();
    }

    @Override
    protected PageLoadView getGeneralLoadView() {
        return mPageLoadingView;
    }

    @Override
    public VisitListPresenter createPresenter() {
        return new VisitListPresenter(mLt, Injection.provideOAManageRepository(mContext));
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void loadPageData(int index, boolean isRefresh) {
        super.loadPageData(index, isRefresh);
        // Passes 1 where the normal visit list passes 0; the other fixed argument, 2, is the same
        // in both lists.
        mPresenter.getPageData(1, index, 2, isRefresh);
    }

    @Override
    public void getDataSuccess(PageModel pageModel, boolean isRefresh) {
        super.getDataSuccess(pageModel, isRefresh);
        if (isRefresh) {
            // A refresh replaces the rows, while a later page appends. With 10 rows, a refreshed
            // page of 5 leaves 5, and a next page of 5 leaves 10.
            mDataList.clear();
        }

        mDataList.addAll(pageModel.getContent());
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void retry() {
        mRefreshLayout.autoRefresh();
    }

    @Override
    public boolean isDataEmpty() {
        return mDataList.size() == 0;
    }

    @Override
    public void visitConfirmReadSuccess(int position) {
        // position is the index captured at tap time, so it names the same row only if the list
        // was not reloaded while the request was pending.
        mDataList.get(position).setReadStatus(1);
        // Sends a single-read command keyed by the fixed string and this row's id.
        IMManager.getInstance().doSingleReadCmdMessage("std_mk0311", mDataList.get(position).getId());
        // Redraws after the local change, so the row shows as read without refetching.
        mAdapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateCmdMessage(EMMessageEvent event) {
        // Only CMD_MESSAGE events redraw, and nothing is reloaded.
        if (event.getMessageType() == EMMessageEvent.MessageType.CMD_MESSAGE) {
            mAdapter.notifyDataSetChanged();
        }
    }
}
