/*
 * Shows a student's card balance, the amount waiting to be received and a list of consumption
 * records for the last 7, 30 or 90 days, and lets the user switch to another student. On creation
 * the activity attaches itself to the presenter, builds the list and tabs, takes the current
 * student from App, then asks for the balance and selects the seven-day tab. Results come back
 * through the IConsumptionRechargeView callbacks. mCurrentStudent and mCurrentDays hold the query
 * inputs so that a student change or a retry can repeat the same period.
 */
package com.velrizo.cxedu.student.ui.consumption.consumptionrecharge;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velrizo.cxedu.student.App;
import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.adapter.ConsumptionRechargeListAdapter;
import com.velrizo.cxedu.student.base.BaseLoadingActivity;
import com.velrizo.cxedu.student.enity.Student;
import com.velrizo.cxedu.student.enity.accountpay.AccountBalance;
import com.velrizo.cxedu.student.enity.accountpay.ConsumptionRecord;
import com.velrizo.cxedu.student.manager.IMManager;
import com.velrizo.cxedu.student.manager.Injection;
import com.velrizo.cxedu.student.ui.cardreportloss.CardReportLossActivity;
import com.velrizo.cxedu.student.ui.consumption.consumptionchoosestudent.ConsumptionChooseStudentActivity;
import com.velrizo.cxedu.student.ui.consumption.consumptiondetail.ConsumptionDetailActivity;
import com.velrizo.cxedu.student.ui.consumption.recharge.RechargeActivity;
import com.velrizo.cxedu.student.util.IntentParamKey;
import com.velrizo.cxedu.student.util.SystemUtils;
import com.velrizo.cxedu.student.util.TimeUtils;
import com.velrizo.cxedu.student.widget.CommonRadioGroup;
import com.velrizo.cxedu.student.widget.loading.PageLoadView;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

/**
 * des:消费充值首页
 */
