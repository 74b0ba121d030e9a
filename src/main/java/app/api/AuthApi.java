package app.api;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.control.yun.bean.member.LoginInfoBean;
import com.control.yun.bean.member.UserInfoBean;
import com.control.yun.network.BaseResponse;

import java.util.List;

import app.network.FormRequest;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

import vf.y0_2;

public interface AuthApi {
    @NotNull
    @FormRequest
    @FormUrlEncoded
    @POST("member/auth/email-login")
    y0_2<BaseResponse<LoginInfoBean>> loginWithEmail(@Field("email") @Nullable String email, @Field("password") @Nullable String password);

    @NotNull
    @FormRequest
    @FormUrlEncoded
    @POST("member/auth/getPhoneWithToken-login")
    y0_2<BaseResponse<LoginInfoBean>> loginWithPhoneToken(@Field("appToken") @Nullable String appToken);

    @NotNull
    @FormRequest
    @FormUrlEncoded
    @POST("member/auth/sms-login")
    y0_2<BaseResponse<LoginInfoBean>> smsLogin(@Field("mobile") @Nullable String mobile, @Field("code") @Nullable String code, @Field("socialType") @Nullable String socialType, @Field("socialCode") @Nullable String socialCode, @Field("socialState") @Nullable String socialState);

    @NotNull
    @GET("rc/member/details")
    y0_2<BaseResponse<UserInfoBean>> getUserDetails();

    /**
     * The login type comes back as a boxed Integer and may be null.
     */
    @NotNull
    @GET("member/auth/get-login-type")
    y0_2<BaseResponse<Integer>> getLoginType();

    @NotNull
    @FormRequest
    @FormUrlEncoded
    @POST("member/auth/send-email-code")
    y0_2<BaseResponse<Object>> sendEmailCode(@Field("email") @Nullable String email, @Field("scene") int scene);

    @NotNull
    @FormRequest
    @FormUrlEncoded
    @POST("member/auth/send-sms-code")
    y0_2<BaseResponse<Object>> sendSmsCode(@Field("mobile") @Nullable String mobile, @Field("scene") int scene);

    @NotNull
    @FormRequest
    @FormUrlEncoded
    @POST("member/auth/email-register")
    y0_2<BaseResponse<Boolean>> registerWithEmail(@Field("email") @Nullable String email, @Field("code") @Nullable String code, @Field("password") @Nullable String password);

    @NotNull
    @FormRequest
    @FormUrlEncoded
    @POST("member/auth/email-reset")
    y0_2<BaseResponse<Boolean>> resetPasswordByEmail(@Field("email") @Nullable String email, @Field("code") @Nullable String code, @Field("password") @Nullable String password);

    /**
     * logout and unsubscribe send no body.
     */
    @NotNull
    @POST("member/auth/logout")
    y0_2<BaseResponse<Object>> logout();

    @NotNull
    @POST("member/user/unsubscribe")
    y0_2<BaseResponse<Object>> unsubscribe();

    @NotNull
    @FormRequest
    @FormUrlEncoded
    @POST("rc/member/update")
    y0_2<BaseResponse<Object>> updateProfile(@Field("nickname") @Nullable String nickname, @Field("avatar") @Nullable String avatar, @Field("sex") @Nullable String sex);

    /**
     * Same endpoint as updateProfile, but with field names string, int, long and so on. The list
     * is sent as one repeated field per element.
     */
    @NotNull
    @FormRequest
    @FormUrlEncoded
    @POST("rc/member/update")
    y0_2<BaseResponse<Object>> updateProfileFields(@Field("string") @Nullable String stringValue, @Field("int") @Nullable Integer intValue, @Field("long") @Nullable Long longValue, @Field("float") @Nullable Float floatValue, @Field("double") @Nullable Double doubleValue, @Field("boolean") @Nullable Boolean booleanValue, @Field("list") @Nullable List<String> listValue, @Field("any") @Nullable Object anyValue);

    // Entry points for calls with default arguments; the mask selects which arguments take their defaults
    public static final class AuthApiDefaultImpls {
        /**
         * Forwards to AuthApiDefaultsKt, where the mask bits are defined.
         */
        public static y0_2 sendSmsCodeDefault(AuthApi authApi, String mobile, int scene, int mask, Object handler) {
            return AuthApiDefaultsKt.sendSmsCodeDefault(authApi, mobile, scene, mask, handler);
        }

        public static y0_2 smsLoginDefault(AuthApi authApi, String mobile, String code, String socialType, String socialCode, String socialState, int mask, Object handler) {
            return AuthApiDefaultsKt.smsLoginDefault(authApi, mobile, code, socialType, socialCode, socialState, mask, handler);
        }
    }
}
