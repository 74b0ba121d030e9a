package autodispose;

import java.util.concurrent.atomic.AtomicReference;

public enum DisposableState implements wf.f_2 {
    DISPOSED;

    @Override
    public void dispose() {
    }

    @Override
    public boolean isDisposed() {
        return true;
    }

    // Swaps in DISPOSED and disposes the previous value; true only for the call that did the swap.
    public static boolean disposeAndReport(AtomicReference<wf.f_2> reference) {
        // A plain read first lets repeat calls return without a write.
        wf.f_2 current = reference.get();
        wf.f_2 disposed = DISPOSED;
        if (current == disposed) {
            return false;
        }
        wf.f_2 andSet = reference.getAndSet(disposed);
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
