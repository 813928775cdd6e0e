/*
 * Recharge screen where the user picks an amount, a pay way and a student, creates an order
 * through the presenter, and hands the returned parameters to the matching payment SDK. initData
 * loads the pay ways, and a click on the recharge button creates an order. The order callback
 * stores its id in mOrderId and starts the SDK. Each SDK result path (the handler message, the
 * WXPayStatusEvent subscriber or onActivityResult) then asks the presenter for the order's status
 * using that id. mOrderId is the shared state tying an order to its later status query, and
 * getPayIsSuccess clears it.
 */
package com.velrizo.cxedu.student.ui.consumption.recharge;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.H5PayActivity;
import com.alipay.sdk.app.PayTask;
import com.qmuiteam.qmui.alpha.QMUIAlphaButton;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.unionpay.UPPayAssistEx;
import com.velrizo.cxedu.student.App;
import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.adapter.PayWayAdapter;
import com.velrizo.cxedu.student.base.BaseLoadingActivity;
import com.velrizo.cxedu.student.enity.Student;
import com.velrizo.cxedu.student.enity.accountpay.AccountPayWay;
import com.velrizo.cxedu.student.enity.accountpay.AliPayOrderParams;
import com.velrizo.cxedu.student.enity.accountpay.AliPayResult;
import com.velrizo.cxedu.student.enity.accountpay.UnionPayOrderParams;
import com.velrizo.cxedu.student.enity.accountpay.WXPayOrderParams;
import com.velrizo.cxedu.student.manager.Injection;
import com.velrizo.cxedu.student.ui.consumption.consumptionchoosestudent.ConsumptionChooseStudentActivity;
import com.velrizo.cxedu.student.ui.consumption.rechargerecord.RechargeRecordActivity;
import com.velrizo.cxedu.student.util.AppConstant;
import com.velrizo.cxedu.student.util.IntentParamKey;
import com.velrizo.cxedu.student.util.ResourceHelper;
import com.velrizo.cxedu.student.util.WeakHandler;
import com.velrizo.cxedu.student.widget.CommonGroupItemLayout;
import com.velrizo.cxedu.student.widget.check.CommonCheckRecyclerView;
import com.velrizo.cxedu.student.widget.loading.PageLoadView;
import com.velrizo.cxedu.student.widget.recycler.NestRecyclerView;
import com.velrizo.cxedu.student.widget.topbar.MyTopBarLayout;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * description: 充值 通过调用各个第三方接口进行充值，有可能是原生方式，也有可能是h5
 */
public class RechargeActivity extends BaseLoadingActivity<IRechargeView, RechargePresenter> implements IRechargeView, WeakHandler.WeakHandlerCallBack {

    @BindView(R.id.topBar)
    MyTopBarLayout mTopBar;
    @BindView(R.id.rechargeAmountRecycler)
    CommonCheckRecyclerView mRechargeAmountRecycler;
    @BindView(R.id.rechargeWayRecycler)
    NestRecyclerView mRechargeWayRecycler;
    @BindView(R.id.rechargeButton)
    QMUIAlphaButton mRechargeButton;
    @BindView(R.id.rechargePersonLayout)
    CommonGroupItemLayout mRechargePersonLayout;

    /**
     * Student being charged; it starts as App's current student and is replaced by the one
     * returned from the choose-student screen.
     */
    private Student mCurrentStudent;
    private PayWayAdapter mPayWayAdapter;
    /**
     * Message code that marks an Alipay SDK result posted from the pay thread; handlerMessage
     * ignores any other code.
     */
    private static final int SDK_PAY_FLAG = 100;

    /**
     * Id of the last created order; empty until an order callback arrives, and reset to empty once
     * its status is reported.
     */
    private String mOrderId = "";
    /**
     * Delivers messages from the Alipay worker thread to handlerMessage, the callback this
     * activity implements.
     */
    private WeakHandler mPayHandler = new WeakHandler(this);

    /**
     * Opens the screen with no extras; the student comes from App rather than from the intent.
     */
    public static void startAction(Activity activity) {
        Intent intent = new Intent(activity, RechargeActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is attached before initData, since getPayWays calls getView() straight
        // away.
        mPresenter.onAttach(this);
        initView();
        initData();
    }

    @Override
    public void initView() {
        initTopBar();
        mRechargeAmountRecycler.initRechargeAmount();
        mPayWayAdapter = new PayWayAdapter(this, 0);
        mRechargeWayRecycler.setLayoutManager(new LinearLayoutManager(this));
        mRechargeWayRecycler.setAdapter(mPayWayAdapter);

        // Assumes a current student is set, because its name is read right away with no null
        // check.
        mCurrentStudent = App.getCurrentStudent();
        mRechargePersonLayout.setDetailText(mCurrentStudent.getName());
    }

    @Override
    public void initTopBar() {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);

        mTopBar.addLeftImageButton(R.drawable.icon_back_black)
                .setOnClickListener(v -> finish());

        mTopBar.setTitle(R.string.recharge_title);

        mTopBar.addRightTextButton(R.string.recharge_record, getResources().getColor(R.color.colorBlack))
                .setOnClickListener(this::someOneCount);
    }

