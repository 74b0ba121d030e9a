package app.api;

import org.jetbrains.annotations.NotNull;

import com.control.yun.bean.member.UserInfoBean;
import com.control.yun.network.BaseResponse;

import vf.y0_2;

public final class AuthApiExtKt {
    // Fetches the user details and stores them on success
    @NotNull
    public static final y0_2<BaseResponse<UserInfoBean>> getUserInfo(@NotNull AuthApi authApi) {
        // UserInfoConsumer stores whatever data the response carries.
        y0_2<BaseResponse<UserInfoBean>> result = authApi.getUserDetails().p0(UserInfoConsumer.instance);
        return result;
    }
}
