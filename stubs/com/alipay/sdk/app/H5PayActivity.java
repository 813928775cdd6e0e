/*
 * Stand-in for the Alipay SDK's H5PayActivity (the web cashier opened with extra "url"): no cashier
 * can be reached here, so it closes at once with RESULT_OK and no "pay_result" (unpaid).
 */
package com.alipay.sdk.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class H5PayActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_OK, new Intent());
        finish();
    }
}
