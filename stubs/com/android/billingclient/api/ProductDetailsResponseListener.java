// Stand-in for Google Play Billing's ProductDetailsResponseListener (not served by any registry).
package com.android.billingclient.api;

import java.util.List;

public interface ProductDetailsResponseListener {

    void onProductDetailsResponse(BillingResult result, List<ProductDetails> productDetailsList);
}
