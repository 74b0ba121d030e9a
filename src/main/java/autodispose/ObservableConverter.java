package autodispose;

public interface ObservableConverter<T> {
    void observe(vf.h0_2<? super T> observer);

    /**
     * The return type is the observer's own type E, so callers keep their concrete observer type
     * for chaining.
     */
    @uf.d_2
    <E extends vf.h0_2<? super T>> E observeWith(E observer);

    wf.f_2 subscribe();

    wf.f_2 subscribe(zf.g_2<? super T> onNext);

    wf.f_2 subscribe(zf.g_2<? super T> onNext, zf.g_2<? super Throwable> onError);

    wf.f_2 subscribe(zf.g_2<? super T> onNext, zf.g_2<? super Throwable> onError, zf.a_2 onComplete);

    @uf.d_2
    sg.n_2<T> test();

    @uf.d_2
    sg.n_2<T> test(boolean cancelled);
}
