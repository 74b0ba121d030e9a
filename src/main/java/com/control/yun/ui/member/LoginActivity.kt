/*
 * Signs a user in by SMS code, by email and password, or by a one-key phone token, then saves the
 * returned login info and either closes or opens a pending intent. The companion object gives
 * other screens ways to require login, check for a stored access token and clear the session.
 * onViewReady wires click handling, the shared send-code countdown and the one-key helper. Each
 * onResume, and each time the network state reports true, the screen asks the server for the login
 * type and shows the matching fields. Requests are bound to this activity through
 * autoDisposeSingle(this) and run by executeWithOptions.
 */
package com.control.yun.ui.member

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.control.yun.base.BaseActivity
import com.control.yun.bean.member.LoginInfoBean
import com.control.yun.databinding.ActivityLoginBinding
import com.control.yun.network.BaseResponse
import com.control.yun.ui.main.MainActivity
import com.control.yun.ui.setting.SwitchApiActivity
import com.control.yun.ui.web.WebViewActivity
import com.control.yun.view.TopBar
import com.sellavan.baseblock.util.ActManager
import com.sellavan.baseblock.util.App
import com.sellavan.baseblock.util.BundleUtils
import com.sellavan.baseblock.util.NetworkStateUtil
import com.sellavan.baseblock.util.ToastUtils
import com.sellavan.baseblock.util.ThemeUtils
import com.sellavan.baseblock.util.hideKeyboardForView
import com.sellavan.baseblock.util.GlobalCountdownManagerKt.observeCountdown
import com.sellavan.baseblock.util.GlobalCountdownManagerKt.startCountdown
import api.sendSmsCodeWithDefaults
import api.smsLoginWithDefaults
import app.bootstrap.ApplicationProxy
import com.control.yun.R
import app.helper.CustomerServiceHelper
import app.helper.MMKVHelper.INSTANCE as MMKVHelper
import app.helper.isDebug
import app.network.NetworkManager.INSTANCE as NetworkManager
import onekey.OneKeyLoginHelper
import request.execute as executeWithOptions
import network.rx.autoDisposeSingle
import rx.ioToMain
import ui.alertview.AlertView

class LoginActivity : BaseActivity<ActivityLoginBinding>() {

    companion object {
        @JvmStatic
        fun start(context: Context, cleanTask: Boolean = context !is Activity) {
            val intent = Intent(context, LoginActivity::class.java)
            if (cleanTask) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }
            context.startActivity(intent)
        }

