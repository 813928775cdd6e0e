package com.huawei.hms.aaid;

import android.content.Context;
import android.content.SharedPreferences;

import com.huawei.hms.common.ApiException;

import java.util.UUID;

/**
 * Stand-in for the push service's instance id: hands out this device's push token (made once and
 * kept in the app's preferences). No push server is reached.
 */
public class HmsInstanceId {

    private final SharedPreferences mPreferences;

    private HmsInstanceId(Context context) {
        mPreferences = context.getSharedPreferences("push_stand_in", Context.MODE_PRIVATE);
    }

    public static HmsInstanceId getInstance(Context context) {
        return new HmsInstanceId(context.getApplicationContext());
    }

    public String getToken(String appId, String scope) throws ApiException {
        String token = mPreferences.getString("token", null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            mPreferences.edit().putString("token", token).apply();
        }
        return token;
    }
}
