// Stand-in for PayPal's Android SDK (com.paypal.android:core-payments / paypal-web-payments 2.x; a
// payment service is not rebuilt): only the members the app calls. There is no PayPal
// checkout page here, so start() returns to the app at once through its url scheme, as the browser
// does when the buyer leaves the page: cancelled, unless a test has set buyerApproves. finishStart()
// reads that return once.
package com.paypal.android.paypalwebpayments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.paypal.android.corepayments.CoreConfig;

public class PayPalWebCheckoutClient {

    /** Whether the buyer approves the order on the checkout page; only tests set it. */
    public static volatile boolean buyerApproves = false;

    private final String urlScheme;
    private String pendingOrderId;

    public PayPalWebCheckoutClient(Context context, CoreConfig configuration, String urlScheme) {
        this.urlScheme = urlScheme;
    }

    public void start(Activity activity, PayPalWebCheckoutRequest request, PayPalWebCheckoutCallback callback) {
        pendingOrderId = request.getOrderId();
        Uri returnUrl = new Uri.Builder().scheme(urlScheme).authority("paypal-checkout")
                .appendQueryParameter("orderId", request.getOrderId())
                .appendQueryParameter("result", buyerApproves ? "approved" : "cancel")
                .build();
        activity.startActivity(new Intent(Intent.ACTION_VIEW, returnUrl));
        callback.onPayPalWebCheckoutResult(new PayPalPresentAuthChallengeResult.Success());
    }

    public PayPalWebCheckoutFinishStartResult finishStart(Intent intent) {
        Uri data = intent.getData();
        if (pendingOrderId == null || data == null || !urlScheme.equals(data.getScheme())
                || !pendingOrderId.equals(data.getQueryParameter("orderId"))) {
            return PayPalWebCheckoutFinishStartResult.NoResult.INSTANCE;
        }
        String orderId = pendingOrderId;
        pendingOrderId = null;
        return "approved".equals(data.getQueryParameter("result"))
                ? new PayPalWebCheckoutFinishStartResult.Success(orderId)
                : new PayPalWebCheckoutFinishStartResult.Canceled(orderId);
    }
}
