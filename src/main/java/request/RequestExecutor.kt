@file:JvmName("RequestExecutor")

package request

import autodispose2.SingleSubscribeProxy
import com.control.yun.network.BaseResponse
import com.sellavan.baseblock.util.ActManager
import com.sellavan.baseblock.util.ToastUtils
import com.sellavan.baseblock.view.LoadingView
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Subscribes to a lifecycle-bound request and handles its BaseResponse.
 *
 * - showLoading: a LoadingView (with loadingText) covers the top activity until the request ends.
 * - onSuccess runs only when the response isSuccess.
 * - Otherwise the response's error message is toasted, unless onError returns true. A transport
 *   error calls onError(null) and toasts a generic message unless that returns true; onRxError then
 *   gets (handled, throwable), where handled is what onError returned.
 * - onFinish(success, response) runs last in every case (response is null after a transport error).
 */
@JvmOverloads
fun <T : BaseResponse<*>> SingleSubscribeProxy<T>.execute(
    showLoading: Boolean = false,
    loadingText: CharSequence? = null,
    onSuccess: ((T) -> Unit)? = null,
    onError: ((T?) -> Boolean)? = null,
    onRxError: ((Boolean, Throwable) -> Unit)? = null,
    onFinish: ((Boolean, T?) -> Unit)? = null,
): Disposable {
    val loading = if (showLoading) {
        ActManager.getTopActivity()?.let { LoadingView(it).show(loadingText) }
    } else {
        null
    }
    return subscribe({ response ->
        loading?.dismiss()
        val success = response.isSuccess
        if (success) {
            onSuccess?.invoke(response)
        } else if (onError?.invoke(response) != true) {
            ToastUtils.showMessage(response.errorMessage)
        }
        onFinish?.invoke(success, response)
    }, { error ->
        loading?.dismiss()
        val handled = onError?.invoke(null) == true
        if (!handled) {
            ToastUtils.showMessage("网络请求失败")
        }
        onRxError?.invoke(handled, error)
        onFinish?.invoke(false, null)
    })
}
