/*
 * Lists a class's conduct ranking page by page. startAction passes the grade class id, which
 * initView requires; without it the screen shows a notice and finishes before any list setup.
 * Otherwise initData starts a refresh, loadPageData asks the presenter for each page, and
 * getDataSuccess merges that page into mDataList, which the adapter draws from.
 */
package com.velrizo.cxedu.student.ui.conductrank;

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
import com.velrizo.cxedu.student.adapter.ConductRankAdapter;
import com.velrizo.cxedu.student.base.BaseRefreshLoadActivity;
import com.velrizo.cxedu.student.enity.conduct.ConductRank;
import com.velrizo.cxedu.student.http.model.PageModel;
import com.velrizo.cxedu.student.manager.Injection;
import com.velrizo.cxedu.student.util.IntentParamKey;
import com.velrizo.cxedu.student.util.ResourceHelper;
import com.velrizo.cxedu.student.widget.loading.PageLoadView;
import com.velrizo.cxedu.student.widget.topbar.MyTopBarLayout;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述 : 行为量化排行界面
 */

public class ConductRankActivity extends BaseRefreshLoadActivity<IConductRankView, ConductRankPresenter>
        implements IConductRankView {

    @BindView(R.id.topBar)
    MyTopBarLayout mTopBar;

    @BindView(R.id.commonRefreshRecycler)
    RecyclerView mCommonRefreshRecycler;

    @BindView(R.id.commonRefreshLayout)
    SmartRefreshLayout mCommonRefreshLayout;

    @BindView(R.id.pageLoadingView)
    PageLoadView mPageLoadingView;

    private ConductRankAdapter mAdapter;
    private List<ConductRank> mDataList;

    /**
     * Non-empty whenever the list has been set up; it is sent with every page request.
     */
    private String mGradeClassId;

    public static void startAction(Activity activity, String gradeClassId) {
        Intent intent = new Intent(activity, ConductRankActivity.class);
        intent.putExtra(IntentParamKey.GRADE_CLASS_ID, gradeClassId);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter.onAttach(this);
        initView();
        // initView may have called finish for a missing id and returned before the list was
        // created, so loading must stop here.
        if (isFinishing()) return;
        initData();
    }

    @Override
    public void initView() {
        super.initView();

        mGradeClassId = getIntent().getStringExtra(IntentParamKey.GRADE_CLASS_ID);

        // A missing extra (null) or an empty one both take this branch.
        if (TextUtils.isEmpty(mGradeClassId)) {
            showToast(R.string.notice_data_error);
            finish();
            return;
        }

        initTopBar();

        // Built only after the id check, so mDataList stays null when the screen finishes early.
        mDataList = new ArrayList<>();
        mAdapter = new ConductRankAdapter(this, mDataList);
        mCommonRefreshRecycler.setBackgroundResource(R.color.colorWhite);
        mCommonRefreshRecycler.setLayoutManager(new LinearLayoutManager(this));
        // A fine-line divider inset by the common horizontal margin on both sides; showLastDivider
        // also draws one below the final row.
        mCommonRefreshRecycler.addItemDecoration(
                new HorizontalDividerItemDecoration.Builder(this)
                        .size(ResourceHelper.getDimenOfPixel(this, R.dimen.divider_fine_line_height))
                        .marginResId(R.dimen.margin_common_horizontal, R.dimen.margin_common_horizontal)
                        .colorResId(R.color.common_line)
                        .showLastDivider()
                        .build()
        );
        mCommonRefreshRecycler.setAdapter(mAdapter);
    }

    @Override
    public void initTopBar() {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        mTopBar.addLeftImageButton(R.drawable.icon_back_black)
                .setOnClickListener(v -> finish());
        mTopBar.setTitle(getResources().getString(R.string.conduct_rank_title));
    }

    @Override
    public void initData() {
        // The first page is requested through the refresh, not directly.
        mCommonRefreshLayout.autoRefresh();
    }

    @Override
    public ConductRankPresenter createPresenter() {
        return new ConductRankPresenter(
                this,
                mLt,
                Injection.provideOAManageRepository(getApplicationContext())
        );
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
    public int getGeneralLayoutId() {
        return R.layout.activity_conduct_rank;
    }

    @Override
    protected void loadPageData(int pageIndex, boolean isRefresh) {
        super.loadPageData(pageIndex, isRefresh);
        // The same grade class id is sent for every page; only pageIndex and isRefresh change.
        mPresenter.getConductRank(mGradeClassId, pageIndex, isRefresh);
    }

    @Override
    public void getDataSuccess(PageModel pageModel, boolean isRefresh) {
        super.getDataSuccess(pageModel, isRefresh);

        // A refresh replaces the ranking, and later pages are appended after it.
        if (isRefresh) {
            mDataList.clear();
        }

        mDataList.addAll(pageModel.getContent());
        mAdapter.notifyDataSetChanged();
    }
}
