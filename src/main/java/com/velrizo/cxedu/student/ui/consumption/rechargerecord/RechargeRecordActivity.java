/*
 * Shows a paged, pull-to-refresh list of recharge records for one card user, whose id arrives as
 * an intent extra. onCreate checks that id, attaches the presenter, builds the list and starts a
 * refresh. loadPageData overrides the base refresh hook and asks RechargeRecordPresenter for a
 * page by number. getDataSuccess merges each returned page into mDataList. A date picker opened
 * from the time row writes the chosen day into a label. isDataEmpty, getDataSize and the two
 * getGeneral methods give the base class the list state, the refresh layout and the loading view.
 */
package com.velrizo.cxedu.student.ui.consumption.rechargerecord;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.adapter.RechargeRecordListAdapter;
import com.velrizo.cxedu.student.base.BaseRefreshLoadActivity;
import com.velrizo.cxedu.student.enity.accountpay.RechargeRecord;
import com.velrizo.cxedu.student.http.model.PageModel;
import com.velrizo.cxedu.student.manager.Injection;
import com.velrizo.cxedu.student.util.TimeUtils;
import com.velrizo.cxedu.student.widget.datepicker.CustomDatePicker;
import com.velrizo.cxedu.student.widget.datepicker.DateFormatUtils;
import com.velrizo.cxedu.student.widget.loading.PageLoadView;
import com.velrizo.cxedu.student.widget.topbar.MyTopBarLayout;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 充值记录界面
 */

public class RechargeRecordActivity extends BaseRefreshLoadActivity<IRechargeRecordView,
        RechargeRecordPresenter> implements IRechargeRecordView {

    @BindView(R.id.topBar)
    MyTopBarLayout mTopBar;
    @BindView(R.id.rechargeRecordTimeTextView)
    TextView mRechargeRecordTimeTextView;
    @BindView(R.id.commonRefreshRecycler)
    RecyclerView mCommonRefreshRecycler;
    @BindView(R.id.commonRefreshLayout)
    SmartRefreshLayout mCommonRefreshLayout;
    @BindView(R.id.pageLoadingView)
    PageLoadView mPageLoadingView;

    /**
     * Built in initView over mDataList; every change to the rows is signalled through
     * notifyDataSetChanged.
     */
    private RechargeRecordListAdapter mAdapter;
    /**
     * Created in initView and changed only in getDataSuccess, always in place rather than
     * replaced.
     */
    private List<RechargeRecord> mDataList;
    /**
     * Non-empty on every path that reaches initView, because onCreate finishes the screen
     * otherwise.
     */
    private String mCardUserId;
    /**
     * Null until the time row is first tapped; each tap builds a new picker and overwrites this
     * reference.
     */
    private CustomDatePicker mDatePicker;

    /**
     * The extra key must match the one onCreate reads, or the screen closes at once with an error
     * toast.
     */
    public static void startAction(Activity activity, String cardUserId) {
        Intent intent = new Intent(activity, RechargeRecordActivity.class);
        intent.putExtra("recharge_card_user_id", cardUserId);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The id is read first so a missing or empty id finishes the screen right after base
        // setup and before any loading starts.
        mCardUserId = getIntent().getStringExtra("recharge_card_user_id");
        if (TextUtils.isEmpty(mCardUserId)) {
            super.onCreate(savedInstanceState);
            showToast(R.string.notice_data_error);
            finish();
            return;
        }
        super.onCreate(savedInstanceState);
        // The view is attached before initView and initData, so the refresh they start already has
        // a view to report to.
        mPresenter.onAttach(this);
        initView();
        initData();
    }

    @Override
    public void initView() {
        super.initView();
        initTopBar();

        mDataList = new ArrayList<>();
        mAdapter = new RechargeRecordListAdapter(this, mDataList);
        mCommonRefreshRecycler.setBackgroundResource(R.color.colorWhite);
        mCommonRefreshRecycler.setLayoutManager(new LinearLayoutManager(this));
        // The divider is inset by 15 dp, converted to pixels for the screen density, with the
        // fine-line dimension as its thickness.
        mCommonRefreshRecycler.addItemDecoration(new HorizontalDividerItemDecoration
                .Builder(this)
                .margin(QMUIDisplayHelper.dp2px(this, 15))
                .size(getResources().getDimensionPixelSize(R.dimen.divider_fine_line_height))
                .build());
        mCommonRefreshRecycler.setAdapter(mAdapter);
    }

    @Override
    public void initTopBar() {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        mTopBar.addLeftImageButton(R.drawable.icon_back_black).setOnClickListener(v -> finish());
        mTopBar.setTitle(R.string.recharge_record);
    }

    @Override
    public void initData() {
        // The first load goes through the same refresh path as a user swipe; there is no separate
        // initial request.
        mCommonRefreshLayout.autoRefresh();
    }

    @Override
    public RechargeRecordPresenter createPresenter() {
        // mLt is the base class's lifecycle transformer; the presenter hands it to the repository
        // with each request.
        return new RechargeRecordPresenter(mLt, Injection.provideAccountPayRepository(getApplicationContext()));
    }

    @OnClick(R.id.rechargeRecordChooseTimeLayout)
    public void onViewClicked() {
        // Passes the 1970 start from TimeUtils as defaultTime and the current time as maxTime,
        // both in epoch milliseconds.
        showDatePicker(TimeUtils.getStart1970Millis(), System.currentTimeMillis());
    }

    @SuppressLint("SimpleDateFormat")
    public void showDatePicker(long defaultTime, long maxTime) {
        // The callback formats the picked timestamp with TimeUtils.YEAR_MONTH_DAY and writes only
        // that text into the time label.
        mDatePicker = new CustomDatePicker(this, ts ->
                mRechargeRecordTimeTextView.setText(
                        TimeUtils.millis2String(ts, new SimpleDateFormat(
                                TimeUtils.YEAR_MONTH_DAY))),
                defaultTime,
                maxTime);

        mDatePicker.setCancelable(true);
        mDatePicker.setCanShowPreciseTime(DateFormatUtils.FormatType.MODE_YMD_HM);
        mDatePicker.setScrollLoop(false);
        mDatePicker.setCanShowAnim(false);
        // The same defaultTime goes to show as to the constructor.
        mDatePicker.show(defaultTime);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The picker exists only after the time row has been tapped, hence the null check.
        if (mDatePicker != null) {
            mDatePicker.onDestroy();
        }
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
        // True before the first page arrives and after a refresh that returned no records.
        return mDataList.size() == 0;
    }

    @Override
    protected int getDataSize() {
        return mDataList.size();
    }

    @Override
    public void getDataSuccess(PageModel model, boolean isRefresh) {
        // Base handling runs first. A refresh then replaces the rows, and any other page appends
        // to them: a refresh of 20 leaves 20, and the next page of 20 makes 40.
        super.getDataSuccess(model, isRefresh);
        if (isRefresh) {
            mDataList.clear();
        }
        mDataList.addAll(model.getContent());
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void loadPageData(int pageNum, boolean isRefresh) {
        // super runs before the request is sent; isRefresh reaches the presenter as its isClear
        // flag for the callback.
        super.loadPageData(pageNum, isRefresh);
        mPresenter.getRecordList(mCardUserId, pageNum, isRefresh);
    }

    @Override
    public void retry() {
        // Retry restarts from a refresh rather than repeating the failed page.
        mCommonRefreshLayout.autoRefresh();
    }

    @Override
    public int getGeneralLayoutId() {
        return R.layout.activity_recharge_record;
    }
}
