/*
 * Declares the Retrofit endpoints for sign-in, verification codes, registration, password reset,
 * session end, and reading and updating the profile. Each call returns a Single that performs the
 * request when it is subscribed. Form endpoints send their @Field values url-encoded, and Retrofit
 * leaves out any field whose value is null. The nested helpers forward default-argument calls to
 * AuthApiDefaultsKt, and AuthApiExtKt wraps getUserDetails so that the result is persisted.
 */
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

import io.reactivex.rxjava3.core.Single;

public interface AuthApi {
    @NotNull
    @FormRequest
    @FormUrlEncoded
    @POST("member/auth/email-login")
    Single<BaseResponse<LoginInfoBean>> loginWithEmail(@Field("email") @Nullable String email, @Field("password") @Nullable String password);

    @NotNull
    @FormRequest
    @FormUrlEncoded
    @POST("member/auth/getPhoneWithToken-login")
    Single<BaseResponse<LoginInfoBean>> loginWithPhoneToken(@Field("appToken") @Nullable String appToken);

    /**
     * The social fields may be passed as null to omit them, and smsLoginDefault nulls them
     * according to the mask bits.
     */
    @NotNull
    @FormRequest
    @FormUrlEncoded
    @POST("member/auth/sms-login")
    Single<BaseResponse<LoginInfoBean>> smsLogin(@Field("mobile") @Nullable String mobile, @Field("code") @Nullable String code, @Field("socialType") @Nullable String socialType, @Field("socialCode") @Nullable String socialCode, @Field("socialState") @Nullable String socialState);

    @NotNull
    @GET("rc/member/details")
    Single<BaseResponse<UserInfoBean>> getUserDetails();

    @NotNull
    @GET("member/auth/get-login-type")
    Single<BaseResponse<Integer>> getLoginType();

    /**
     * scene is a primitive int, so it is always sent; sendSmsCodeDefault substitutes 1 for it when
     * mask bit 2 is set.
     */
    @NotNull
    @FormRequest
    @FormUrlEncoded
    @POST("member/auth/send-email-code")
    Single<BaseResponse<Object>> sendEmailCode(@Field("email") @Nullable String email, @Field("scene") int scene);

    @NotNull
    @FormRequest
    @FormUrlEncoded
    @POST("member/auth/send-sms-code")
    Single<BaseResponse<Object>> sendSmsCode(@Field("mobile") @Nullable String mobile, @Field("scene") int scene);

    @NotNull
    @FormRequest
    @FormUrlEncoded
    @POST("member/auth/email-register")
    Single<BaseResponse<Boolean>> registerWithEmail(@Field("email") @Nullable String email, @Field("code") @Nullable String code, @Field("password") @Nullable String password);

    @NotNull
    @FormRequest
    @FormUrlEncoded
    @POST("member/auth/email-reset")
    Single<BaseResponse<Boolean>> resetPasswordByEmail(@Field("email") @Nullable String email, @Field("code") @Nullable String code, @Field("password") @Nullable String password);

    /**
     * Posted with no parameters, so the request carries no form fields.
     */
    @NotNull
    @POST("member/auth/logout")
    Single<BaseResponse<Object>> logout();

    @NotNull
    @POST("member/user/unsubscribe")
    Single<BaseResponse<Object>> unsubscribe();

    /**
     * Shares the rc/member/update path with updateProfileFields but sends nickname, avatar and
     * sex. Null values are left out, so only the given fields are posted.
     */
    @NotNull
    @FormRequest
    @FormUrlEncoded
    @POST("rc/member/update")
    Single<BaseResponse<Object>> updateProfile(@Field("nickname") @Nullable String nickname, @Field("avatar") @Nullable String avatar, @Field("sex") @Nullable String sex);

    /**
     * Each argument goes out under a field named after its type. The list is sent as one repeated
     * field per element, and anyValue is sent in its string form.
     */
    @NotNull
    @FormRequest
    @FormUrlEncoded
    @POST("rc/member/update")
    Single<BaseResponse<Object>> updateProfileFields(@Field("string") @Nullable String stringValue, @Field("int") @Nullable Integer intValue, @Field("long") @Nullable Long longValue, @Field("float") @Nullable Float floatValue, @Field("double") @Nullable Double doubleValue, @Field("boolean") @Nullable Boolean booleanValue, @Field("list") @Nullable List<String> listValue, @Field("any") @Nullable Object anyValue);

    // Entry points for calls with default arguments; the mask selects which arguments take their defaults
    public static final class AuthApiDefaultImpls {
        /**
         * Passes its arguments through unchanged, and a non-null handler makes the callee throw
         * UnsupportedOperationException.
         */
        public static Single sendSmsCodeDefault(AuthApi authApi, String mobile, int scene, int mask, Object handler) {
            return AuthApiDefaultsKt.sendSmsCodeDefault(authApi, mobile, scene, mask, handler);
        }

        public static Single smsLoginDefault(AuthApi authApi, String mobile, String code, String socialType, String socialCode, String socialState, int mask, Object handler) {
            return AuthApiDefaultsKt.smsLoginDefault(authApi, mobile, code, socialType, socialCode, socialState, mask, handler);
        }
    }
}
