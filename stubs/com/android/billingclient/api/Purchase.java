// Stand-in for Google Play Billing's Purchase (not served by any registry): reads a purchase from
// its store JSON. The stand-in client never hands one out.
package com.android.billingclient.api;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class Purchase {

    private final String originalJson;
    private final String signature;
    private final JSONObject json;

    public Purchase(String originalJson, String signature) throws JSONException {
        this.originalJson = originalJson;
        this.signature = signature;
        this.json = new JSONObject(originalJson);
    }

    public String getOriginalJson() {
        return originalJson;
    }

    public String getOrderId() {
        return json.optString("orderId");
    }

    public long getPurchaseTime() {
        return json.optLong("purchaseTime");
    }

    public String getPurchaseToken() {
        return json.optString("purchaseToken");
    }

    /**
     * This returns the raw JSON value, whereas Play Billing maps it to PENDING for a JSON state of
     * 4 and to PURCHASED otherwise.
     */
    public int getPurchaseState() {
        return json.optInt("purchaseState");
    }

    /**
     * A missing key gives false here, while Play Billing defaults it to true.
     */
    public boolean isAcknowledged() {
        return json.optBoolean("acknowledged");
    }

    public List<String> getProducts() {
        List<String> products = new ArrayList<>();
        JSONArray ids = json.optJSONArray("productIds");
        if (ids != null) {
            for (int i = 0; i < ids.length(); i++) {
                products.add(ids.optString(i));
            }
        } else if (json.has("productId")) {
            products.add(json.optString("productId"));
        }
        return products;
    }

    @Override
    public String toString() {
        return "Purchase. Json: " + originalJson;
    }
}
