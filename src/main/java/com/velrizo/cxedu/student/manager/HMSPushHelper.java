/*
 * Fetches the device's push token from the HMS push service and saves it under
 * SP_KEY_DEVICE_TOKEN, for later use as deviceToken at login.
 */
package com.velrizo.cxedu.student.manager;

import android.app.Activity;
import android.text.TextUtils;

import com.huawei.hms.aaid.HmsInstanceId;
import com.huawei.hms.common.ApiException;
import com.velrizo.cxedu.student.util.PreferencesHelper;

/**
 * 推送：获取设备 token，登录时作为 deviceToken 上传
 */
public class HMSPushHelper {

    private static final String PUSH_APP_ID = "cxedu.student";
    private static HMSPushHelper mInstance;

    public static HMSPushHelper getInstance() {
        // Created on the first call and reused afterwards.
        if (mInstance == null) {
            mInstance = new HMSPushHelper();
        }
        return mInstance;
    }

    public void getHMSToken(Activity activity) {
        try {
            String token = HmsInstanceId.getInstance(activity).getToken(PUSH_APP_ID, "HCM");
            // An empty or null token is not saved, so any token stored earlier stays in place.
            if (!TextUtils.isEmpty(token)) {
                PreferencesHelper.putString(PreferencesHelper.SP_KEY_DEVICE_TOKEN, token);
            }
        } catch (ApiException e) {
            // An ApiException is only printed, which leaves the stored token unchanged and gives
            // the caller no signal of the failure.
            e.printStackTrace();
        }
    }
}
