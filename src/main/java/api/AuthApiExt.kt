package api

import app.api.AuthApi
import app.api.AuthApiDefaultsKt
import app.api.AuthApiExtKt
import com.control.yun.bean.member.LoginInfoBean
import com.control.yun.bean.member.UserInfoBean
import com.control.yun.network.BaseResponse
import io.reactivex.rxjava3.core.Single

/**
 * The user's details, stored on success (AuthApiExtKt.getUserInfo).
 */
fun AuthApi.getUserInfo(): Single<BaseResponse<UserInfoBean>> = AuthApiExtKt.getUserInfo(this)

/**
 * An SMS code for the default scene (AuthApiDefaultsKt.sendSmsCodeDefault).
 */
@Suppress("UNCHECKED_CAST")
fun AuthApi.sendSmsCodeWithDefaults(mobile: String?): Single<BaseResponse<Any>> =
    AuthApiDefaultsKt.sendSmsCodeDefault(this, mobile, 0, 2, null) as Single<BaseResponse<Any>>

/**
 * SMS login without a social account (AuthApiDefaultsKt.smsLoginDefault).
 */
@Suppress("UNCHECKED_CAST")
fun AuthApi.smsLoginWithDefaults(mobile: String?, code: String?): Single<BaseResponse<LoginInfoBean>> =
    AuthApiDefaultsKt.smsLoginDefault(this, mobile, code, null, null, null, 28, null) as Single<BaseResponse<LoginInfoBean>>
