package network.rx

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import autodispose2.ScopeProvider
import com.sellavan.baseblock.util.runOnMainThread
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableSource

/**
 * AutoDispose scope over a LifecycleOwner: the scope ends on the down event that matches the state
 * at subscription (RESUMED ends on ON_PAUSE, STARTED on ON_STOP, earlier states on ON_DESTROY).
 * A destroyed owner gives an already ended scope, so nothing is delivered.
 */
internal class LifecycleScope(private val owner: LifecycleOwner) : ScopeProvider {

    override fun requestScope(): CompletableSource {
        val lifecycle = owner.lifecycle
        val endEvent = when (lifecycle.currentState) {
            Lifecycle.State.DESTROYED -> return Completable.complete()
            Lifecycle.State.RESUMED -> Lifecycle.Event.ON_PAUSE
            Lifecycle.State.STARTED -> Lifecycle.Event.ON_STOP
            else -> Lifecycle.Event.ON_DESTROY
        }
        return Completable.create { emitter ->
            val observer = LifecycleEventObserver { _, event ->
                if (event == endEvent || event == Lifecycle.Event.ON_DESTROY) emitter.onComplete()
            }
            // Lifecycle observers may only be added and removed on the main thread.
            runOnMainThread { lifecycle.addObserver(observer) }
            emitter.setCancellable { runOnMainThread { lifecycle.removeObserver(observer) } }
        }
    }
}
