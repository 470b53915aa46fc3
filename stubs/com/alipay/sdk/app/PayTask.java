// Stand-in for the Alipay SDK's PayTask (not served by any registry): no payment service is
// reached, and every payment answers "cancelled by the user", so nothing is ever paid.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    /** The Alipay result status for a payment the user cancelled. */
    private static final String STATUS_CANCELLED = "6001";

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", STATUS_CANCELLED);
        result.put("result", "");
        result.put("memo", "cancelled");
        return result;
    }
}
