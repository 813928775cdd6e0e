/*
 * Shows one day's consumption for a card user. The header shows the day's total and date from the
 * ConsumptionRecord passed in the intent, and the list shows that day's bills, fetched through
 * ConsumptionDetailPresenter. onCreate rejects a missing record, then attaches the presenter,
 * builds the views and starts the request. The presenter reports back through
 * getDayConsumptionDetailSuccess or getDayConsumptionDetailFailed, which choose between the list,
 * an empty state and an error state on the PageLoadView, and retry repeats the same request.
 */
package com.velrizo.cxedu.student.ui.consumption.consumptiondetail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.adapter.ConsumptionDetailAdapter;
import com.velrizo.cxedu.student.base.BaseLoadingActivity;
import com.velrizo.cxedu.student.enity.accountpay.ConsumptionOneDayDetail;
import com.velrizo.cxedu.student.enity.accountpay.ConsumptionRecord;
import com.velrizo.cxedu.student.manager.Injection;
import com.velrizo.cxedu.student.util.IntentParamKey;
import com.velrizo.cxedu.student.widget.loading.PageLoadView;
import com.velrizo.cxedu.student.widget.topbar.MyTopBarLayout;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;

public class ConsumptionDetailActivity extends BaseLoadingActivity<IConsumptionDetailView, ConsumptionDetailPresenter> implements IConsumptionDetailView {
    @BindView(R.id.topBar)
    MyTopBarLayout mTopBar;
    @BindView(R.id.consumptionDetailDateTextView)
    TextView mConsumptionDetailDateTextView;
    @BindView(R.id.commonRefreshRecycler)
    RecyclerView mCommonRefreshRecycler;
    @BindView(R.id.commonRefreshLayout)
    SmartRefreshLayout mCommonRefreshLayout;
    @BindView(R.id.pageLoadingView)
    PageLoadView mPageLoadingView;
    @BindView(R.id.consumptionDetailAmountTextView)
    TextView mConsumptionDetailAmountTextView;

    private ConsumptionRecord mConsumptionRecord;

    private ConsumptionDetailAdapter mAdapter;

    /**
     * The record travels as a Serializable extra, and onCreate reads it back under the same key.
     */
    public static void startAction(Activity activity, ConsumptionRecord consumptionRecord) {
        Intent intent = new Intent(activity, ConsumptionDetailActivity.class);
        intent.putExtra(IntentParamKey.CONSUMPTION_RECORD_DETAIL, consumptionRecord);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The record is read before super.onCreate so a missing extra ends the screen before the
        // presenter is attached or any view setup runs.
        mConsumptionRecord = (ConsumptionRecord) getIntent().getSerializableExtra(IntentParamKey.CONSUMPTION_RECORD_DETAIL);
        if (mConsumptionRecord == null) {
            // super.onCreate still runs on this early-exit path, because Android requires an
            // Activity to call through in onCreate even when it finishes at once.
            super.onCreate(savedInstanceState);
            showToast(R.string.notice_data_error);
            finish();
            return;
        }

        super.onCreate(savedInstanceState);

        // The view is attached before initData. The presenter's request calls getView() right away
        // to show the loading dialog, and its callbacks skip the view when none is attached.
        mPresenter.onAttach(this);

        initView();
        initData();
    }

    @Override
    public int getGeneralLayoutId() {
        return R.layout.activity_consumption_detail;
    }

    @Override
    public void initView() {
        initTopBar();
        // Pull-to-refresh and load-more are both off, so the list loads once on open and again
        // only through retry.
        mCommonRefreshLayout.setEnableLoadMore(false);
        mCommonRefreshLayout.setEnableRefresh(false);

        mAdapter = new ConsumptionDetailAdapter(this);
        mCommonRefreshRecycler.setLayoutManager(new LinearLayoutManager(this));
        mCommonRefreshRecycler.setBackgroundResource(R.color.colorWhite);
        mCommonRefreshRecycler.setAdapter(mAdapter);

        // The dividers are inset 30dp on the left only, and showLastDivider also draws one below
        // the final row.
        mCommonRefreshRecycler.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .sizeResId(R.dimen.divider_fine_line_height)
                .colorResId(R.color.common_line)
                .margin(QMUIDisplayHelper.dp2px(this, 30), 0)
                .showLastDivider()
                .build());

        // The total is formatted to two decimals, so 12.5 displays as 12.50. String.format without
        // a locale uses the device default, which decides the decimal separator.
        mConsumptionDetailAmountTextView.setText(String.format("%.2f", mConsumptionRecord.getTotalSpend()));
        mConsumptionDetailDateTextView.setText(mConsumptionRecord.getSpendDay());
    }

    @Override
    public void initTopBar() {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);

        mTopBar.addLeftImageButton(R.drawable.icon_back_black).setOnClickListener(v -> finish());
        mTopBar.setTitle(R.string.detail_consumption);

    }

    @Override
    public void initData() {
        // The day's detail is keyed by the card user id and the spend day from the record passed
        // in.
        mPresenter.getDayConsumptionDetail(mConsumptionRecord.getCardUserId(), mConsumptionRecord.getSpendDay());
    }

    @Override
    public ConsumptionDetailPresenter createPresenter() {
        // The presenter receives mLt and the account-pay repository, and passes both into every
        // request it makes.
        return new ConsumptionDetailPresenter(mLt, Injection.provideAccountPayRepository(getApplicationContext()));
    }

    @Override
    protected PageLoadView getGeneralLoadView() {
        return mPageLoadingView;
    }

    @Override
    public void getDayConsumptionDetailFailed() {
        showLoadError();
    }

    @Override
    public void getDayConsumptionDetailSuccess(ConsumptionOneDayDetail consumptionOneDayDetail) {
        // A null payload counts as no data, not as a failure.
        if (consumptionOneDayDetail == null) {
            showEmptyData();
            return;
        }

        List<ConsumptionOneDayDetail.SpendMoneyVosBean> bills = consumptionOneDayDetail.getSpendMoneyVos();
        // The list goes to the adapter first. A null or zero-size list then shows the empty state,
        // and any other list hides the loading view so the rows show.
        mAdapter.setData(bills);
        if (bills == null || bills.size() == 0) {
            showEmptyData();
        } else
            mPageLoadingView.hide();
    }

    @Override
    public void retry() {
        // Reruns the same request with the same record, for example after a load error.
        initData();
    }
}
