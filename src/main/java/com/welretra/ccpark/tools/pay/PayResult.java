/*
 * Copies the "resultStatus" entry of the given map when parseResult runs; getResultStatus returns
 * null before that call.
 */
package com.welretra.ccpark.tools.pay;

import java.util.Map;

/**
 * Result map of PayTask.payV2; its "resultStatus" is "9000" on success.
 */
public class PayResult {

    private Map<String, String> rawResult;
    private String resultStatus;

    public PayResult(Map<String, String> rawResult) {
        this.rawResult = rawResult;
    }

    public void parseResult() {
        // A map without that key leaves resultStatus null, and a null map throws
        // NullPointerException here.
        resultStatus = rawResult.get("resultStatus");
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
