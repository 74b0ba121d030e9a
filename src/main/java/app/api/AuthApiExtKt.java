/*
 * Adds a user-details request whose successful response is saved through UserInfoConsumer before
 * subscribers receive it.
 */
package app.api;

import org.jetbrains.annotations.NotNull;

import com.control.yun.bean.member.UserInfoBean;
import com.control.yun.network.BaseResponse;

import io.reactivex.rxjava3.core.Single;

public final class AuthApiExtKt {
    // Fetches the user details and stores them on success
    @NotNull
    public static final Single<BaseResponse<UserInfoBean>> getUserInfo(@NotNull AuthApi authApi) {
        // Each subscription issues a new request and saves the result again.
        Single<BaseResponse<UserInfoBean>> result = authApi.getUserDetails().doOnSuccess(UserInfoConsumer.instance);
        return result;
    }
}
