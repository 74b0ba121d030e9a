/*
 * Declares how a Maybe-shaped stream is consumed. Callers either pass a MaybeObserver, optionally
 * getting back a value of that observer's own type, or pass callbacks for values, errors and
 * completion and receive a Disposable for cancelling. The test variants return a TestObserver.
 */
package autodispose;

import io.reactivex.rxjava3.annotations.CheckReturnValue;
import io.reactivex.rxjava3.core.MaybeObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.observers.TestObserver;

public interface ObservableConverter<T> {
    void observe(MaybeObserver<? super T> observer);

    @CheckReturnValue
    <E extends MaybeObserver<? super T>> E observeWith(E observer);

    Disposable subscribe();

    Disposable subscribe(Consumer<? super T> onNext);

    Disposable subscribe(Consumer<? super T> onNext, Consumer<? super Throwable> onError);

    Disposable subscribe(Consumer<? super T> onNext, Consumer<? super Throwable> onError, Action onComplete);

    @CheckReturnValue
    TestObserver<T> test();

    @CheckReturnValue
    TestObserver<T> test(boolean cancelled);
}
