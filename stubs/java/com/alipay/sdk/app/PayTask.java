/*
 * Stand-in for the Alipay SDK (billing, not rebuilt). It takes no money, so an order answers
 * "6001" (not paid), unless a test has called answerPaid(true) first.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static volatile boolean paid;

    public PayTask(Activity activity) {
    }

    /** For tests only: what the following orders answer. */
    public static void answerPaid(boolean answer) {
        paid = answer;
    }

    /** Blocks like the SDK does, so it is called off the main thread. */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", paid ? "9000" : "6001");
        result.put("memo", paid ? "" : "not paid");
        result.put("result", orderInfo);
        return result;
    }
}
