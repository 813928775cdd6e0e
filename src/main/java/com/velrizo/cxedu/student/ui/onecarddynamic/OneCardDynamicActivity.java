/*
 * Shows paged command messages for one menu key in a reversed vertical list. The key arrives as
 * the "menu_key" extra; onCreate attaches the presenter, builds the list and starts a refresh
 * through the refresh layout. loadPageData, overridden from the refresh base, forwards the page
 * number and refresh flag to the presenter. Results return through getDataSuccess, which changes
 * mDataList, the list the adapter was built over, and then notifies the adapter.
 */
package com.velrizo.cxedu.student.ui.onecarddynamic;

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
import com.velrizo.cxedu.student.adapter.dynamic.OneCardDynamicListAdapter;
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

public class OneCardDynamicActivity extends BaseRefreshLoadActivity<IOneCardDynamicView, OneCardPresenter>
        implements IOneCardDynamicView {
    @BindView(R.id.topBar)
    MyTopBarLayout mTopBar;
    @BindView(R.id.commonRefreshRecycler)
    RecyclerView mCommonRefreshRecycler;
    @BindView(R.id.commonRefreshLayout)
    SmartRefreshLayout mCommonRefreshLayout;
    @BindView(R.id.pageLoadingView)
    PageLoadView mPageLoadingView;

    private OneCardDynamicListAdapter mAdapter;
    private List<CmdMessage> mDataList;

    private String mMenuKey;

    /**
     * The key goes in the "menu_key" extra that onCreate reads; a null or empty key makes the
     * screen close at once.
     */
    public static void startAction(Activity activity, String menuKey) {
        Intent intent = new Intent(activity, OneCardDynamicActivity.class);
        intent.putExtra("menu_key", menuKey);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mMenuKey = getIntent().getStringExtra("menu_key");
        // super.onCreate still runs on this path because an Activity must call it before
        // finishing. Presenter attach and view setup are skipped, so nothing else may touch views
        // or the presenter here.
        if (TextUtils.isEmpty(mMenuKey)) {
            super.onCreate(savedInstanceState);
            showToast(R.string.notice_data_error);
            finish();
            return;
        }

        super.onCreate(savedInstanceState);
        // Attached before initData, because the refresh it starts leads to loadPageData calling
        // the presenter and, in turn, this view.
        mPresenter.onAttach(this);
        initView();
        initData();
    }

    @Override
    public void initView() {
        super.initView();
        initTopBar();

        // mDataList is only created here, so isDataEmpty, getDataSize and getDataSuccess all
        // depend on initView having run first.
        mDataList = new ArrayList<>();
        mAdapter = new OneCardDynamicListAdapter(this, mDataList);
        // Item clicks are accepted but do nothing.
        mAdapter.setOnItemClickListener((view, position) -> {
        });

        // reversed layout, newest messages at the bottom
        LinearLayoutManager layoutManager = new LinearLayoutManager(this,
                RecyclerView.VERTICAL, true);
        layoutManager.setStackFromEnd(true);

        mCommonRefreshRecycler.setLayoutManager(layoutManager);
        mCommonRefreshRecycler.addItemDecoration(ViewHelper.generalCommonHorizontalDivider(this,
                getResources().getDimensionPixelSize(R.dimen.margin_dynamic_vertical),
                ResourceHelper.getDimenOfPixel(this, R.dimen.margin_dynamic_vertical)));
        mCommonRefreshRecycler.setAdapter(mAdapter);
    }

    @Override
    public void initTopBar() {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);

        mTopBar.addLeftImageButton(R.drawable.icon_back_black).setOnClickListener(v -> finish());
        mTopBar.setTitle(R.string.one_card_dynamic_title);
    }

    @Override
    public void initData() {
        // autoRefresh shows the layout's refresh indicator and fires its refresh callback. The
        // first page is loaded that way rather than by calling the presenter directly.
        mCommonRefreshLayout.autoRefresh();
    }

    @Override
    public OneCardPresenter createPresenter() {
        // mLt is inherited. Passing it lets the repository bind the request to this screen's
        // lifecycle.
        return new OneCardPresenter(this, mLt, Injection.provideFunctionRepository(getApplicationContext()));
    }

    @Override
    protected void loadPageData(int page, boolean isRefresh) {
        super.loadPageData(page, isRefresh);
        // The request uses the menu key stored in onCreate together with the page and flag it was
        // given.
        mPresenter.getCmdMessage(mMenuKey, page, isRefresh);
    }

    @Override
    public int getGeneralLayoutId() {
        return R.layout.activity_one_card_dynamic;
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
        // This reads mDataList, so calling it before initView throws a NullPointerException.
        return mDataList.size() == 0;
    }

    @Override
    protected int getDataSize() {
        return mDataList.size();
    }

    @Override
    public void getDataSuccess(PageModel data, boolean isRefresh) {
        // The base handles page state first. On a refresh the old rows are then dropped: a refresh
        // returning 10 items leaves 10 rows, and a following load-more of 10 leaves 20.
        super.getDataSuccess(data, isRefresh);
        if (isRefresh) {
            mDataList.clear();
        }
        mDataList.addAll(data.getContent());
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void retry() {
        // Retry takes the same auto refresh path as initData. The reload therefore arrives with
        // isRefresh set, and the list is replaced rather than appended to.
        mCommonRefreshLayout.autoRefresh();
    }

}
