// Stand-in for PayPal's Android SDK (com.paypal.android:core-payments / paypal-web-payments 2.x; a
// payment service is not rebuilt): only the members the app calls.
package com.paypal.android.corepayments;

public class PayPalSDKError extends Exception {

    private final int code;
    private final String errorDescription;

    public PayPalSDKError(int code, String errorDescription) {
        super(errorDescription);
        this.code = code;
        this.errorDescription = errorDescription;
    }

    public int getCode() {
        return code;
    }

    public String getErrorDescription() {
        return errorDescription;
    }
}
