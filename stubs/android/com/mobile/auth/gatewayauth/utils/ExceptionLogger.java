/*
 * Stand-in for the one-key login SDK's (Aliyun number authentication, not served) logger of
 * caught exceptions in its utils package; here they go to the Android log.
 */
package com.mobile.auth.gatewayauth.utils;

import android.util.Log;

public final class ExceptionLogger {
    private ExceptionLogger() {
    }

    public static void log(Throwable throwable) {
        Log.w("gatewayauth", throwable);
    }
}
