// Stand-in for Google Play Billing's ProductDetails (not served by any registry): the stand-in
// client never lists a product, so none is ever made.
package com.android.billingclient.api;

public class ProductDetails {

    private final OneTimePurchaseOfferDetails oneTimePurchaseOfferDetails;

    private ProductDetails(OneTimePurchaseOfferDetails oneTimePurchaseOfferDetails) {
        this.oneTimePurchaseOfferDetails = oneTimePurchaseOfferDetails;
    }

    public OneTimePurchaseOfferDetails getOneTimePurchaseOfferDetails() {
        return oneTimePurchaseOfferDetails;
    }

    public static class OneTimePurchaseOfferDetails {

        private final String formattedPrice;

        private OneTimePurchaseOfferDetails(String formattedPrice) {
            this.formattedPrice = formattedPrice;
        }

        public String getFormattedPrice() {
            return formattedPrice;
        }
    }
}
