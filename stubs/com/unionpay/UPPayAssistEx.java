/*
 * Stand-in for the UnionPay payment plugin (com.unionpay.UPPayAssistEx): there is no payment service
 * here, so startPay opens UPPayResultActivity, which answers the caller's onActivityResult at once with
 * RESULT_OK and the extra "pay_result" = "fail" (unpaid).
 */
package com.unionpay;

import android.app.Activity;
import android.content.Intent;

public class UPPayAssistEx {
    /** The plugin's own request code. */
    public static final int REQUEST_CODE = 10;

    public static void startPay(Activity activity, String spId, String sysProvider, String tn, String mode) {
        Intent intent = new Intent(activity, UPPayResultActivity.class);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }
}
