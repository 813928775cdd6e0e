/*
 * Shows a class's fund entries as a paged, refreshable list under a balance header. Both the
 * balance request and the list requests use the grade class id read from the launching intent. A
 * refresh re-requests the balance and reloads the list from the given page, and getDataSuccess
 * clears the list on refresh before appending. Tapping a row opens CostDetailActivity for a
 * result, and any RESULT_OK return reloads page one.
 */
package com.velrizo.cxedu.student.ui.familycommittee.costlistdetail;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.adapter.familycommittee.CostListDetailAdapter;
import com.velrizo.cxedu.student.base.BaseRefreshLoadActivity;
import com.velrizo.cxedu.student.enity.familycommittee.ClassBalance;
import com.velrizo.cxedu.student.enity.familycommittee.ClassFund;
import com.velrizo.cxedu.student.http.model.PageModel;
import com.velrizo.cxedu.student.manager.Injection;
import com.velrizo.cxedu.student.ui.familycommittee.costdetail.CostDetailActivity;
import com.velrizo.cxedu.student.util.IntentParamKey;
import com.velrizo.cxedu.student.widget.loading.PageLoadView;
import com.velrizo.cxedu.student.widget.recycler.NestRecyclerView;
import com.velrizo.cxedu.student.widget.topbar.MyTopBarLayout;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class CostListDetailActivity
        extends BaseRefreshLoadActivity<ICostListDetailView, CostListDetailPresenter>
        implements ICostListDetailView {
    @BindView(R.id.topBar)
    MyTopBarLayout mTopBar;

    @BindView(R.id.commonRefreshLayout)
    SmartRefreshLayout mCommonRefreshLayout;
    @BindView(R.id.commonRefreshRecycler)
    NestRecyclerView mCommonRefreshRecycler;

    @BindView(R.id.costListDetailBalanceTextView)
    TextView mCostListDetailBalanceTextView;
    @BindView(R.id.costListDetailPersonTextView)
    TextView mCostListDetailPersonTextView;
    @BindView(R.id.costListDetailSingleCostTextView)
    TextView mCostListDetailSingleCostTextView;

    @BindView(R.id.pageLoadingView)
    PageLoadView mPageLoadingView;

    private CostListDetailAdapter mAdapter;
    /**
     * The same list object is handed to the adapter. Mutating it and calling notifyDataSetChanged
     * updates the rows, so it must not be reassigned after initView.
     */
    private List<ClassFund> mDataList;
    private String mGradeClassId;


    /**
     * Starts the screen with an intent that carries no extras.
     */
    public static void startAction(Activity activity) {
        Intent intent = new Intent(activity, CostListDetailActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Attaches before initData so that the first responses pass the presenter's isAttached()
        // checks.
        mPresenter.onAttach(this);
        initView();
        initData();
    }


    @Override
    public void initView() {
        super.initView();
        initTopBar();

        // Shows 0 until getBalanceSuccess formats a real value, and stays 0 if the balance
        // response carries no data.
        mCostListDetailBalanceTextView.setText("0");

        // The launching intent should carry GRADE_CLASS_ID in its extras. If it has no extras,
        // the id stays null.
        mGradeClassId = getIntent().getStringExtra(IntentParamKey.GRADE_CLASS_ID);

        // 初始化 Recycler
        mDataList = new ArrayList<>();
        mAdapter = new CostListDetailAdapter(this, mDataList);
        // The position indexes mDataList, the list the adapter displays.
        mAdapter.setOnItemClickListener((view, position) -> {
            // 112 is the request code, but onActivityResult looks only at the result code.
            CostDetailActivity.startAction(this, mDataList.get(position), 112);
        });
        mCommonRefreshRecycler.setLayoutManager(new LinearLayoutManager(this));
        // Dividers are inset by the common horizontal margin on both sides.
        HorizontalDividerItemDecoration horizontalDividerItemDecoration = new HorizontalDividerItemDecoration.Builder(this)
                .marginResId(R.dimen.margin_common_horizontal, R.dimen.margin_common_horizontal)
                .colorResId(R.color.common_line)
                .build();
        mCommonRefreshRecycler.addItemDecoration(horizontalDividerItemDecoration);
        mCommonRefreshRecycler.setAdapter(mAdapter);
    }

    @Override
    public void initTopBar() {
        // topBar
        QMUIStatusBarHelper.translucent(this);
        // Translucent status bar with dark icons for a light background.
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        mTopBar.setTitle(R.string.family_committee_cost_list_detail_title);
        mTopBar.addLeftBackImageButton().setOnClickListener(v -> finish());
    }

    @Override
    public void initData() {
        // The balance is requested directly, while autoRefresh starts the list load through the
        // refresh layout.
        mPresenter.getBalance(mGradeClassId);
        mCommonRefreshLayout.autoRefresh();
    }

    @Override
    public CostListDetailPresenter createPresenter() {
        // mLt comes from the base activity. The repository is built from the application context,
        // not the activity.
        return new CostListDetailPresenter(mLt, Injection.provideOAManageRepository(getApplicationContext()));
    }

    @Override
    protected SmartRefreshLayout getGeneralRefreshLayout() {
        return mCommonRefreshLayout;
    }

    @Override
    public boolean isDataEmpty() {
        // Both checks read mDataList, so they reflect every page loaded so far.
        return mDataList.size() == 0;
    }

    @Override
    protected int getDataSize() {
        return mDataList.size();
    }

    @Override
    public void getDataSuccess(PageModel pageModel, boolean isRefresh) {
        // The base class handles the page model first.
        super.getDataSuccess(pageModel, isRefresh);

        // A refresh replaces the rows, and other pages append. For example, pages one and two with
        // 10 entries each give 20 rows, and a refresh then resets to page one's content.
        if (isRefresh) {
            mDataList.clear();
        }

        mDataList.addAll(pageModel.getContent());
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void loadPageData(int pageNum, boolean isRefresh) {
        super.loadPageData(pageNum, isRefresh);
        // Refreshing also re-requests the balance so the header matches the reloaded list.
        if (isRefresh) {
            mPresenter.getBalance(mGradeClassId);
        }
        mPresenter.getListDetail(mGradeClassId, pageNum, isRefresh);
    }

    @Override
    public int getGeneralLayoutId() {
        return R.layout.activity_cost_list_detail;
    }

    @Override
    protected PageLoadView getGeneralLoadView() {
        return mPageLoadingView;
    }

    @Override
    @SuppressLint("DefaultLocale")
    public void getBalanceSuccess(ClassBalance classBalance) {
        // Null data leaves the previous balance text in place.
        if (classBalance == null) {
            return;
        }

        // Two decimals in the device's default locale, so 12.5 shows as "12.50".
        mCostListDetailBalanceTextView.setText(String.format("%.2f", classBalance.getMoney()));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 返回成功后刷新列表
        if (resultCode == RESULT_OK) {
            // Reloads page one as a refresh. This path does not re-request the balance.
            mPresenter.getListDetail(mGradeClassId, 1, true);
        }
    }
}
