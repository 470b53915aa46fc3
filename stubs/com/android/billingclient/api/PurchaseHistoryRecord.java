// Stand-in for Google Play Billing's PurchaseHistoryRecord (not served by any registry): the
// stand-in client's history is always empty.
package com.android.billingclient.api;

public class PurchaseHistoryRecord {

    private final String originalJson;
    private final String signature;

    public PurchaseHistoryRecord(String originalJson, String signature) {
        this.originalJson = originalJson;
        this.signature = signature;
    }

    public String getOriginalJson() {
        return originalJson;
    }

    public String getSignature() {
        return signature;
    }
}
