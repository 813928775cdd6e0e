/*
 * Shows a paged, pull-to-refresh list of visits and opens VisitDetailActivity for a tapped row.
 * loadPageData asks VisitListPresenter for a page, and the presenter answers through
 * getDataSuccess. The results go into mDataList, the same list instance the adapter holds, and the
 * adapter is told to redraw. Posting a NormalListEvent on the default EventBus reloads from page
 * 1, while command-type message events only redraw the rows. The fragment stays registered on the
 * bus from onCreate until onDestroy.
 */
package com.velrizo.cxedu.student.ui.visitor.visitlist;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.adapter.visit.NormalListAdapter;
import com.velrizo.cxedu.student.base.BaseLazyRefreshLoadFragment;
import com.velrizo.cxedu.student.enity.visit.VisitModel;
import com.velrizo.cxedu.student.http.model.PageModel;
import com.velrizo.cxedu.student.manager.Injection;
import com.velrizo.cxedu.student.manager.event.EMMessageEvent;
import com.velrizo.cxedu.student.ui.visitor.visitdetail.VisitDetailActivity;
import com.velrizo.cxedu.student.util.ViewHelper;
import com.velrizo.cxedu.student.widget.loading.PageLoadView;
import com.velrizo.cxedu.student.widget.recycler.NestRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NormalListFragment extends BaseLazyRefreshLoadFragment<IVisitListView, VisitListPresenter>
        implements IVisitListView {

    @BindView(R.id.commonRefreshRecycler)
    NestRecyclerView mRefreshRecycler;
    @BindView(R.id.commonRefreshLayout)
    SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.pageLoadingView)
    PageLoadView mPageLoadingView;

    /**
     * Shared with the adapter by reference, so each change to it is followed by
     * notifyDataSetChanged.
     */
    private List<VisitModel> mDataList;

    private NormalListAdapter mAdapter;

    public static NormalListFragment newInstance() {
        Bundle args = new Bundle();
        NormalListFragment fragment = new NormalListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hands this fragment to the presenter as the IVisitListView that receives page results.
        mPresenter.onAttach(this);
        // Paired with unregister in onDestroy; EventBus refuses to register the same object twice.
        EventBus.getDefault().register(this);
    }

    @Override
    public int getGeneralLayoutId() {
        return R.layout.layout_refresh_loading_container;
    }

    @Override
    public void initView() {
        super.initView();
        mDataList = new ArrayList<>();
        mAdapter = new NormalListAdapter(mContext, mDataList);
        // position indexes mDataList directly, and the cast requires the hosting context to be an
        // Activity.
        mAdapter.setOnItemClickListener((view, position) -> {
            VisitDetailActivity.startAction((Activity) mContext, mDataList.get(position));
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
        // Only the first argument differs from the parent-meeting list, which passes 1 where this
        // passes 0. index and isRefresh are forwarded unchanged.
        mPresenter.getPageData(0, index, 2, isRefresh);
    }

    @Override
    public boolean isDataEmpty() {
        return mDataList.size() == 0;
    }

    @Override
    public void getDataSuccess(PageModel pageModel, boolean isRefresh) {
        super.getDataSuccess(pageModel, isRefresh);
        if (isRefresh) {
            // A refresh replaces the rows, while a later page appends. With 10 rows, a refresh
            // returning 5 leaves 5, and a following page of 5 leaves 10.
            mDataList.clear();
        }
        // getContent must not return null, or addAll throws.
        mDataList.addAll(pageModel.getContent());
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void retry() {
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void visitConfirmReadSuccess(int position) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshData(NormalListEvent event) {
        // Reloads from page index 1 as a refresh, so the list is replaced rather than appended to.
        loadPageData(1, true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateCmdMessage(EMMessageEvent event) {
        // Only CMD_MESSAGE events redraw; the rows are rebound from the current list with no new
        // request.
        if (event.getMessageType() == EMMessageEvent.MessageType.CMD_MESSAGE) {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * An empty marker event: posting any instance triggers refreshData.
     */
    public static class NormalListEvent {

    }
}
