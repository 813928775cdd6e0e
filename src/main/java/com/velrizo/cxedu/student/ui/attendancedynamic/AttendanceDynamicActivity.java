/*
 * Shows a paged list of command messages for one menu key, with refresh and load-more driven by
 * the base refresh-load activity. onCreate stores the key, attaches the presenter, builds the list
 * and starts an automatic refresh. The base class then calls loadPageData with a page number,
 * which forwards it to the presenter. Each page comes back through getDataSuccess, which replaces
 * the list on a fresh load and appends to it otherwise. isDataEmpty and getDataSize report the
 * list's size back to the base class.
 */
package com.velrizo.cxedu.student.ui.attendancedynamic;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.adapter.dynamic.AttendanceDynamicAdapter;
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
public class AttendanceDynamicActivity
        extends BaseRefreshLoadActivity<IAttendanceDynamicView, AttendanceDynamicPresenter>
        implements IAttendanceDynamicView {

    @BindView(R.id.topBar)
    MyTopBarLayout mTopBar;

    @BindView(R.id.commonRefreshRecycler)
    RecyclerView mCommonRefreshRecycler;

    @BindView(R.id.commonRefreshLayout)
    SmartRefreshLayout mCommonRefreshLayout;

    @BindView(R.id.pageLoadingView)
    PageLoadView mPageLoadingView;

    private AttendanceDynamicAdapter mAdapter;
    /**
     * Created before the adapter, which receives it; getDataSuccess only clears and adds to this
     * same instance and then notifies the adapter.
     */
    private List<CmdMessage> mDataList;

    private String mMenuKey;

    public static void startAction(Activity activity, String menuKey) {
        Intent intent = new Intent(activity, AttendanceDynamicActivity.class);
        intent.putExtra("menu_key", menuKey);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The key is stored before any other step, so every later page request sends it; a missing
        // extra leaves it null and it is passed on as is.
        mMenuKey = getIntent().getStringExtra("menu_key");

        super.onCreate(savedInstanceState);

        mPresenter.onAttach(this);

        initView();
        initData();
    }

    @Override
    public void initView() {
        super.initView();
        initTopBar();

        mDataList = new ArrayList<>();

        mAdapter = new AttendanceDynamicAdapter(this, mDataList);
        // The click listener has an empty body, so tapping an item does nothing.
        mAdapter.setOnItemClickListener((v, data) -> {

        });

        mCommonRefreshRecycler.setLayoutManager(new LinearLayoutManager(this));
        // The same dimension resource is read two ways and given as both spacing arguments of the
        // divider.
        mCommonRefreshRecycler.addItemDecoration(ViewHelper.generalCommonHorizontalDivider(this,
                getResources().getDimensionPixelSize(R.dimen.margin_dynamic_vertical),
                ResourceHelper.getDimenOfPixel(this, R.dimen.margin_dynamic_vertical)));

        mCommonRefreshRecycler.setAdapter(mAdapter);
    }

    @Override
    protected void loadPageData(int page, boolean showDialogLoading) {
        // The base method runs first, then the page number and flag go to the presenter unchanged.
        super.loadPageData(page, showDialogLoading);
        mPresenter.getCmdMessage(mMenuKey, page, showDialogLoading);
    }

    @Override
    public void initTopBar() {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);

        mTopBar.addLeftImageButton(R.drawable.icon_back_black)
                .setOnClickListener(v -> finish());

        mTopBar.setTitle(R.string.attendance_dynamic_title);
    }

    @Override
    public void initData() {
        // The first load goes through the refresh layout's auto-refresh, not straight to the
        // presenter, so the base refresh handling chooses the page.
        mCommonRefreshLayout.autoRefresh();
    }

    @Override
    public AttendanceDynamicPresenter createPresenter() {
        return new AttendanceDynamicPresenter(this, mLt,
                Injection.provideFunctionRepository(getApplicationContext()));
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
        // True before the first page arrives, and after a fresh load that returned no items.
        return mDataList.size() == 0;
    }

    @Override
    protected int getDataSize() {
        return mDataList.size();
    }

    @Override
    public void getDataSuccess(PageModel data, boolean isLoadNewData) {
        super.getDataSuccess(data, isLoadNewData);

        // A fresh load replaces the list and a load-more appends to it. For example, after three
        // pages of 20, a refresh leaves 20 items, while one more load-more gives 80.
        if (isLoadNewData) {
            mDataList.clear();
        }

        mDataList.addAll(data.getContent());
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public int getGeneralLayoutId() {
        return R.layout.activity_attendance_dynamic;
    }

}
