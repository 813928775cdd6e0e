/*
 * Fragment form of the message-board list. It shows the same posts with the same adapter, divider
 * and page merging as MessageBoardListActivity, but inside a host screen and without a top bar or
 * EventBus reload. onCreate attaches the presenter. firstLoadData starts an automatic refresh, and
 * loadPageData is where a page is requested from the presenter. Replies are merged into mDataList
 * in getDataSuccess.
 */
package com.velrizo.cxedu.student.ui.meesageboard.messageboardlist;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.adapter.MessageBoardAdapter;
import com.velrizo.cxedu.student.base.BaseLazyRefreshLoadFragment;
import com.velrizo.cxedu.student.enity.MessageBoardInfo;
import com.velrizo.cxedu.student.http.model.PageModel;
import com.velrizo.cxedu.student.manager.Injection;
import com.velrizo.cxedu.student.util.IntentParamKey;
import com.velrizo.cxedu.student.util.ResourceHelper;
import com.velrizo.cxedu.student.util.ViewHelper;
import com.velrizo.cxedu.student.widget.loading.PageLoadView;
import com.velrizo.cxedu.student.widget.recycler.NestRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class MessageBoardListFragment extends BaseLazyRefreshLoadFragment<IMessageBoardListView
        , MessageBoardListPresenter> implements IMessageBoardListView {

    @BindView(R.id.commonRefreshRecycler)
    NestRecyclerView mRefreshRecycler;
    @BindView(R.id.commonRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.pageLoadingView)
    PageLoadView mPageLoadingView;

    private MessageBoardAdapter mAdapter;
    private List<MessageBoardInfo> mDataList;

    /**
     * Stores fragmentType in the arguments under IntentParamKey.FRAGMENT_TYPE, so it is restored
     * when the system recreates the fragment.
     */
    public static MessageBoardListFragment newInstance(int fragmentType) {
        Bundle bundle = new Bundle();
        bundle.putInt(IntentParamKey.FRAGMENT_TYPE, fragmentType);
        MessageBoardListFragment homeworkListFragment = new MessageBoardListFragment();
        homeworkListFragment.setArguments(bundle);
        return homeworkListFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Attached in onCreate, which runs before the fragment's views exist, so the presenter has
        // its view before any page request starts.
        mPresenter.onAttach(this);
    }

    @Override
    public int getGeneralLayoutId() {
        return R.layout.layout_refresh_loading_container;
    }

    @Override
    public void initView() {
        super.initView();
        mDataList = new ArrayList<>();
        // Built from mContext rather than from an activity reference, since the adapter, layout
        // manager and divider sizes all need only a Context.
        mAdapter = new MessageBoardAdapter(mContext, mDataList);
        mAdapter.setOnItemClickListener((view, position) -> {
        });
        mRefreshRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        mRefreshRecycler.addItemDecoration(ViewHelper.generalCommonHorizontalDivider(mContext,
                ResourceHelper.getDimenOfPixel(mContext, R.dimen.divider_bold_crude_line_height),
                ResourceHelper.getDimenOfPixel(mContext, R.dimen.divider_bold_crude_line_height)));
        mRefreshRecycler.setAdapter(mAdapter);
    }

    @Override
    protected void firstLoadData() {
        // Starts the refresh on the layout. The page itself is fetched in loadPageData.
        mRefreshLayout.autoRefresh();
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void loadPageData(int pageNumber, boolean isRefresh) {
        super.loadPageData(pageNumber, isRefresh);
        mPresenter.getMessageBoardPageList(pageNumber, isRefresh);
    }

    @Override
    protected SmartRefreshLayout getGeneralRefreshLayout() {
        return mRefreshLayout;
    }

    @Override
    protected PageLoadView getGeneralLoadView() {
        return mPageLoadingView;
    }

    @Override
    public MessageBoardListPresenter createPresenter() {
        return new MessageBoardListPresenter(mContext, mLt, Injection.provideConfigRepository(mContext));
    }

    @Override
    public boolean isDataEmpty() {
        // Valid only after initView has created mDataList. The same holds for getDataSize.
        return mDataList.size() == 0;
    }

    @Override
    protected int getDataSize() {
        return mDataList.size();
    }

    @SuppressWarnings("unchecked")
    @Override
    public void getDataSuccess(PageModel resultData, boolean isRefresh) {
        super.getDataSuccess(resultData, isRefresh);
        // Same merge as the activity: a refresh clears first. With 15 items shown, a refresh
        // returning 8 leaves 8, and a following page of 8 makes 16.
        if (isRefresh) {
            mDataList.clear();
        }
        mDataList.addAll(resultData.getContent());
        mAdapter.notifyDataSetChanged();
    }
}
