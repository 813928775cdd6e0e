/*
 * Shows live rooms with their current status and opens the play screen for a tapped room. initData
 * asks the presenter for the list with a loading dialog. Results come back through
 * getLiveRoomSuccess, getDataEmpty or getDataFailed. The list created in initView is shared with
 * the adapter and refilled in place, so the adapter sees every update. Pull-to-refresh and
 * load-more are off; retry and activity results reload the data instead.
 */
package com.velrizo.cxedu.student.ui.live.liveroomlist;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.adapter.live.LiveRoomListAdapter;
import com.velrizo.cxedu.student.base.BaseLoadingActivity;
import com.velrizo.cxedu.student.enity.live.LiveRoom;
import com.velrizo.cxedu.student.manager.Injection;
import com.velrizo.cxedu.student.ui.live.play.LivePlayActivity;
import com.velrizo.cxedu.student.util.DensityUtil;
import com.velrizo.cxedu.student.util.ViewHelper;
import com.velrizo.cxedu.student.widget.loading.PageLoadView;
import com.velrizo.cxedu.student.widget.topbar.MyTopBarLayout;

import java.util.ArrayList;
import java.util.List;

public class LiveRoomListActivity extends BaseLoadingActivity<ILiveRoomListView,
        LiveRoomListPresenter> implements ILiveRoomListView {

    @BindView(R.id.topBar)
    MyTopBarLayout mTopBar;

    @BindView(R.id.commonRefreshRecycler)
    RecyclerView mRefreshRecycler;

    @BindView(R.id.commonRefreshLayout)
    SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.pageLoadingView)
    PageLoadView mLoadingView;

    /**
     * This is the same instance the adapter renders. Assigning a new list here would leave the
     * adapter showing the old one.
     */
    private List<LiveRoom> mLiveRoomList;
    private LiveRoomListAdapter mListRoomAdapter;

    public static void startAction(Activity activity) {
        Intent intent = new Intent(activity, LiveRoomListActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter.onAttach(this);

        initView();
        initData();
    }

    @Override
    public int getGeneralLayoutId() {
        return R.layout.activity_live_room_list;
    }

    @Override
    public void initView() {
        initTopBar();

        mLiveRoomList = new ArrayList<>();
        mListRoomAdapter = new LiveRoomListAdapter(this, mLiveRoomList);
        mListRoomAdapter.setOnItemClickListener((v, position) -> {
            // position indexes mLiveRoomList directly, which lines up with the adapter because
            // both use the same list.
            LivePlayActivity.startAction(this, mLiveRoomList.get(position));
        });

        // Both gestures are off, so reloads come only from initData, retry and onActivityResult.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableRefresh(false);
        mRefreshRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // Each divider inset is 15 dp, converted to pixels for the device density.
        mRefreshRecycler.addItemDecoration(ViewHelper.generalCommonHorizontalDivider(this,
                DensityUtil.dp2px(this, 15), DensityUtil.dp2px(this, 15)));
        mRefreshRecycler.setAdapter(mListRoomAdapter);
    }

    @Override
    public void initTopBar() {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);

        mTopBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        mTopBar.setTitle(R.string.live_title);
    }

    @Override
    public void initData() {
        mPresenter.getLiveRoomList(true);
    }

    @Override
    public LiveRoomListPresenter createPresenter() {
        return new LiveRoomListPresenter(this,
                mLt, Injection.provideOAManageRepository(getApplicationContext()));
    }

    @Override
    protected PageLoadView getGeneralLoadView() {
        return mLoadingView;
    }

    @Override
    public void retry() {
        // The base retry runs first, then the list is fetched again with the loading dialog.
        super.retry();
        initData();
    }

    @Override
    public void getLiveRoomSuccess(List<LiveRoom> liveRooms) {
        // Replacing the contents in place keeps the adapter's list reference valid. For example, 3
        // old rooms and 2 new ones leave exactly the 2 new ones shown.
        mLoadingView.hide();
        mLiveRoomList.clear();
        mLiveRoomList.addAll(liveRooms);
        mListRoomAdapter.notifyDataSetChanged();
    }

    @Override
    public void getDataEmpty() {
        // The empty page appears only when nothing is listed yet. With rooms already on screen, an
        // empty reload leaves them in place.
        if (mLiveRoomList.size() == 0) {
            showEmptyData();
        }
    }

    @Override
    public void getDataFailed() {
        // Same rule for errors: a failed reload keeps existing rooms visible instead of showing
        // the error page.
        if (mLiveRoomList.size() == 0) {
            showLoadError();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Refreshes on any result delivered here, whatever the code or data, and does so without
        // the dialog.
        mPresenter.getLiveRoomList(false);
    }
}
