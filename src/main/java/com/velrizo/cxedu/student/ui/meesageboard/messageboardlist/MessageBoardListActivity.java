/*
 * Shows the paged list of message-board posts in a pull-to-refresh list, with a top-bar button
 * that opens MessageBoardActivity to write one. onCreate attaches the presenter, builds the views
 * and then starts an automatic refresh. loadPageData is the hook that asks
 * MessageBoardListPresenter for a given page. Pages come back through getDataSuccess into
 * mDataList, the same list the adapter draws, so that list must exist before any data arrives. An
 * UpdateMessageBoardListEvent delivered through EventBus reloads from page 1.
 */
package com.velrizo.cxedu.student.ui.meesageboard.messageboardlist;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.adapter.MessageBoardAdapter;
import com.velrizo.cxedu.student.base.BaseRefreshLoadActivity;
import com.velrizo.cxedu.student.enity.MessageBoardInfo;
import com.velrizo.cxedu.student.http.model.PageModel;
import com.velrizo.cxedu.student.manager.IMManager;
import com.velrizo.cxedu.student.manager.Injection;
import com.velrizo.cxedu.student.ui.meesageboard.MessageBoardActivity;
import com.velrizo.cxedu.student.util.ResourceHelper;
import com.velrizo.cxedu.student.util.ViewHelper;
import com.velrizo.cxedu.student.widget.loading.PageLoadView;
import com.velrizo.cxedu.student.widget.recycler.NestRecyclerView;
import com.velrizo.cxedu.student.widget.topbar.MyTopBarLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MessageBoardListActivity extends BaseRefreshLoadActivity<IMessageBoardListView
        , MessageBoardListPresenter> implements IMessageBoardListView {

    @BindView(R.id.topBar)
    MyTopBarLayout mTopBar;
    @BindView(R.id.commonRefreshRecycler)
    NestRecyclerView mRefreshRecycler;
    @BindView(R.id.commonRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.pageLoadingView)
    PageLoadView mPageLoadingView;

    private MessageBoardAdapter mAdapter;
    /**
     * Backing list shared with mAdapter. It is changed in place and only assigned once in
     * initView, so the adapter keeps seeing the same instance.
     */
    private List<MessageBoardInfo> mDataList;

    public static void startAction(Activity activity) {
        Intent intent = new Intent(activity, MessageBoardListActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Empty event type. Receiving one makes this screen reload its list from the first page.
     */
    public static class UpdateMessageBoardListEvent {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Attached before initData starts the automatic refresh, so the page request that follows
        // has a view to report to.
        mPresenter.onAttach(this);
        initView();
        initData();
    }

    @Override
    public int getGeneralLayoutId() {
        return R.layout.activity_message_board_list;
    }

    @Override
    public void initView() {
        super.initView();
        initTopBar();
        mDataList = new ArrayList<>();
        mAdapter = new MessageBoardAdapter(this, mDataList);
        mAdapter.setOnItemClickListener((view, position) -> {
        });
        mRefreshRecycler.setLayoutManager(new LinearLayoutManager(this));
        // The same divider_bold_crude_line_height pixel value is passed for both size arguments of
        // the divider.
        mRefreshRecycler.addItemDecoration(ViewHelper.generalCommonHorizontalDivider(this,
                ResourceHelper.getDimenOfPixel(this, R.dimen.divider_bold_crude_line_height),
                ResourceHelper.getDimenOfPixel(this, R.dimen.divider_bold_crude_line_height)));
        mRefreshRecycler.setAdapter(mAdapter);

        IMManager.getInstance().doAllReadCmdMessage("std_mk0401");
    }

    @Override
    public void initTopBar() {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        mTopBar.setTitle(R.string.message_board_title);
        mTopBar.addLeftBackImageButton().setOnClickListener(view -> finish());
        // The right text button opens the compose screen over this list.
        mTopBar.addRightTextButton(R.string.message_board_add, getResources().getColor(R.color.colorBlack))
                .setOnClickListener(view -> {
                    MessageBoardActivity.startAction(this);
                });
    }

    @Override
    public void initData() {
        mRefreshLayout.autoRefresh();
    }

    @Override
    protected void loadPageData(int pageNumber, boolean isRefresh) {
        // Base handling runs first, then the presenter is asked for pageNumber. isRefresh travels
        // with the request so the reply can replace or extend the list.
        super.loadPageData(pageNumber, isRefresh);
        mPresenter.getMessageBoardPageList(pageNumber, isRefresh);
    }

    @Override
    protected SmartRefreshLayout getGeneralRefreshLayout() {
        return mRefreshLayout;
    }

    @Override
    public MessageBoardListPresenter createPresenter() {
        return new MessageBoardListPresenter(this, mLt, Injection.provideConfigRepository(this));
    }

    @Override
    protected PageLoadView getGeneralLoadView() {
        return mPageLoadingView;
    }

    @Override
    public boolean isDataEmpty() {
        // Reads mDataList, so this and getDataSize are valid only after initView has created it.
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
        // A refresh replaces the list and any other page appends. With 20 items shown, a refresh
        // returning 10 leaves 10, while the next page returning 10 would give 30.
        if (isRefresh) {
            mDataList.clear();
        }
        mDataList.addAll(resultData.getContent());
        // Redraws the whole list, because both the clear and the append can change every position.
        mAdapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateMessageBoardList(UpdateMessageBoardListEvent updateMessageBoardListEvent) {
        // Requests page 1 as a refresh, so getDataSuccess clears the old items before adding the
        // reply.
        loadPageData(1, true);
    }
}
