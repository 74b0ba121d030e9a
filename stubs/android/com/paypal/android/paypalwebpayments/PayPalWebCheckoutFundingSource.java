// Stand-in for PayPal's Android SDK (com.paypal.android:core-payments / paypal-web-payments 2.x; a
// payment service is not rebuilt): only the members the app calls.
package com.paypal.android.paypalwebpayments;

public enum PayPalWebCheckoutFundingSource {
    PAYPAL
}
