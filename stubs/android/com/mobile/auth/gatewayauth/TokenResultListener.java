/*
 * Stand-in for the one-key login SDK's (Aliyun number authentication, not served) result
 * listener: each result is a TokenRet as JSON.
 */
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {
    void onTokenSuccess(String result);

    void onTokenFailed(String result);
}
