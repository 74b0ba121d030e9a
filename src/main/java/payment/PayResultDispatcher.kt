package payment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Hands the result that a payment web page reports (paySuccess / payFail through WebViewActivity's
 * JS bridge) to the web payment waiting for it. One payment waits at a time; it stops waiting once
 * its result arrives or its owner is destroyed.
 */
class PayResultDispatcher private constructor() {

    private var listener: ((success: Boolean, reason: String?) -> Unit)? = null

    fun register(owner: LifecycleOwner, listener: (success: Boolean, reason: String?) -> Unit) {
        this.listener = listener
        owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY && this.listener === listener) {
                this.listener = null
            }
        })
    }

    fun notifyResult(success: Boolean, orderId: String?, reason: String? = null) {
        val current = listener ?: return
        listener = null
        current(success, reason)
    }

    companion object {
        @JvmField
        val instance = PayResultDispatcher()
    }
}
