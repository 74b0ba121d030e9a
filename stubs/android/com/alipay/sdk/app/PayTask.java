// Stand-in for the Alipay SDK's PayTask (com.alipay.sdk:alipaysdk-android, a billing service, which is
// not rebuilt). There is no Alipay app or cashier here, so no payment is made: the
// buyer leaves the cashier unpaid ("6001"). Only test code may set another result status.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    /** The result status every payment answers; only tests change it. */
    public static volatile String resultStatus = "6001";

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /** Blocks like the real call (never on the main thread) and answers the result map. */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", resultStatus);
        result.put("memo", "6001".equals(resultStatus) ? "用户中途取消" : "");
        result.put("result", "");
        return result;
    }
}
