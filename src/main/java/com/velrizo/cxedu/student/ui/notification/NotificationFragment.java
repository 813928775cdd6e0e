/*
 * Shows one page of notifications, either all of them or those with one status, in a
 * pull-to-refresh list. The type comes from the fragment arguments. loadPageData uses it to choose
 * which NotificationPresenter query to run, and getDataSuccess receives the results. Marking a
 * notice read goes through the presenter, then back to updateNotificationStatusSuccess. That
 * method posts a NotificationUpdateEvent, and every registered fragment reloads page 1 when it
 * receives one. The instance registers with EventBus in onCreate and unregisters in onDestroy.
 */
package com.velrizo.cxedu.student.ui.notification;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.adapter.NotificationAdapter;
import com.velrizo.cxedu.student.base.BaseLazyRefreshLoadFragment;
import com.velrizo.cxedu.student.enity.NotificationNotice;
import com.velrizo.cxedu.student.http.model.PageModel;
import com.velrizo.cxedu.student.manager.IMManager;
import com.velrizo.cxedu.student.manager.Injection;
import com.velrizo.cxedu.student.manager.event.EMMessageEvent;
import com.velrizo.cxedu.student.manager.event.NotificationUpdateEvent;
import com.velrizo.cxedu.student.ui.notificationdetail.NotificationDetailActivity;
import com.velrizo.cxedu.student.util.IntentParamKey;
import com.velrizo.cxedu.student.util.ViewHelper;
import com.velrizo.cxedu.student.widget.loading.PageLoadView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NotificationFragment extends BaseLazyRefreshLoadFragment<INotificationView, NotificationPresenter>
        implements INotificationView {

    /**
     * The type is stored in the arguments, so it is read back in initView.
     */
    public static NotificationFragment newInstance(int type) {
        NotificationFragment fragment = new NotificationFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(IntentParamKey.FRAGMENT_TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @BindView(R.id.pageLoadingView)
    PageLoadView mPageLoadingView;
    @BindView(R.id.commonRefreshRecycler)
    RecyclerView mCommonRefreshRecycler;
    @BindView(R.id.commonRefreshLayout)
    SmartRefreshLayout mCommonRefreshLayout;

    private List<NotificationNotice> mDataList;
    private NotificationAdapter mAdapter;

    /**
     * Stays -1 (all notices) when no arguments were set.
     */
    private int mType = -1;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter gets this fragment as its view here, so its callbacks can reach the
        // fragment.
        mPresenter.onAttach(this);
        // Registration lets this fragment receive NotificationUpdateEvent and EMMessageEvent on
        // the main thread.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected PageLoadView getGeneralLoadView() {
        return mPageLoadingView;
    }

    @Override
    protected void firstLoadData() {
        // The first load triggers the refresh layout, which then loads page 1 through the base
        // class.
        mCommonRefreshLayout.autoRefresh();
    }

    @Override
    public void initView() {
        super.initView();
        Bundle bundle = getArguments();
        if (null != bundle) {
            mType = bundle.getInt(IntentParamKey.FRAGMENT_TYPE);
        }
        // The adapter keeps this same list, so later changes to mDataList show after
        // notifyDataSetChanged.
        mDataList = new ArrayList<>();
        mAdapter = new NotificationAdapter(mContext, mDataList);

        // A click on the read button only updates the status on the server. Any other click on the
        // row marks the notice with IMManager and opens its detail page.
        mAdapter.setOnItemClickListener((itemView, position) -> {
            NotificationNotice item = mDataList.get(position);
            int id = itemView.getId();
            if (id == R.id.notificationReadButton) {
                mPresenter.updateNotificationNoticeStatus(item.getId());
            } else {
                IMManager.getInstance().doSingleReadCmdMessage("std_mk0301",item.getId());
                // This cast requires mContext to be an Activity.
                NotificationDetailActivity.startAction(((Activity) mContext), mDataList.get(position));
            }
        });


        mCommonRefreshRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        mCommonRefreshRecycler.addItemDecoration(ViewHelper.generalCommonHorizontalDivider(mContext,
                getResources().getDimensionPixelSize(R.dimen.margin_common_horizontal),
                QMUIDisplayHelper.dp2px(mContext, 12)));
        mCommonRefreshRecycler.setAdapter(mAdapter);
    }

    @Override
    protected void loadPageData(int pageNum, boolean isRefresh) {
        super.loadPageData(pageNum, isRefresh);
        // A type of -1 loads everything. Other values, such as 1 or 0 from the activity, are
        // passed to the server as the status.
        if (mType == -1) {
            mPresenter.getAllNotification(pageNum, isRefresh);
        } else {
            mPresenter.getNotificationByStatus(mType, pageNum, isRefresh);
        }
    }

    @Override
    protected SmartRefreshLayout getGeneralRefreshLayout() {
        return mCommonRefreshLayout;
    }

    @Override
    public NotificationPresenter createPresenter() {
        return new NotificationPresenter(mContext, mLt, Injection.provideOAManageRepository(mContext));
    }

    @Override
    public int getGeneralLayoutId() {
        return R.layout.layout_refresh_loading_container;
    }

    @Override
    public boolean isDataEmpty() {
        // The presenter checks this after a failed load to choose between a failure state and a
        // toast.
        return mDataList.size() == 0;
    }

    @Override
    protected int getDataSize() {
        return mDataList.size();
    }

    @Override
    public void getDataSuccess(PageModel pageModel, boolean isRefresh) {
        super.getDataSuccess(pageModel, isRefresh);
        // A refresh replaces the list, while a later page is appended. For example, page 2 adds
        // its items after those of page 1.
        if (isRefresh) {
            mDataList.clear();
        }
        mDataList.addAll(pageModel.getContent());
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void updateNotificationStatusSuccess(String noticeId) {
        // The same fixed code is used here as for a row click, so IMManager marks the notice in
        // both paths.
        IMManager.getInstance().doSingleReadCmdMessage("std_mk0301",noticeId);
        // Every fragment that is still registered gets this event, so each tab reloads.
        EventBus.getDefault().post(new NotificationUpdateEvent());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateNotifycationList(NotificationUpdateEvent event) {
        // Reloads from page 1 as a refresh, which clears the list when the data arrives.
        loadPageData(1, true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateCmdMessage(EMMessageEvent event) {
        // Only command messages redraw the list; other message types are ignored.
        if (event.getMessageType() == EMMessageEvent.MessageType.CMD_MESSAGE) {
            mAdapter.notifyDataSetChanged();
        }
    }

}