public class ConsumptionRechargeActivity
        extends BaseLoadingActivity<IConsumptionRechargeView, ConsumptionRechargePresenter>
        implements IConsumptionRechargeView {

    /**
     * Starts the screen with no extras, because the student is read from App inside initView.
     */
    public static void startAction(Activity activity) {
        activity.startActivity(new Intent(activity, ConsumptionRechargeActivity.class));
    }

    @BindView(R.id.consumptionRechargeBalance)
    TextView mConsumptionRechargeBalance;
    @BindView(R.id.consumptionRechargeWaitPayment)
    TextView mConsumptionRechargeWaitPayment;
    @BindView(R.id.consumptionRechargeTab)
    CommonRadioGroup mConsumptionRechargeTab;

    @BindView(R.id.commonRefreshRecycler)
    RecyclerView mCommonRefreshRecycler;
    @BindView(R.id.commonRefreshLayout)
    SmartRefreshLayout mCommonRefreshLayout;
    @BindView(R.id.consumptionRechargeTopBar)
    RelativeLayout mConsumptionRechargeTopBar;
    @BindView(R.id.consumptionRechargeStudentTextView)
    QMUIAlphaTextView mRechargeStudentTextView;
    @BindView(R.id.pageLoadingView)
    PageLoadView mPageLoadingView;

    private ConsumptionRechargeListAdapter mAdapter;
    //当前选中的学生
    private Student mCurrentStudent;
    //当前查询的天数
    private int mCurrentDays = 0;

    @Override
    protected PageLoadView getGeneralLoadView() {
        return mPageLoadingView;
    }

    @Override
    public int getGeneralLayoutId() {
        return R.layout.activity_consumption_recharge;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Attached before initData so that the presenter's callbacks pass their isAttached check
        // and reach this view.
        mPresenter.onAttach(this);
        initView();
        initData();
    }

    @Override
    public void initView() {
        initTopBar();

        mAdapter = new ConsumptionRechargeListAdapter(this);
        // Opens the detail screen with the record at the tapped position.
        mAdapter.setOnItemClickListener(
                (view, position) ->
                        ConsumptionDetailActivity.startAction(ConsumptionRechargeActivity.this, mAdapter.getItemData(position)));

        // Pull-to-refresh and load-more are both off, so reloads come only from tab changes,
        // student changes and retry.
        mCommonRefreshLayout.setEnableRefresh(false);
        mCommonRefreshLayout.setEnableLoadMore(false);
        mCommonRefreshRecycler.setBackgroundResource(R.color.colorWhite);
        mCommonRefreshRecycler.setLayoutManager(new LinearLayoutManager(this));
        // Dividers are inset by the common horizontal margin and drawn at the fine line height.
        mCommonRefreshRecycler.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .marginResId(R.dimen.margin_common_horizontal)
                .size(getResources().getDimensionPixelSize(R.dimen.divider_fine_line_height))
                .build());
        mCommonRefreshRecycler.setAdapter(mAdapter);

        // Each tab maps to a day count. An id outside these three cases sends no request.
        mConsumptionRechargeTab.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.consumptionRechargeSevenDays:
                    refreshRecord(7);
                    break;
                case R.id.consumptionRechargeOneMonth:
                    refreshRecord(30);
                    break;
                case R.id.consumptionRechargeThreeMonths:
                    refreshRecord(90);
                    break;
            }
        });

        // Must be set here because initData reads the student id right after initView returns.
        mCurrentStudent = App.getCurrentStudent();
        mRechargeStudentTextView.setText(mCurrentStudent.getName());
    }

    @Override
    public void initTopBar() {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarDarkMode(this);
        // The cast requires the top bar's parent to be a LinearLayout. The margin pushes the bar
        // below the status bar, which translucent mode lets content draw under.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mConsumptionRechargeTopBar.getLayoutParams();
        layoutParams.topMargin = SystemUtils.getInstance().getStatusBarHeight(this);
    }

    @Override
    public void initData() {
        IMManager.getInstance().doReadCmdMessageByActivityPage(this);
        mPresenter.getBalance(mCurrentStudent.getStudentId());
        // No record request is made directly here; the seven-day query is left to the tab listener
        // set in initView.
        mConsumptionRechargeTab.check(R.id.consumptionRechargeSevenDays);
    }

    @Override
    public ConsumptionRechargePresenter createPresenter() {
        // mLt comes from the base activity and is passed to every repository call the presenter
        // makes.
        return new ConsumptionRechargePresenter(
                mLt,
                Injection.provideAccountPayRepository(getApplicationContext()));
    }

    @OnClick({R.id.consumptionRechargeBackImage,
            R.id.consumptionRechargeStudentTextView,
            R.id.consumptionRechargeRightTextView,
            R.id.consumptionRechargeButton})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.consumptionRechargeBackImage:
                finish();
                break;
            // The current student is passed along and 115 is the request code; the chosen student
            // comes back in onActivityResult.
            case R.id.consumptionRechargeStudentTextView:
                //请求码：选择学生
                ConsumptionChooseStudentActivity.startActionForResult(
                        ConsumptionRechargeActivity.this, mCurrentStudent, 115);
                break;
            case R.id.consumptionRechargeRightTextView:
                CardReportLossActivity.startAction(ConsumptionRechargeActivity.this);
                break;
            case R.id.consumptionRechargeButton:
                RechargeActivity.startAction(ConsumptionRechargeActivity.this);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result with data is read as a chosen student, whatever the request code. Balance
        // and records are then reloaded for the day range already selected.
        if (resultCode == RESULT_OK && data != null) {
            mCurrentStudent = data.getParcelableExtra(IntentParamKey.STUDENT);
            mRechargeStudentTextView.setText(mCurrentStudent.getName());
            mPresenter.getBalance(mCurrentStudent.getStudentId());
            refreshRecord(mCurrentDays);
        }
    }

    /**
     * Stores the range first so that onActivityResult and retry can repeat it. The start date uses
     * TimeUtils.YEAR_MONTH_DAY with Locale.US, so the digits stay ASCII whatever the device locale
     * is. The search key is always empty from this screen.
     */
    public void refreshRecord(int days) {
        mCurrentDays = days;
        mPresenter.getConsumptionRecord(
                TimeUtils.millis2String(
                        getDaysAgoMillis(days),
                        new SimpleDateFormat(TimeUtils.YEAR_MONTH_DAY, Locale.US)),
                mCurrentStudent.getStudentId(),
                "");
    }

    /**
     * 获取n天前的时间戳
     */
    public long getDaysAgoMillis(int days) {
        // days * 24 * 60 * 60 is computed as an int and only the final 1000L makes it long. For 7
        // days that is 604800 * 1000 = 604,800,000 ms; 0 days gives the current time.
        return System.currentTimeMillis() - days * 24 * 60 * 60 * 1000L;
    }

    @Override
    public void getBalanceSuccess(AccountBalance accountBalance) {
        // Both amounts go through Float.valueOf and are shown with two decimals, so 12.5 becomes
        // 12.50. The default locale may use a comma as the separator.
        mConsumptionRechargeBalance.setText(
                String.format(Locale.getDefault(), "%.2f", Float.valueOf(accountBalance.getCardTotalMoney())));
        // The formatted pending amount fills the string resource's format argument.
        mConsumptionRechargeWaitPayment.setText(getString(R.string.consumption_recharge_wait_payment_amount,
                String.format(Locale.getDefault(), "%.2f", Float.valueOf(accountBalance.getUnclaimedTotalMoney()))));
    }

    @Override
    public void getConsumptionRecordSuccess(List<ConsumptionRecord> recordList) {

        // Null and empty lists both show the empty state and leave the adapter's rows untouched.
        if (recordList == null || recordList.size() == 0) {
            showEmptyData();
            return;
        }
        mPageLoadingView.hide();
        mAdapter.setData(recordList);
    }

    @Override
    public void getConsumptionRecordFailed() {
        // The presenter has already closed the loading dialog and shown a toast before this runs.
        showLoadError();
    }

    @Override
    public void retry() {
        // Repeats both queries for the current student and the stored day range.
        mPresenter.getBalance(mCurrentStudent.getStudentId());
        refreshRecord(mCurrentDays);
    }
}
