// Stand-in for PayPal's Android SDK (com.paypal.android:core-payments / paypal-web-payments 2.x; a
// payment service is not rebuilt): only the members the app calls.
package com.paypal.android.corepayments;

public class CoreConfig {

    private final String clientId;

    public CoreConfig(String clientId, Environment environment) {
        this.clientId = clientId;
    }

    public String getClientId() {
        return clientId;
    }
}
