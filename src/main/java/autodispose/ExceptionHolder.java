package autodispose;

import java.util.concurrent.atomic.AtomicReference;

/**
 * All state lives in the inherited AtomicReference; both methods delegate to ExceptionHelper on
 * this instance.
 */
public final class ExceptionHolder extends AtomicReference<Throwable> {
    public static final long serialVersionUID = 3949248817947090603L;

    public ExceptionHolder() {
    }

    public boolean addThrowable(Throwable error) {
        return ExceptionHelper.addThrowable(this, error);
    }

    @uf.g_2
    public Throwable terminate() {
        return ExceptionHelper.terminate(this);
    }
}
