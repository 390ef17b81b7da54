// Billing stand-in for Alipay's PayTask: answers unpaid (6001, cancelled) unless a test has called setNextResult.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    private static String nextResult;

    public PayTask(Activity activity) {
    }

    // For tests only: the status the next payV2 answers ("9000" paid), once.
    public static synchronized void setNextResult(String resultStatus) {
        nextResult = resultStatus;
    }

    private static synchronized String takeResult() {
        String status = nextResult != null ? nextResult : "6001";
        nextResult = null;
        return status;
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        String status = takeResult();
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", status);
        result.put("result", "");
        return result;
    }
}
