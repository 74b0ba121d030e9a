package autodispose;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.concurrent.atomic.AtomicReference;

public enum DisposableState implements Disposable {
    DISPOSED;

    @Override
    public void dispose() {
    }

    @Override
    public boolean isDisposed() {
        return true;
    }

    // Swaps in DISPOSED and disposes the previous value; true only for the call that did the swap.
    public static boolean disposeAndReport(AtomicReference<Disposable> reference) {
        // A plain read first lets repeat calls return without a write.
        Disposable current = reference.get();
        Disposable disposed = DISPOSED;
        if (current == disposed) {
            return false;
        }
        Disposable andSet = reference.getAndSet(disposed);
        // Another thread may swap between get and getAndSet; only the winner disposes and reports
        // true.
        if (andSet != disposed) {
            // An empty reference still counts as a successful dispose.
            if (andSet != null) {
                andSet.dispose();
            }
            return true;
        }
        return false;
    }
}
