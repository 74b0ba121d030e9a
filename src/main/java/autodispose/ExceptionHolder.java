/*
 * Collects errors in an atomic reference through RxJava's ExceptionHelper. addThrowable combines
 * each new error with any error already held, and terminate swaps in a terminal marker and returns
 * what was collected.
 */
package autodispose;

import io.reactivex.rxjava3.annotations.Nullable;
import io.reactivex.rxjava3.internal.util.ExceptionHelper;

import java.util.concurrent.atomic.AtomicReference;

public final class ExceptionHolder extends AtomicReference<Throwable> {
    public static final long serialVersionUID = 3949248817947090603L;

    public ExceptionHolder() {
    }

    public boolean addThrowable(Throwable error) {
        return ExceptionHelper.addThrowable(this, error);
    }

    @Nullable
    public Throwable terminate() {
        return ExceptionHelper.terminate(this);
    }
}
