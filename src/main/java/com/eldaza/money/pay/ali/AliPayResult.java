package com.eldaza.money.pay.ali;

import java.util.Map;

/**
 * The map PayTask.payV2 returns: resultStatus ("9000" paid, "6001" cancelled by the user) and
 * result, the JSON reply that PayResultBody reads.
 */
public class AliPayResult {

    private final String resultStatus;
    private final String result;

    public AliPayResult(Map<String, String> rawResult) {
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
