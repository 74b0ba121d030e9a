package webpay

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.control.yun.pay.innerwebviewpay.InnerWebviewPayParams
import com.control.yun.ui.web.WebViewActivity
import pay.PayType
import payment.PayCallback
import payment.PayResultDispatcher

/**
 * Web pay (LianLian, Stripe, whichever payType): the order's payment page opens in WebViewActivity,
 * and the result the page reports comes back through PayResultDispatcher.
 */
object WebviewPayManager {

    const val PAY_FAILED_CODE = 1000

    fun startPay(context: Context, payType: PayType, lifecycleOwner: LifecycleOwner,
                 params: InnerWebviewPayParams, callback: PayCallback) {
        PayResultDispatcher.instance.register(lifecycleOwner) { success, reason ->
            if (success) callback.onSuccess() else callback.onError(PAY_FAILED_CODE, reason)
        }
        WebViewActivity.openWebPage(context, params.paymentUrl)
    }
}
