// Stand-in for Google Play Billing's BillingClient (not served by any registry): there is no Play
// Store here, so every call answers "billing unavailable" with nothing bought; it never reports a
// purchase and never sets a paid state.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;

public class BillingClient {

    /** The Play Billing response code for a device without billing. */
    private static final int BILLING_UNAVAILABLE = 3;

    private BillingClient() {
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    private static BillingResult unavailable() {
        return new BillingResult(BILLING_UNAVAILABLE, "Google Play billing is not available on this device");
    }

    public void startConnection(BillingClientStateListener listener) {
        listener.onBillingSetupFinished(unavailable());
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        listener.onAcknowledgePurchaseResponse(unavailable());
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
        listener.onProductDetailsResponse(unavailable(), new ArrayList<ProductDetails>());
    }

    public void queryPurchaseHistoryAsync(QueryPurchaseHistoryParams params, PurchaseHistoryResponseListener listener) {
        listener.onPurchaseHistoryResponse(unavailable(), new ArrayList<PurchaseHistoryRecord>());
    }

    public void queryPurchaseHistoryAsync(String productType, PurchaseHistoryResponseListener listener) {
        listener.onPurchaseHistoryResponse(unavailable(), new ArrayList<PurchaseHistoryRecord>());
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        return unavailable();
    }

    public static class Builder {

        private Builder() {
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            return new BillingClient();
        }
    }
}
