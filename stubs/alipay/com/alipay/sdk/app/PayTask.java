// Stand-in for Alipay's app-pay SDK (not served by any registry): only the members this app calls.
package com.alipay.sdk.app;

import android.app.Activity;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * The Alipay client/cashier is not part of this build, so no order is ever paid: payV2 answers
 * at once with the failed status "4000" and an empty result.
 */
public class PayTask {

    private static final String TAG = "PayTask";

    /** Alipay's "order payment failed" status. */
    static final String STATUS_PAY_FAILED = "4000";

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /**
     * Returns the keys resultStatus, result and memo, as the real SDK does. Never "9000".
     */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Log.w(TAG, "Alipay SDK not available; order not paid");
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", STATUS_PAY_FAILED);
        result.put("result", "");
        result.put("memo", "支付服务不可用");
        return result;
    }

    public String getVersion() {
        return "stand-in";
    }
}
