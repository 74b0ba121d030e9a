/*
 * Stand-in for the one-key login SDK's (Aliyun number authentication, not served) exception hook:
 * the SDK hands the errors of its own classes to processException; here they are logged.
 */
package com.mobile.auth.gatewayauth;

import android.util.Log;

public final class ExceptionProcessor {
    private ExceptionProcessor() {
    }

    public static void processException(Throwable throwable) {
        Log.e("gatewayauth", "SDK error", throwable);
    }
}
