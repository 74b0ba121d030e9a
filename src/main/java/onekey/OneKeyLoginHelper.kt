package onekey

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.log.LogHelper
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.mobile.auth.gatewayauth.ResultCode
import com.mobile.auth.gatewayauth.TokenResultListener
import com.mobile.auth.gatewayauth.model.TokenRet

/**
 * One-key (carrier) login through the number authentication SDK. init checks whether the device
 * can log in this way: only then callback runs (LoginActivity shows the one-key button and asks
 * for a token). A token obtained by requestAuth goes to callback2, which logs in with it on the
 * server. When the check or the request fails nothing else happens, and the SMS or e-mail form
 * stays the way to log in.
 */
object OneKeyLoginHelper {
    private var authHelper: PhoneNumberAuthHelper? = null
    private var owner: Activity? = null

    fun init(activity: Activity, callback: (status: String) -> Unit, callback2: (token: String) -> Unit) {
        authHelper = PhoneNumberAuthHelper.getInstance(activity.applicationContext, object : TokenResultListener {
            override fun onTokenSuccess(result: String) {
                val ret = TokenRet.fromJson(result)
                activity.runOnUiThread {
                    when (ret.code) {
                        ResultCode.CODE_ERROR_ENV_CHECK_SUCCESS -> callback(ret.code)
                        ResultCode.CODE_SUCCESS -> {
                            authHelper?.quitLoginPage()
                            ret.token?.let(callback2)
                        }
                    }
                }
            }

            override fun onTokenFailed(result: String) {
                LogHelper.logWarn("一键登录不可用：$result")
            }
        })
        authHelper?.checkEnvAvailable(PhoneNumberAuthHelper.SERVICE_TYPE_LOGIN)
        owner = activity
        activity.application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityDestroyed(a: Activity) {
                if (a !== activity) return
                activity.application.unregisterActivityLifecycleCallbacks(this)
                if (owner === activity) {
                    authHelper?.setAuthListener(null)
                    authHelper = null
                    owner = null
                }
            }
            override fun onActivityCreated(a: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(a: Activity) {}
            override fun onActivityResumed(a: Activity) {}
            override fun onActivityPaused(a: Activity) {}
            override fun onActivityStopped(a: Activity) {}
            override fun onActivitySaveInstanceState(a: Activity, outState: Bundle) {}
        })
    }

    fun requestAuth(activity: Activity) {
        authHelper?.getLoginToken(activity, 5000)
    }

    fun cancel() {
        authHelper?.quitLoginPage()
    }
}
