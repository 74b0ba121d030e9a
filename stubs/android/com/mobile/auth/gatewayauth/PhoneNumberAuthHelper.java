/*
 * Stand-in for the one-key login SDK's (Aliyun number authentication, not served; a sign-in
 * service, not rebuilt) entry point. No carrier can be reached here: the environment check and
 * every token request report failure to the listener, so the app keeps its own login forms.
 */
package com.mobile.auth.gatewayauth;

import android.content.Context;

import com.mobile.auth.gatewayauth.model.TokenRet;

public final class PhoneNumberAuthHelper {
    /** Service type of one-key login for checkEnvAvailable. */
    public static final int SERVICE_TYPE_LOGIN = 2;

    private TokenResultListener listener;

    private PhoneNumberAuthHelper(TokenResultListener listener) {
        this.listener = listener;
    }

    public static PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        return new PhoneNumberAuthHelper(listener);
    }

    public void checkEnvAvailable(int serviceType) {
        listener.onTokenFailed(new TokenRet(ResultCode.CODE_ERROR_ENV_CHECK_FAIL, "终端不支持一键登录", null).toJsonString());
    }

    public void getLoginToken(Context context, int timeoutMillis) {
        listener.onTokenFailed(new TokenRet(ResultCode.CODE_ERROR_ENV_CHECK_FAIL, "终端不支持一键登录", null).toJsonString());
    }

    public void quitLoginPage() {
    }

    public void setAuthListener(TokenResultListener listener) {
        this.listener = listener;
    }
}
