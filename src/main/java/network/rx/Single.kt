package network.rx

import androidx.lifecycle.LifecycleOwner
import autodispose2.AutoDispose
import autodispose2.SingleSubscribeProxy
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Runs the request on the io scheduler, delivers on the main thread and disposes it when the
 * owner's lifecycle goes down (see [LifecycleScope]).
 */
fun <T : Any> Single<T>.autoDisposeSingle(owner: LifecycleOwner): SingleSubscribeProxy<T> =
    subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .to(AutoDispose.autoDisposable(LifecycleScope(owner)))

fun <T : Any> Single<T>.subscribeOnIo(): Single<T> = subscribeOn(Schedulers.io())
