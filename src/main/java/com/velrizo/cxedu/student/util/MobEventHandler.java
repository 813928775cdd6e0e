/*
 * Turns SMSSDK verification events into callbacks and, through getMobHandler, into messages for a
 * WeakHandler. The SDK calls afterEvent with an event kind, a result and a data object, and
 * afterEvent picks one MobCallBack method. The anonymous callback built in getMobHandler then
 * posts the matching HANDLER_CODE_* message, with the failure text in obj. getMobHandler also
 * registers the handler with SMSSDK, so events start arriving as soon as it returns.
 */
package com.velrizo.cxedu.student.util;

import android.os.Message;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.velrizo.cxedu.student.enity.MobErrorData;

public class MobEventHandler extends EventHandler {

    /**
     * These are the Message.what values posted by getMobHandler; only the failure code also
     * carries a String in obj.
     */
    public static final int HANDLER_CODE_SUBMIT_CODE_SUCCESS = 100;
    public static final int HANDLER_CODE_GET_CODE_SUCCESS = 101;
    public static final int HANDLER_CODE_GET_COUNTRY_SUCCESS = 102;
    public static final int HANDLER_CODE_GET_CODE_FAILED = 103;

    private MobCallBack mCallBack;

    @Override
    public void afterEvent(int event, int result, Object data) {
        // With no callback set, every event is dropped silently, whether it succeeded or failed.
        if (mCallBack == null) {
            return;
        }
        //成功则为-1；失败时data为异常，其信息类似{"status":463,"detail":"清求校验的验证码与发送对象不能匹配","error message":"the pair of verification code is not matched."}

        if (result == -1) {
            // A successful event of any other kind matches none of these branches and reports
            // nothing.
            if (event == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE) {
                mCallBack.onEventSubmitVerifyCodeSuccess();
            } else if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE) {
                mCallBack.onEventGetVerifyCodeSuccess();
            } else if (event == SMSSDK.EVENT_GET_SUPPORTED_COUNTRIES) {
                mCallBack.onEventGetSupportCountries();
            }
        } else {

            Throwable throwable = (Throwable) data;
            try {

                MobErrorData errorData = GsonUtil.getObjectFromJson(throwable.getMessage(), MobErrorData.class);
                // Each known status has its own message, and any other status goes to default. An
                // exception while parsing or reading the status reaches the catch. So once the
                // throwable is in hand, every path ends in exactly one onEventFailed call.
                switch (errorData.getStatus()) {
                    case 468:
                        mCallBack.onEventFailed("验证码输入错误");
                        break;
                    case 472:
                        mCallBack.onEventFailed("客户端请求发送短信验证过于频繁");
                        break;
                    case 477:
                        mCallBack.onEventFailed("当前手机号发送短信的数量超过限额");
                        break;
                    case 478:
                        mCallBack.onEventFailed("当前手机号在当前应用内发送超过限额");
                        break;
                    case 603:
                        mCallBack.onEventFailed("手机号码格式错误");
                        break;

                    default:
                        mCallBack.onEventFailed("验证码发送失败");
                        break;
                }
            } catch (Exception e) {
                mCallBack.onEventFailed("验证码发送失败");
            }


        }
    }

    public void setOnMobCallBack(MobCallBack callBack) {
        this.mCallBack = callBack;
    }

    public interface MobCallBack {
        void onEventSubmitVerifyCodeSuccess();

        void onEventGetVerifyCodeSuccess();

        void onEventGetSupportCountries();

        void onEventFailed(String msg);
    }

    public static MobEventHandler getMobHandler(final WeakHandler handler) {
        MobEventHandler mobEventHandler = new MobEventHandler();
        mobEventHandler.setOnMobCallBack(new MobCallBack() {
            @Override
            public void onEventSubmitVerifyCodeSuccess() {
                handler.sendEmptyMessage(MobEventHandler.HANDLER_CODE_SUBMIT_CODE_SUCCESS);
            }

            @Override
            public void onEventGetVerifyCodeSuccess() {
                handler.sendEmptyMessage(MobEventHandler.HANDLER_CODE_GET_CODE_SUCCESS);
            }

            @Override
            public void onEventGetSupportCountries() {
                handler.sendEmptyMessage(MobEventHandler.HANDLER_CODE_GET_COUNTRY_SUCCESS);

            }

            @Override
            public void onEventFailed(String msg) {
                // Message.obtain reuses a pooled Message; the failure text travels in obj under
                // HANDLER_CODE_GET_CODE_FAILED.
                Message message = Message.obtain();
                message.obj = msg;
                message.what = HANDLER_CODE_GET_CODE_FAILED;
                handler.sendMessage(message);
            }
        });

        // Registration happens before the return, so events can reach the WeakHandler as soon as
        // this method ends.
        SMSSDK.registerEventHandler(mobEventHandler);

        return mobEventHandler;
    }

}
