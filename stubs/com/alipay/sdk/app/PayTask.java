// Stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app, not served): a plain stand-in that
// answers as a cashier the user leaves without paying ("6001", cancelled). Only a test's own call to
// setResultStatus may make it answer otherwise (e.g. "9000", paid).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    private static volatile String resultStatus = "6001";

    public PayTask(Activity activity) {
    }

    /** For tests: the status the next payments answer with. */
    public static void setResultStatus(String status) {
        resultStatus = status;
    }

    /** Blocks like the real SDK does (call it off the main thread). */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        String status = resultStatus;
        result.put("resultStatus", status);
        result.put("result", "9000".equals(status) ? "{\"alipay_trade_app_pay_response\":{\"code\":\"10000\"}}" : "");
        result.put("memo", "6001".equals(status) ? "用户中途取消" : "");
        return result;
    }
}
