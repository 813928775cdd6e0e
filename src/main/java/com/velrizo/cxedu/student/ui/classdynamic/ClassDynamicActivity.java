/*
 * Deprecated screen that shows a paged, refreshable list of command messages for the menu key
 * passed in the launching intent. onCreate checks the key, attaches the presenter, builds the list
 * and then starts an automatic refresh. loadPageData sends the key and page number to the
 * presenter, and getDataSuccess resets or appends the rows. retry sends recovery through the same
 * refresh path.
 */
package com.velrizo.cxedu.student.ui.classdynamic;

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
import com.velrizo.cxedu.student.adapter.dynamic.ClassDynamicAdapter;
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

@Deprecated
public class ClassDynamicActivity extends BaseRefreshLoadActivity<IClassDynamicView, ClassDynamicPresenter>
        implements IClassDynamicView {

    @BindView(R.id.topBar)
    MyTopBarLayout mTopBar;
    @BindView(R.id.commonRefreshRecycler)
    RecyclerView mCommonRefreshRecycler;
    @BindView(R.id.commonRefreshLayout)
    SmartRefreshLayout mCommonRefreshLayout;
    @BindView(R.id.pageLoadingView)
    PageLoadView mPageLoadingView;

    /**
     * Shares its instance with the adapter and stays null until initView.
     */
    private List<CmdMessage> mDataList;
    private ClassDynamicAdapter mAdapter;

    /**
     * Read from the "menu_key" extra; the screen only loads when it is non-empty.
     */
    private String mMenuKey;

    // 外部跳转入口
    public static void startAction(Activity activity, String menuKey) {
        Intent intent = new Intent(activity, ClassDynamicActivity.class);
        // This key must match the one onCreate reads.
        intent.putExtra("menu_key", menuKey);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mMenuKey = getIntent().getStringExtra("menu_key");
        // On a null or empty key, the base onCreate still runs, as Android requires, then a toast
        // is shown and the screen closes without attaching the presenter or building views.
        if (TextUtils.isEmpty(mMenuKey)) {
            super.onCreate(savedInstanceState);
            showToast(R.string.notice_data_error);
            finish();
            return;
        }

        super.onCreate(savedInstanceState);

        mPresenter.onAttach(this);
        // initView runs first so that mDataList and mAdapter exist before autoRefresh starts a
        // load whose results are written into them.
        initView();
        initData();
    }

    @Override
    public void initView() {
        super.initView();
        initTopBar();

        mDataList = new ArrayList<>();

        mAdapter = new ClassDynamicAdapter(this, mDataList);
        // Taps on rows are accepted but do nothing.
        mAdapter.setOnItemClickListener((view, position) -> {
        });
        mCommonRefreshRecycler.setLayoutManager(new LinearLayoutManager(this));
        // Divider uses the dynamic vertical-margin dimension, looked up in two ways.
        mCommonRefreshRecycler.addItemDecoration(
                ViewHelper.generalCommonHorizontalDivider(
                        this,
                        getResources().getDimensionPixelSize(R.dimen.margin_dynamic_vertical),
                        ResourceHelper.getDimenOfPixel(this, R.dimen.margin_dynamic_vertical)
                )
        );
        mCommonRefreshRecycler.setAdapter(mAdapter);
    }

    @Override
    public void initTopBar() {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        mTopBar.setTitle(R.string.class_dynamic_title);
        mTopBar.addLeftImageButton(R.drawable.icon_back_black).setOnClickListener(v -> finish());
    }

    @Override
    public void initData() {
        mCommonRefreshLayout.autoRefresh();
    }

    @Override
    public ClassDynamicPresenter createPresenter() {
        // Gets the application context, so the repository does not hold on to the activity.
        return new ClassDynamicPresenter(this,
                mLt, Injection.provideFunctionRepository(getApplicationContext()));
    }

    @Override
    protected void loadPageData(int pageNum, boolean isInitialLoad) {
        super.loadPageData(pageNum, isInitialLoad);
        // Every page request carries the same menu key that was fixed in onCreate.
        mPresenter.getCmdMessage(mMenuKey, pageNum, isInitialLoad);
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
        return mDataList.size() == 0;
    }

    @Override
    protected int getDataSize() {
        return mDataList.size();
    }

    @Override
    public void getDataSuccess(PageModel pageModel, boolean isInitialLoad) {
        super.getDataSuccess(pageModel, isInitialLoad);
        // An initial load replaces the rows; later pages are appended to them.
        if (isInitialLoad) {
            mDataList.clear();
        }
        mDataList.addAll(pageModel.getContent());
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void retry() {
        // Goes through the refresh layout, so a retry follows the same path as a pull-to-refresh.
        mCommonRefreshLayout.autoRefresh();
    }

    @Override
    public int getGeneralLayoutId() {
        return R.layout.activity_class_dynamic;
    }
}
