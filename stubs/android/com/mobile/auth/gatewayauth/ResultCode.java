/*
 * Stand-in for the one-key login SDK's (Aliyun number authentication, not served) result codes:
 * the ones the app reads and the one this stand-in reports.
 */
package com.mobile.auth.gatewayauth;

public final class ResultCode {
    /** A login token was obtained. */
    public static final String CODE_SUCCESS = "600000";
    /** The environment supports one-key login. */
    public static final String CODE_ERROR_ENV_CHECK_SUCCESS = "600024";
    /** The environment does not support one-key login. */
    public static final String CODE_ERROR_ENV_CHECK_FAIL = "600013";

    private ResultCode() {
    }
}
