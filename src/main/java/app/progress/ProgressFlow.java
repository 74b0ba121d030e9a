/*
 * Turns upload progress callbacks into RxJava Flowable events: subscribe stores the emitter, and
 * each later emitProgress call pushes the ratio of bytes sent to total length. Calls made before
 * subscription, or after setEmitter(null), emit nothing.
 */
package app.progress;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import io.reactivex.rxjava3.core.FlowableEmitter;
import io.reactivex.rxjava3.core.FlowableOnSubscribe;

/**
 * Emits upload progress as a fraction of the content length to the subscribed emitter.
 */
public final class ProgressFlow implements FlowableOnSubscribe<Object> {
    @Nullable
    public FlowableEmitter<Object> emitter;
    @Nullable
    public final FlowableEmitter<Object> getEmitter() {
        return this.emitter;
    }
    public final void emitProgress(long totalByteSent, long contentLength, boolean done){
        if(emitter != null) {
            // Casting before dividing keeps the fraction, so 512 of 2048 bytes gives 0.25 where
            // long division would give 0; the done flag is not used.
            double step = (double) totalByteSent/contentLength;
            emitter.onNext(step);
        }
    }

    @Override
    public void subscribe(@NotNull FlowableEmitter<Object> emitter) {
        this.emitter = emitter;
    }

    public final void setEmitter(@Nullable FlowableEmitter<Object> emitter) {
        this.emitter = emitter;
    }
}
