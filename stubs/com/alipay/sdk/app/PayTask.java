/*
 * Stand-in for the Alipay SDK's PayTask (com.alipay.sdk:alipaysdk-android): the real SDK needs
 * org.apache.http's client (android-all has only a few of its classes) and Alipay's servers, so it
 * cannot run here. payV2 answers unpaid: resultStatus "4000" (failed).
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.Collections;
import java.util.Map;

public class PayTask {
    public PayTask(Activity activity) {
    }

    /** Blocks like the real call (run it off the main thread); answers the result map. */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        return Collections.singletonMap("resultStatus", "4000");
    }
}
