// Stand-in for PayPal's Android SDK (com.paypal.android:core-payments / paypal-web-payments 2.x; a
// payment service is not rebuilt): only the members the app calls.
package com.paypal.android.paypalwebpayments;

import com.paypal.android.corepayments.PayPalSDKError;

/** Whether the checkout page could be opened. */
public abstract class PayPalPresentAuthChallengeResult {

    public static final class Success extends PayPalPresentAuthChallengeResult {
        public Success() {
        }
    }

    public static final class Failure extends PayPalPresentAuthChallengeResult {
        private final PayPalSDKError error;

        public Failure(PayPalSDKError error) {
            this.error = error;
        }

        public PayPalSDKError getError() {
            return error;
        }
    }
}
