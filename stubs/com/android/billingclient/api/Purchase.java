// Stand-in for Google Play Billing (not served by the registries here): a purchase of a product.
package com.android.billingclient.api;

public class Purchase {
    final String productId;

    Purchase(String productId) {
        this.productId = productId;
    }
}