    /**
     * Opens the recharge records for whichever student is selected at the time of the click.
     */
    private void someOneCount(View v) {
        RechargeRecordActivity.startAction(this, mCurrentStudent.getStudentId());
    }

    @Override
    public void initData() {
        // Only the pay-way list is loaded here; the recharge button is enabled or disabled when
        // that result arrives.
        mPresenter.getPayWays();
    }

    @Override
    public int getGeneralLayoutId() {
        return R.layout.activity_recharge;
    }

    @Override
    protected PageLoadView getGeneralLoadView() {
        return null;
    }

    @Override
    public RechargePresenter createPresenter() {
        // mLt comes from the base class and is passed on to every repository call the presenter
        // makes.
        return new RechargePresenter(mLt, Injection.provideAccountPayRepository(getApplicationContext()));
    }

    @OnClick({R.id.rechargePersonLayout, R.id.rechargeButton})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rechargePersonLayout:
                ConsumptionChooseStudentActivity.startActionForResult(this, mCurrentStudent, REQUEST_CODE_CHOOSE_STUDENT);
                break;
            case R.id.rechargeButton:
                // Uses the checked pay way and the checked amount; each list tracks its own
                // current index.
                int currentIndex = mPayWayAdapter.getCurrentIndex();
                AccountPayWay accountPayWay = mPayWayAdapter.getItemData(currentIndex);
                int checkIndex = mRechargeAmountRecycler.getCurrentIndex();
                String[] rechargeAmountArray = getResources().getStringArray(R.array.recharge_amount_array);
                // The amount strings carry the money suffix, which is stripped before parsing: an
                // entry of 50 followed by the suffix gives 50. Anything left over that is not a
                // whole number makes parseInt throw.
                int rechargeAmount = Integer.parseInt(rechargeAmountArray[checkIndex].replace(ResourceHelper.getString(this, R.string.suffix_money), ""));
                // The literal "app" is passed as the platform in every branch, and a pay type
                // other than these three does nothing.
                switch (accountPayWay.getPayType()) {
                    case "wxpay":
                        mPresenter.wechatPayCreateOrder(AppConstant.WX_APP_ID, mCurrentStudent.getStudentId(), rechargeAmount, accountPayWay.getPaymentMerchantId(), "app", accountPayWay.getCallMethod());
                        break;
                    case "alipay":
                        mPresenter.aliPayCreateOrder(mCurrentStudent.getStudentId(), rechargeAmount, accountPayWay.getPaymentMerchantId(), "app", accountPayWay.getCallMethod());
                        break;
                    case "unionpay":
                        mPresenter.unionPayCreateOrder(mCurrentStudent.getStudentId(), rechargeAmount, accountPayWay.getPaymentMerchantId(), "app", accountPayWay.getCallMethod());
                        break;
                }
                break;
        }
    }

    @Override
    public void getPayWaysSuccess(List<AccountPayWay> list) {
        // An empty or missing list disables recharging, so the button cannot ask an empty adapter
        // for a pay way.
        if (list == null || list.size() == 0) {
            mRechargeButton.setEnabled(false);
            return;
        }
        mRechargeButton.setEnabled(true);
        mPayWayAdapter.setData(list);
        // The first pay way is preselected so a click has a pay way to use.
        mPayWayAdapter.check(0);
    }

    @Override
    public void getPayWaysFailed() {
        mRechargeButton.setEnabled(false);
    }

    @Override
    public void getWXPayOrderParamSuccess(WXPayOrderParams wxPayOrderParams, String payCallWay) {
        // WeChat ignores payCallWay and always goes through the native SDK.
        mOrderId = wxPayOrderParams.getOrderId();
        startPay(wxPayOrderParams);
    }

    @Override
    public void getAliPayOrderParamSuccess(AliPayOrderParams aliPayOrderParams, String payCallWay) {
        mOrderId = aliPayOrderParams.getOrderId();
        // Only the call way "app" uses the native PayTask; any other value, including null, opens
        // the H5 page.
        if ("app".equals(payCallWay)) {
            alipay(aliPayOrderParams);
        } else {
            h5Pay(aliPayOrderParams);
        }
    }

    @Override
    public void getPayIsSuccess(Integer status) {
        // The order is finished; the next order callback sets a new id.
        mOrderId = "";
    }

    @Override
    public void getUnionPayOrderParamSuccess(UnionPayOrderParams unionPayOrderParams, String payCallWay) {
        mOrderId = unionPayOrderParams.getOrderId();
        unionPay(unionPayOrderParams);
    }

    private void alipay(AliPayOrderParams aliPayOrderParams) {
        Runnable payRunnable = () -> {
            PayTask alipay = new PayTask(this);
            Map<String, String> result = alipay.payV2(aliPayOrderParams.getOrderInfo(), true);
            Message msg = new Message();
            msg.what = SDK_PAY_FLAG;
            msg.obj = result;
            // The result map travels as msg.obj and is read back in handlerMessage under
            // SDK_PAY_FLAG.
            mPayHandler.sendMessage(msg);
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Override
    public void handlerMessage(Message msg) {
        switch (msg.what) {
            case SDK_PAY_FLAG: {
                // The cast is unchecked because msg.obj is only known to be the map built in
                // alipay.
                @SuppressWarnings("unchecked")
                AliPayResult payResult = new AliPayResult((Map<String, String>) msg.obj);
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    // A success code still only triggers a server status query; the success or
                    // failure toast comes from the presenter's result.
                    mPresenter.getPayIsSuccess(mOrderId);
                } else {
                    // 判断resultStatus 为非"9000"则代表可能支付失败
                    showToast(R.string.notice_pay_failed);
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Request codes that route onActivityResult; they must stay distinct from each other.
     */
    private static final int REQUEST_CODE_CHOOSE_STUDENT = 115;

    private static final int REQUEST_CODE_H5_PAY = 118;

    /**
     * 支付宝调用h5
     */
    public void h5Pay(AliPayOrderParams aliPayOrderParams) {
        Intent intent = new Intent(this, H5PayActivity.class);
        Bundle bundle = new Bundle();
        // The order info string is passed to the payment page as its url extra.
        bundle.putString("url", aliPayOrderParams.getOrderInfo());
        intent.putExtras(bundle);
        startActivityForResult(intent, REQUEST_CODE_H5_PAY);
    }

    public void startPay(WXPayOrderParams wxPayOrderParams) {
        IWXAPI api = WXAPIFactory.createWXAPI(this, null);
        api.registerApp(AppConstant.WX_APP_ID);
        // Null params end the screen instead of starting a payment; registerApp has already run by
        // this point.
        if (null == wxPayOrderParams) {
            finish();
            return;
        }
        WXPayOrderParams.OrderInfoBean orderInfo = wxPayOrderParams.getOrderInfo();
        PayReq request = new PayReq();
        // Each PayReq field is copied one for one from the server's order info; nothing here is
        // computed or signed locally.
        request.packageValue = orderInfo.getPackageX();
        request.appId = orderInfo.getAppid();
        request.sign = orderInfo.getSign();
        request.partnerId = orderInfo.getPartnerid();
        request.prepayId = orderInfo.getPrepayid();
        request.nonceStr = orderInfo.getNoncestr();
        request.timeStamp = orderInfo.getTimestamp();
        api.sendReq(request);
    }

    /**
     * Empty marker event: receiving it only means the WeChat flow has returned, not that it paid,
     * so the status is queried from the server.
     */
    public static class WXPayStatusEvent {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getWXPayStatus(WXPayStatusEvent event) {
        // Uses whatever order id is stored; if no order was created, this is the empty string.
        mPresenter.getPayIsSuccess(mOrderId);
    }

    private static final int REQUEST_CODE_UNION_PAY = 119;


    public void unionPay(UnionPayOrderParams unionPayOrderParams) {
        // Only the tn field of the order parameters is used here.
        UPPayAssistEx.startPay(this, null, null, unionPayOrderParams.getTn(), "00");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK is dropped for every request code, including the payment
        // screens, so no toast is shown for those.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CODE_UNION_PAY:
                mPresenter.getPayIsSuccess(mOrderId);
                break;
            case REQUEST_CODE_CHOOSE_STUDENT:
                if (null != data) {
                    // The returned student replaces the current one, so later orders and the
                    // records button use it.
                    mCurrentStudent = data.getParcelableExtra(IntentParamKey.STUDENT);
                    mRechargePersonLayout.setDetailText(mCurrentStudent.getName());
                }
                break;
            default:
                // Covers REQUEST_CODE_H5_PAY and any other code. The "pay_result" extra is matched
                // ignoring case; no "pay_result" (e.g. the H5 page) counts as not paid.
                if (null == data) {
                    return;
                }
                String str = data.getStringExtra("pay_result");
                // A success extra is not relied on alone; it triggers a server status query for
                // mOrderId.
                if ("success".equalsIgnoreCase(str)) {
                    mPresenter.getPayIsSuccess(mOrderId);
                } else if (str == null || str.equalsIgnoreCase("fail")) {
                    showToast(R.string.notice_pay_failed);
                } else if (str.equalsIgnoreCase("cancel")) {
                    showToast(R.string.notice_pay_cancel);
                }
                break;
        }
    }
}
