package app.progress;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import vf.x_2;
import vf.y_2;

/**
 * Emits upload progress as a fraction of the content length to the subscribed emitter.
 */
public final class ProgressFlow implements y_2<Object> {
    @Nullable
    public x_2<Object> emitter;
    @Nullable
    public final x_2<Object> getEmitter() {
        return this.emitter;
    }
    public final void emitProgress(long totalByteSent, long contentLength, boolean done){
        if(emitter != null) {
            // For 512 of 2048 bytes this emits 0.25. A length of 0 gives Infinity or NaN instead
            // of throwing.
            double step = (double) totalByteSent/contentLength;
            emitter.onNext(step);
        }
    }

    @Override
    public void a(@NotNull x_2<Object> emitter) {
        this.emitter = emitter;
    }

    public final void setEmitter(@Nullable x_2<Object> emitter) {
        this.emitter = emitter;
    }
}
