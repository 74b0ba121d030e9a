// Stand-in for PayPal's Android SDK (com.paypal.android:core-payments / paypal-web-payments 2.x, not
// served; a payment service is not rebuilt): only the members the app calls.
package com.paypal.android.paypalwebpayments;

public class PayPalWebCheckoutRequest {

    private final String orderId;
    private final PayPalWebCheckoutFundingSource fundingSource;

    public PayPalWebCheckoutRequest(String orderId, PayPalWebCheckoutFundingSource fundingSource) {
        this.orderId = orderId;
        this.fundingSource = fundingSource;
    }

    public String getOrderId() {
        return orderId;
    }

    public PayPalWebCheckoutFundingSource getFundingSource() {
        return fundingSource;
    }
}
