/*
 * Shows the people in a live room as a divided vertical list with pull-to-refresh and no
 * load-more. The room comes from the fragment arguments, and the id from its getEasemobRoomId is
 * sent with type 1 to the presenter, which answers through getDataSuccess, getDataFailed or
 * updateUserInfo. The first lazy load shows the page loading view, while pull-to-refresh and retry
 * reload without it. Each successful load replaces the rows and reports the row count to an
 * optional UserInfoUpdateListener. onCreate must run before any load, since it attaches the view
 * to the presenter and reads the room.
 */
package com.velrizo.cxedu.student.ui.live.play.audience;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.adapter.live.LiveAudienceAdapter;
import com.velrizo.cxedu.student.base.BaseLazyLoadFragment;
import com.velrizo.cxedu.student.enity.live.LiveAudience;
import com.velrizo.cxedu.student.enity.live.LiveRoom;
import com.velrizo.cxedu.student.manager.Injection;
import com.velrizo.cxedu.student.util.ResourceHelper;
import com.velrizo.cxedu.student.widget.loading.PageLoadView;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 观众通过的fragment
 */
public class LiveAudienceFragment extends BaseLazyLoadFragment<ILiveAudienceView, LiveAudiencePresenter>
        implements ILiveAudienceView {
    @BindView(R.id.commonRefreshRecycler)
    RecyclerView mRefreshRecycler;
    @BindView(R.id.commonRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.pageLoadingView)
    PageLoadView mLoadingView;
    /**
     * Created in initView and handed to the adapter; rows change only by mutating this list in
     * place and then calling notifyDataSetChanged.
     */
    private List<LiveAudience> mDataList;
    private LiveAudienceAdapter mLiveAudienceAdapter;

    /**
     * Optional; while null, audience counts are simply not reported.
     */
    private UserInfoUpdateListener mUserInfoUpdateListener;

    private LiveRoom mLiveRoom;

    @Override
    public int getGeneralLayoutId() {
        return R.layout.layout_refresh_loading_container;
    }

    public static LiveAudienceFragment newInstance(LiveRoom model) {
        Bundle args = new Bundle();
        // The key must match the one read back in onCreate.
        args.putSerializable("live_room", model);

        LiveAudienceFragment liveAudienceFragment = new LiveAudienceFragment();
        liveAudienceFragment.setArguments(args);
        return liveAudienceFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Presenter callbacks check isAttached and drop their results otherwise, so this must run
        // before the first load.
        mPresenter.onAttach(this);
        // getArguments() is null unless the fragment was built with newInstance (or given
        // arguments some other way), and the cast would then throw here.
        mLiveRoom = (LiveRoom) getArguments().getSerializable("live_room");
    }

    @Override
    public void initView() {
        // Only pull-to-refresh is offered, and each refresh fetches the whole list again without
        // the loading page.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            loadData(false);
        });
        mDataList = new ArrayList<>();
        mLiveAudienceAdapter = new LiveAudienceAdapter(mContext, mDataList);
        mRefreshRecycler.setLayoutManager(new LinearLayoutManager(
                mContext, LinearLayoutManager.VERTICAL, false));
        mRefreshRecycler.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mContext)
                .sizeResId(R.dimen.divider_fine_line_height)
                .colorResId(R.color.common_line)
                .showLastDivider()
                .build());
        mRefreshRecycler.setAdapter(mLiveAudienceAdapter);
    }

    @Override
    protected void firstLoadData() {
        loadData(true);
    }

    @Override
    public void loadData() {
        loadData(false);
    }

    public void loadData(boolean showLoading) {
        // The type is always 1. showLoading decides whether the presenter starts and stops the
        // page loading view around the request.
        mPresenter.getAudience(mLiveRoom.getEasemobRoomId(), 1, showLoading);
    }

    @Override
    protected PageLoadView getGeneralLoadView() {
        return mLoadingView;
    }

    @Override
    public LiveAudiencePresenter createPresenter() {
        return new LiveAudiencePresenter(mContext,
                mLt,
                Injection.provideOAManageRepository(mContext),
                Injection.provideUserRepository(mContext));
    }

    @Override
    public void getDataSuccess(List<LiveAudience> liveAudience) {
        // Null and empty both count as no audience: the listener gets 0, old rows are cleared and
        // the no-data page is shown.
        if (liveAudience == null || liveAudience.size() == 0) {
            mDataList.clear();
            mLiveAudienceAdapter.notifyDataSetChanged();
            // Ends any pull-to-refresh animation with no delay; this is also safe when the load
            // was not started by a pull.
            mRefreshLayout.finishRefresh(0);
            if (mUserInfoUpdateListener != null) {
                mUserInfoUpdateListener.userINfoUpdate(0);
            }
            showEmptyData();
            return;
        }
        // Clearing before addAll makes a refresh replace the rows instead of appending; for
        // example, 4 old rows plus 5 new ones gives 5, not 9.
        mDataList.clear();
        mRefreshLayout.finishRefresh(0);
        // Removes any empty or error image left on the load view by an earlier result.
        mLoadingView.hide();
        mDataList.addAll(liveAudience);
        mLiveAudienceAdapter.notifyDataSetChanged();
        //刷新人数
        if (mUserInfoUpdateListener != null) {
            // Reports the new row count; with 5 audience members the listener receives 5.
            mUserInfoUpdateListener.userINfoUpdate(mDataList.size());
        }
    }

    @Override
    public void showEmptyData() {
        // Shows the no-data notice in the page load view; it is used for both a null and an empty
        // audience result.
        mLoadingView.showErrorImage(0,
                null,
                ResourceHelper.getString(mContext, R.string.notice_no_data));
    }

    @Override
    public void getDataFailed() {
        showLoadError();
    }

    @Override
    public void updateUserInfo() {
        // The presenter calls this once for each profile that loads, and each call redraws every
        // row. An audience of N members therefore causes up to N full redraws after the list is
        // first shown.
        mLiveAudienceAdapter.notifyDataSetChanged();
    }

    @Override
    public void retry() {
        super.retry();
        // Reloads without the page loading view, after the base class handles its own retry step.
        loadData();
    }

    public void setUserInfoUpdateListener(UserInfoUpdateListener userInfoUpdateListener) {
        mUserInfoUpdateListener = userInfoUpdateListener;
    }

    /**
     * Receives the number of audience rows after each successful load, and 0 when the result is
     * null or empty.
     */
    public interface UserInfoUpdateListener {
        void userINfoUpdate(int onLineCount);
    }
}
