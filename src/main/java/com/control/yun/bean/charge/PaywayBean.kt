/*
 * Represents one payment method and sends a payment to the manager that matches its PayType,
 * reporting the outcome through PaymentResultListener. goPay wraps the caller's optional callbacks
 * in that listener and then casts params to the type the chosen manager expects. The listener runs
 * a caller callback whenever one is given. Otherwise, success and error open ChargeResultActivity
 * and finish an Activity context, and cancel shows a toast.
 */
package com.control.yun.bean.charge

import android.app.Activity
import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.control.yun.base.BaseBean
import com.control.yun.pay.WXPayParams
import com.control.yun.pay.WxPayManager
import com.control.yun.pay.innerwebviewpay.InnerWebviewPayParams
import com.control.yun.pay.paypal.PaypalParams
import com.control.yun.pay.paypal.PaypalPayManager
import com.control.yun.ui.charge.ChargeResultActivity
import com.google.gson.annotations.SerializedName
import com.sellavan.baseblock.util.ToastUtils
import paysdk.AlipayManager
import payment.PayCallback
import pay.PayType
import webpay.WebviewPayManager

/**
 * 充值方式
 */
class PaywayBean(
    //支付方式类型
    @SerializedName("payTypeKey")
    val payType: PayType,

    //支付方式名称
    @SerializedName("payTypeName")
    val payName: String,

    //支付方式图标
    @SerializedName("payTypeLogo")
    val icon: String?,
) : BaseBean() {

    val defIcon: Int get() = payType.iconRes()

    fun goPay(
        context: Context,
        lifecycleOwner: LifecycleOwner,
        params: Any?,
        onCancel: (() -> Unit)? = null,
        onError: ((Int, String?) -> Unit)? = null,
        onSuccess: (() -> Unit)? = null,
    ) {
        val payCallback = PaymentResultListener(onSuccess, context, onCancel, onError)
        when (payType) {
            PayType.WECHAT -> {
                // The type of params must match payType: WXPayParams here, a String for Alipay,
                // InnerWebviewPayParams for LIANLIAN and STRIPE, and PaypalParams for PayPal; a
                // mismatch throws ClassCastException.
                WxPayManager.Companion.getInstance().pay(context, lifecycleOwner, params as WXPayParams, payCallback)
            }
            PayType.ALIPAY -> {
                AlipayManager.create().pay(context, lifecycleOwner, params as String, payCallback)
            }
            // Both types go through the same webview manager, which also receives payType.
            PayType.LIANLIAN, PayType.STRIPE -> {
                WebviewPayManager.startPay(context, payType, lifecycleOwner, params as InnerWebviewPayParams, payCallback)
            }
            PayType.PAYPAL -> {
                PaypalPayManager.Companion.getInstance().pay(context, lifecycleOwner, params as PaypalParams, payCallback)
            }
            // APPLE_PAY and UNKNOWN only show a toast, and the listener is never called.
            PayType.APPLE_PAY -> {
                ToastUtils.showMessage("暂不支持此支付方式，请选择其他支付方式")
            }
            PayType.UNKNOWN -> {
                ToastUtils.showMessage("暂不支持此支付方式，请选择其他支付方式")
            }
        }
    }

    class PaymentResultListener(
        val onSuccess: (() -> Unit)?,
        val context: Context,
        val onCancel: (() -> Unit)?,
        val onError: ((Int, String?) -> Unit)?,
    ) : PayCallback {
        /**
         * A supplied onSuccess replaces the default handling entirely, so no result screen opens.
         */
        override fun onSuccess() {
            if (onSuccess != null) {
                onSuccess.invoke()
                return
            }
            // The last argument is true only when context is not an Activity, and an Activity
            // context is finished after the result screen starts.
            ChargeResultActivity.start(context, true, null, context !is Activity)
            if (context is Activity) {
                context.finish()
            }
        }

        /**
         * Cancel never opens the result screen or finishes the Activity.
         */
        override fun onCancel() {
            if (onCancel != null) {
                onCancel.invoke()
            } else {
                ToastUtils.showMessage("取消支付")
            }
        }

        override fun onError(code: Int, msg: String?) {
            if (onError != null) {
                onError.invoke(code, msg)
                return
            }
            // Uses the same fallback as success, but passes false and the message, and code is
            // dropped.
            ChargeResultActivity.start(context, false, msg, context !is Activity)
            if (context is Activity) {
                context.finish()
            }
        }
    }
}
