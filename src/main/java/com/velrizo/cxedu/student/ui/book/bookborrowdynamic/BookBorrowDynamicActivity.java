/*
 * Shows a paged, pull-to-refresh list of CmdMessage items for a menu key passed in the "menu_key"
 * extra. initData triggers the refresh layout. loadPageData passes the page number and refresh
 * flag to the presenter, and getDataSuccess receives each page. mDataList is the same list object
 * the adapter was built with. It is cleared on refresh and appended to otherwise, then the adapter
 * is told everything changed. A launch with a missing or empty key shows an error toast and
 * finishes without loading anything.
 */
package com.velrizo.cxedu.student.ui.book.bookborrowdynamic;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.adapter.book.BookBorrowDynamicListAdapter;
import com.velrizo.cxedu.student.base.BaseRefreshLoadActivity;
import com.velrizo.cxedu.student.enity.cmd.CmdMessage;
import com.velrizo.cxedu.student.http.model.PageModel;
import com.velrizo.cxedu.student.manager.Injection;
import com.velrizo.cxedu.student.util.ResourceHelper;
import com.velrizo.cxedu.student.util.ViewHelper;
import com.velrizo.cxedu.student.widget.loading.PageLoadView;
import com.velrizo.cxedu.student.widget.topbar.MyTopBarLayout;

import java.util.ArrayList;
import java.util.List;

public class BookBorrowDynamicActivity extends BaseRefreshLoadActivity<IBookBorrowDynamicView, BookBorrowDynamicPresenter>
        implements IBookBorrowDynamicView {

    @BindView(R.id.topBar)
    MyTopBarLayout mTopBar;
    @BindView(R.id.commonRefreshRecycler)
    RecyclerView mCommonRefreshRecycler;
    @BindView(R.id.commonRefreshLayout)
    SmartRefreshLayout mCommonRefreshLayout;
    @BindView(R.id.pageLoadingView)
    PageLoadView mPageLoadingView;

    private BookBorrowDynamicListAdapter mAdapter;
    private List<CmdMessage> mDataList;
    private String mMenuKey;

    public static void startAction(Activity activity, String menuKey) {
        Intent intent = new Intent(activity, BookBorrowDynamicActivity.class);
        intent.putExtra("menu_key", menuKey);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The key is checked before the screen's own setup, so a launch without one finishes
        // before anything loads.
        mMenuKey = getIntent().getStringExtra("menu_key");
        if(TextUtils.isEmpty(mMenuKey)){
            // super.onCreate is still called on this early path, since an Activity that returns
            // from onCreate without calling it fails with SuperNotCalledException.
            super.onCreate(savedInstanceState);
            showToast(R.string.notice_data_error);
            finish();
            return;
        }
        super.onCreate(savedInstanceState);

        // Attaching before initData ensures the presenter has a view when the first page is
        // requested.
        mPresenter.onAttach(this);

        initView();
        initData();
    }

    @Override
    public void initView() {
        super.initView();

        //设置顶部栏
        initTopBar();

        // The adapter keeps this list instance. It is only cleared and refilled in place, never
        // replaced, so the adapter and the data stay in step.
        mDataList = new ArrayList<>();
        mAdapter = new BookBorrowDynamicListAdapter(this, mDataList);
        mAdapter.setOnItemClickListener((view, position) -> {

        });
        mCommonRefreshRecycler.setLayoutManager(new LinearLayoutManager(this));
        // Both spacing arguments are taken from the same margin_dynamic_vertical dimension, read
        // through two different helpers.
        mCommonRefreshRecycler.addItemDecoration(ViewHelper.generalCommonHorizontalDivider(this,
                getResources().getDimensionPixelSize(R.dimen.margin_dynamic_vertical),
                ResourceHelper.getDimenOfPixel(this, R.dimen.margin_dynamic_vertical)));
        mCommonRefreshRecycler.setAdapter(mAdapter);
    }

    @Override
    public void initTopBar() {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);

        mTopBar.addLeftImageButton(R.drawable.icon_back_black)
                .setOnClickListener(v -> finish());
        mTopBar.setTitle(R.string.function_book_borrow);
    }

    @Override
    public void initData() {
        // Loading is started by triggering the refresh layout rather than by calling the presenter
        // directly.
        mCommonRefreshLayout.autoRefresh();
    }

    @Override
    public BookBorrowDynamicPresenter createPresenter() {
        return new BookBorrowDynamicPresenter(this, mLt, Injection.provideFunctionRepository(getApplicationContext()));
    }

    @Override
    protected void loadPageData(int pageNum, boolean isRefresh) {
        super.loadPageData(pageNum, isRefresh);
        // The menu key read in onCreate selects which messages are fetched; the refresh flag
        // travels with the request and comes back in getDataSuccess.
        mPresenter.getCmdMessage(mMenuKey, pageNum, isRefresh);
    }

    @Override
    protected SmartRefreshLayout getGeneralRefreshLayout() {
        return mCommonRefreshLayout;
    }

    @Override
    protected PageLoadView getGeneralLoadView() {
        return mPageLoadingView;
    }

    @Override
    public boolean isDataEmpty() {
        // Only an empty list counts as empty; one item is enough to make this false.
        return mDataList.size() == 0;
    }

    @Override
    protected int getDataSize() {
        return mDataList.size();
    }

    @Override
    public void getDataSuccess(PageModel pageModel, boolean isRefresh) {
        super.getDataSuccess(pageModel, isRefresh);
        // A refresh replaces the list and a later page is appended to it. For example, 10 items
        // followed by a refresh returning 5 gives 5, while loading the next page with 5 more gives
        // 15.
        if (isRefresh) {
            mDataList.clear();
        }
        mDataList.addAll(pageModel.getContent());

        // The whole list is redrawn after each page, whether it was replaced or extended.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void retry() {
        // Retry goes back through the refresh layout, the same path as the first load, and does
        // not call super.retry.
        mCommonRefreshLayout.autoRefresh();
    }

    @Override
    public int getGeneralLayoutId() {
        return R.layout.activity_book_borrow_dynamic;
    }


}
