/*
 * Fills in default arguments before calling AuthApi: each mask bit stands for one parameter
 * position, and a set bit replaces the passed value with its default. Any non-null handler is
 * rejected with UnsupportedOperationException before the mask is read.
 */
package app.api;

import io.reactivex.rxjava3.core.Single;

// Applies default arguments selected by the mask before delegating to AuthApi
public final class AuthApiDefaultsKt {
    public static Single smsLoginDefault(AuthApi authApi, String mobile, String code, String socialType, String socialCode, String socialState, int mask, Object handler) {
        Single result;
        if (handler != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: smsLogin");
        }
        // Bits 4, 8 and 16 cover socialType, socialCode and socialState, so mask 28 nulls all
        // three. Mobile and code always pass through.
        if ((mask & 4) != 0) {
            socialType = null;
        }
        if ((mask & 8) != 0) {
            socialCode = null;
        }
        if ((mask & 16) != 0) {
            socialState = null;
        }
        result = authApi.smsLogin(mobile, code, socialType, socialCode, socialState);
        return result;
    }

    public static Single sendSmsCodeDefault(AuthApi authApi, String mobile, int scene, int mask, Object handler) {
        Single result;
        if (handler != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: sendSmsCode");
        }
        // With mask 2, scene is sent as 1 whatever value was given.
        if ((mask & 2) != 0) {
            scene = 1;
        }
        result = authApi.sendSmsCode(mobile, scene);
        return result;
    }
}