        /**
         * If already logged in, targetIntent starts at once. Otherwise it rides along as the
         * "targetIntent" extra, which the targetIntent property reads back and doOnLoginSuccess
         * starts.
         */
        fun launchWithTarget(
            context: Context,
            targetIntent: Intent,
            cleanTask: Boolean = context !is Activity
        ) {
            if (!isLoggedIn()) {
                val intent = Intent(context, LoginActivity::class.java)
                    .putExtra("targetIntent", targetIntent)
                if (cleanTask) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                }
                context.startActivity(intent)
                return
            }
            context.startActivity(targetIntent)
        }

        /**
         * "Logged in" means only that a non-null, non-empty access token is stored. Whether the
         * token is still valid is not checked here.
         */
        fun isLoggedIn(): Boolean = !MMKVHelper.getCurrentAccessToken().isNullOrEmpty()

        @JvmOverloads
        fun handleLoginRequired(
            context: Context,
            forcePopLoginRequiredDialog: Boolean = false,
            alertMessage: String = "当前功能需要登录后使用，您未登录或已在其他设备登录，请重新登录后再试"
        ) {
            // With forcePopLoginRequiredDialog, a non-cancelable dialog shows first. Its only
            // button calls back in with false, so the session is cleared only after the user
            // confirms.
            if (forcePopLoginRequiredDialog) {
                AlertView.AlertViewBuilder(context)
                    .setTitle("温馨提示")
                    .setMessage(alertMessage)
                    .setYesButton("确定") { _, _ -> handleLoginRequired(context, false) }
                    .setCancelable(false)
                    .show()
                return
            }

            // The logout call's success and error are both ignored. Local state below is cleared
            // at once, without waiting for the request.
            NetworkManager.settingsApi
                .logout()
                .ioToMain()
                .subscribe({ }, { })

            // Stored login and user info are wiped, every activity is finished and MainActivity is
            // started fresh, so no screen from the old session remains.
            MMKVHelper.saveLoginInfo(null)
            MMKVHelper.setUserInfo(null)
            ApplicationProxy.enabled = true
            ActManager.finishAll()
            MainActivity.start(context)
        }

        /**
         * Any loginType other than TYPE_EMAIL_PASSWORD, including unknown values, falls to the SMS
         * layout in switchUIByLoginType.
         */
        const val TYPE_SMS_CODE = 0
        const val TYPE_EMAIL_PASSWORD = 1
    }

    // Intent to open after a successful login, if one was passed in
    private val targetIntent: Intent? by lazy {
        // Read lazily from mBundle on first access. It is null when there is no bundle or no
        // extra.
        mBundle?.let { BundleUtils.getParcelableCompat(it, "targetIntent", Intent::class.java) }
    }

    /**
     * Login info is saved before navigating, so isLoggedIn is already true when targetIntent
     * starts. The activity finishes on both paths.
     */
    private fun doOnLoginSuccess(response: BaseResponse<LoginInfoBean>) {
        MMKVHelper.saveLoginInfo(response.data)
        if (targetIntent == null) {
            this.finish()
            return
        }

        this.startActivity(targetIntent)
        this.finish()
    }

    /**
     * The value onError returns depends on showErrorTips. onRxError falls back to the SMS layout
     * when its handled flag is false, and a success with null data also defaults to SMS.
     */
    private fun fetchAndSwitchLoginType(showErrorTips: Boolean = false) {
        NetworkManager.settingsApi
            .loginType
            .autoDisposeSingle(this)
            .executeWithOptions(onError = { !showErrorTips }, onSuccess = {
                switchUIByLoginType(it.data ?: TYPE_SMS_CODE)
            }, onRxError = { handled, _ ->
                if (!handled) {
                    switchUIByLoginType(TYPE_SMS_CODE)
                }
            })
    }

    private fun setProtocol() {
        // Each link's range comes from indexOf on the joined text. The prefix is 7 characters, so
        // the user-agreement span covers 7 to 13 (end exclusive), the single joining character
        // sits at 13, and the privacy span covers 14 to 20.
        val protocolText = ("我已阅读并同意" + "《用户协议》" + "和" + "《隐私协议》")
        val protocolSpan = SpannableStringBuilder(protocolText)
        val privacyIndex = protocolText.indexOf("《隐私协议》")
        val userAgreementIndex = protocolText.indexOf("《用户协议》")
        protocolSpan.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                WebViewActivity.openWebPage(mContext, NetworkManager.getPrivacyUrl())
            }

            override fun updateDrawState(ds: TextPaint) {
                // super sets up the default link drawing first; the underline is then removed and
                // the color is taken from R.color.linkText.
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                ds.color = ContextCompat.getColor(mContext, R.color.linkText)
            }
        }, privacyIndex, privacyIndex + "《隐私协议》".length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        protocolSpan.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                WebViewActivity.openWebPage(mContext, NetworkManager.getUserAgreementUrl())
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                ds.color = ContextCompat.getColor(mContext, R.color.linkText)
            }
        }, userAgreementIndex, userAgreementIndex + "《用户协议》".length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        binding.cbProtocol.text = protocolSpan
        // LinkMovementMethod is what lets the ClickableSpans receive taps. The transparent
        // highlight hides the tap background. The same text is also used as the toast when the box
        // is unchecked.
        binding.cbProtocol.movementMethod = LinkMovementMethod.getInstance()
        binding.cbProtocol.highlightColor =
            Color.TRANSPARENT
    }

    private fun setStyleByFlavor() {
        // The theme's textColorPrimary is resolved once and applied to the listed texts and the
        // top bar tint.
        val tvColor = ThemeUtils.themeColor(mContext, android.R.attr.textColorPrimary)
        listOf(
            binding.tv1,
            binding.tv2,
            binding.tv3,
            binding.tv4,
            binding.tvGoCustomer,
            binding.cbProtocol
        ).forEach {
            it.setTextColor(tvColor)
        }
        binding.topbar.setTintColor(tvColor)
        binding.topbar.setTitle("登录")
    }

    private fun startSendCodeCountdown() {
        // Runs 60 seconds under the key javaClass.simpleName. observeCountdown in onViewReady uses
        // the same key, and the two must match for ticks to reach the button.
        startCountdown(this, 60L, javaClass.simpleName, null)
    }

    /**
     * Only one field group is shown at a time. The cursor moves to the end of any existing text,
     * and the keyboard is hidden.
     */
    private fun switchUIByLoginType(loginType: Int) {
        if (loginType == TYPE_EMAIL_PASSWORD) {
            binding.groupByMail.visibility = View.VISIBLE
            binding.groupBySmsCode.visibility = View.GONE
            binding.etMail.setSelection(binding.etMail.text.length)
            binding.etMail.hideKeyboardForView()

        } else {
            binding.groupByMail.visibility = View.GONE
            binding.groupBySmsCode.visibility = View.VISIBLE
            binding.etPhone.setSelection(binding.etPhone.text.length)
            binding.etPhone.hideKeyboardForView()
        }

        // Shown in both branches, so these controls appear once any login type has been applied.
        binding.cbProtocol.visibility = View.VISIBLE
        binding.btnLogin.visibility = View.VISIBLE
        binding.tvGoCustomer.visibility = View.VISIBLE
    }

    private fun toastCurrentApiBaseUrl() {
        // Only in debug builds, so testers can see which base URL is active.
        if (App.isDebug()) {
            ToastUtils.showMessage("当前环境：${app.network.NetworkManager.getBaseUrl()}")
        }
    }

    private fun verifyPhone(onValidPhone: (String) -> Unit) {
        // Only the length is checked, and it must be exactly 11 characters; the content is not
        // validated. The callback runs only when this check passes.
        if (binding.etPhone.length() != 11) {
            ToastUtils.showMessage("请输入正确的手机号")
            return
        }

        onValidPhone.invoke(binding.etPhone.text.toString())
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v) {
            binding.btnSwitchApi -> {
                SwitchApiActivity.launch(mContext)
            }

            binding.btnSwitchLogin -> {
                // A visible etPhone means SMS mode, so this flips to the other mode. The button is
                // wired only when App.debuggable.
                if (binding.etPhone.isVisible) {
                    switchUIByLoginType(TYPE_EMAIL_PASSWORD)

                } else {
                    switchUIByLoginType(TYPE_SMS_CODE)
                }
            }

            binding.tvGoCustomer -> {
                CustomerServiceHelper.requestService(mContext, this)
            }

            // The button is disabled and the countdown started only on success. A failed send
            // leaves it enabled for a retry.
            binding.btnSendCode -> {
                verifyPhone {
                    NetworkManager.settingsApi
                        .sendSmsCodeWithDefaults(binding.etPhone.text.toString())
                        .autoDisposeSingle(this)
                        .executeWithOptions(onSuccess = {
                            binding.btnSendCode.isEnabled = false
                            startSendCodeCountdown()
                            binding.etSmsCode.requestFocus()
                            ToastUtils.showMessage(it.getErrorMessage("发送成功"))
                        })
                }
            }

            binding.btnRegister -> {
                RegisterActivity.launch(mContext)
            }

            binding.tvForgetPassword -> {
                ResetPasswordActivity.launch(mContext, binding.etMail.text.toString())
            }

            binding.btnLogin -> {
                // Checks run in order: phone length, non-empty code, then protocol checkbox. The
                // first failure shows a toast and stops. return@verifyPhone leaves only the
                // lambda.
                if (binding.etPhone.isVisible) {
                    verifyPhone {
                        if (binding.etSmsCode.text.isEmpty()) {
                            ToastUtils.showMessage("请输入验证码")
                            return@verifyPhone
                        }

                        if (!binding.cbProtocol.isChecked) {
                            ToastUtils.showMessage(binding.cbProtocol.text.toString())
                            return@verifyPhone
                        }

                        NetworkManager.settingsApi
                            .smsLoginWithDefaults(
                                binding.etPhone.text.toString(),
                                binding.etSmsCode.text.toString()
                            )
                            .autoDisposeSingle(this)
                            .executeWithOptions(onSuccess = {
                                doOnLoginSuccess(it)
                            })
                    }

                } else {
                    // The email branch uses each field's hint as the toast text. A plain return
                    // here exits onClick.
                    if (binding.etMail.text.isEmpty()) {
                        ToastUtils.showMessage(binding.etMail.hint)
                        return
                    }

                    if (binding.etMailPassword.text.isEmpty()) {
                        ToastUtils.showMessage(binding.etMailPassword.hint)
                        return
                    }

                    if (!binding.cbProtocol.isChecked) {
                        ToastUtils.showMessage(binding.cbProtocol.text.toString())
                        return
                    }

                    NetworkManager.settingsApi
                        .loginWithEmail(
                            binding.etMail.text.toString(),
                            binding.etMailPassword.text.toString()
                        )
                        .autoDisposeSingle(this)
                        .executeWithOptions(onSuccess = {
                            MMKVHelper.setLastLoginEmail(binding.etMail.text.toString())
                            doOnLoginSuccess(it)
                        })
                }
            }

            binding.btnLoginOnekey -> {
                // Any pending one-key request is cancelled before a new authorization starts.
                OneKeyLoginHelper.cancel()
                OneKeyLoginHelper.requestAuth(this)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The login type is fetched again on every resume, with error tips shown. The email is
        // prefilled only when the field is empty, so typed text is not overwritten.
        fetchAndSwitchLoginType(true)

        if (binding.etMail.text.isNullOrEmpty()) {
            binding.etMail.setText(MMKVHelper.getLastLoginEmail())
        }
    }

    override fun onViewReady() {
        super.onViewReady()
        setStatusBarColor(0, false)
        setFullscreen(true, showNavigationBar = true, isLightStatusBar = true, isLightNavigationBar = true)
        setProtocol()
        toastCurrentApiBaseUrl()
        // A value of 0 or less restores the button. A positive value keeps it disabled and shows
        // the seconds, for example 42 becomes "42S".
        observeCountdown(this, javaClass.simpleName) {
            if (it <= 0) {
                binding.btnSendCode.isEnabled = true
                binding.btnSendCode.text = "获取验证码"
                return@observeCountdown
            }

            binding.btnSendCode.isEnabled = false
            binding.btnSendCode.text = "${it}S"
        }

        binding.tvGoCustomer.paint.isUnderlineText = true
        binding.btnSendCode.setOnClickListener(this)
        binding.tvForgetPassword.setOnClickListener(this)
        binding.btnRegister.setOnClickListener(this)
        binding.btnLogin.setOnClickListener(this)
        binding.btnLoginOnekey.setOnClickListener(this)
        binding.tvGoCustomer.setOnClickListener(this)
        // The API and login-mode switches are attached and shown only when App.debuggable.
        if (App.debuggable) {
            binding.btnSwitchLogin.setOnClickListener(this)
            binding.btnSwitchLogin.visibility = View.VISIBLE
            binding.btnSwitchApi.setOnClickListener(this)
            binding.btnSwitchApi.visibility = View.VISIBLE
        }
        // The first callback ignores status, shows the one-key button and requests authorization
        // at once. The second exchanges the returned token through loginWithPhoneToken and ends in
        // doOnLoginSuccess.
        OneKeyLoginHelper.init(this, callback = { status ->
            binding.btnLoginOnekey.visibility = View.VISIBLE
            OneKeyLoginHelper.requestAuth(this)
        }, callback2 = {
            NetworkManager.settingsApi
                .loginWithPhoneToken(it)
                .autoDisposeSingle(this)
                .executeWithOptions(onSuccess = {
                    doOnLoginSuccess(it)
                })
        })
        setStyleByFlavor()
        // Whenever the network state reports true, the login type is fetched again without error
        // tips, so the layout recovers after an offline start.
        NetworkStateUtil.asLiveData.observe(this) {
            if (it) {
                fetchAndSwitchLoginType(false)
            }
        }
    }
}
