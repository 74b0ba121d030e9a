package network.rx

import androidx.lifecycle.LifecycleOwner
import autodispose2.AutoDispose
import autodispose2.ObservableSubscribeProxy
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable

/**
 * Delivers on the main thread until the owner's lifecycle goes down (see [LifecycleScope]).
 */
fun <T : Any> Observable<T>.autoDispose(owner: LifecycleOwner): ObservableSubscribeProxy<T> =
    observeOn(AndroidSchedulers.mainThread())
        .to(AutoDispose.autoDisposable(LifecycleScope(owner)))
