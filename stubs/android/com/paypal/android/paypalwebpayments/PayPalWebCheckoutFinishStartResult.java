// Stand-in for PayPal's Android SDK (com.paypal.android:core-payments / paypal-web-payments 2.x; a
// payment service is not rebuilt): only the members the app calls.
package com.paypal.android.paypalwebpayments;

import com.paypal.android.corepayments.PayPalSDKError;

/** What the return to the app says about the checkout. */
public abstract class PayPalWebCheckoutFinishStartResult {

    public static final class Success extends PayPalWebCheckoutFinishStartResult {
        private final String orderId;

        public Success(String orderId) {
            this.orderId = orderId;
        }

        public String getOrderId() {
            return orderId;
        }
    }

    public static final class Failure extends PayPalWebCheckoutFinishStartResult {
        private final PayPalSDKError error;
        private final String orderId;

        public Failure(PayPalSDKError error, String orderId) {
            this.error = error;
            this.orderId = orderId;
        }

        public PayPalSDKError getError() {
            return error;
        }

        public String getOrderId() {
            return orderId;
        }
    }

    public static final class Canceled extends PayPalWebCheckoutFinishStartResult {
        private final String orderId;

        public Canceled(String orderId) {
            this.orderId = orderId;
        }

        public String getOrderId() {
            return orderId;
        }
    }

    /** The intent is no return from a checkout (or its result was already taken). */
    public static final class NoResult extends PayPalWebCheckoutFinishStartResult {
        public static final NoResult INSTANCE = new NoResult();

        private NoResult() {
        }
    }
}
