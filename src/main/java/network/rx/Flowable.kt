package network.rx

import androidx.lifecycle.LifecycleOwner
import autodispose2.AutoDispose
import autodispose2.FlowableSubscribeProxy
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Flowable

/**
 * Delivers on the main thread until the owner's lifecycle goes down (see [LifecycleScope]).
 */
fun <T : Any> Flowable<T>.autoDisposeFlowable(owner: LifecycleOwner): FlowableSubscribeProxy<T> =
    observeOn(AndroidSchedulers.mainThread())
        .to(AutoDispose.autoDisposable(LifecycleScope(owner)))
