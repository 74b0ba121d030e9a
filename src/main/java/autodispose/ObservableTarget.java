package autodispose;

import vf.w0_2;

/**
 * Same subscribe and test overloads as ObservableConverter, but taking w0_2 observers.
 */
public interface ObservableTarget<T> {
    wf.f_2 subscribe();

    wf.f_2 subscribe(zf.g_2<? super T> onNext);

    wf.f_2 subscribe(zf.g_2<? super T> onNext, zf.g_2<? super Throwable> onError);

    wf.f_2 subscribe(zf.g_2<? super T> onNext, zf.g_2<? super Throwable> onError, zf.a_2 onComplete);

    void subscribe(w0_2<? super T> observer);

    @uf.d_2
    <E extends w0_2<? super T>> E subscribeWith(E observer);

    @uf.d_2
    sg.n_2<T> test();

    @uf.d_2
    sg.n_2<T> test(boolean cancelled);
}
