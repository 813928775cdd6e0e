/*
 * Hands each incoming intent to the WeChat SDK through handleIntent, which calls back onReq or
 * onResp on this activity. A pay response is turned into an EventBus event for the recharge
 * screen. The activity finishes after any response, or at once when the SDK does not handle the
 * intent.
 */
package com.velrizo.cxedu.student.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.velrizo.cxedu.student.ui.consumption.recharge.RechargeActivity;
import com.velrizo.cxedu.student.util.AppConstant;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信支付结果回调页：微信把支付结果交给本页，本页通知充值页去服务器查询订单状态
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI mApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mApi = WXAPIFactory.createWXAPI(this, AppConstant.WX_APP_ID);
        // A false return means the SDK did not handle the intent, so the empty screen closes at
        // once.
        if (!mApi.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent() current when this activity instance is reused for a later response.
        setIntent(intent);
        mApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // errCode is not read here, so a cancelled payment and a successful one post the same
        // event.
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // 结果以服务器订单状态为准
            EventBus.getDefault().post(new RechargeActivity.WXPayStatusEvent());
        }
        // Finishes for every response type, not only payments.
        finish();
    }
}
