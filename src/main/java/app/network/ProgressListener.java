/*
 * Turns the byte counts from each progress callback into a percentage and pushes it to the emitter
 * in the shared slot, dropping the event while no subscriber has stored one.
 */
package app.network;

import io.reactivex.rxjava3.core.FlowableEmitter;

import kotlin.jvm.internal.Ref;

import app.progress.DownloadProgressListener;

/* compiled from: NetworkManager.kt */
public final class ProgressListener implements DownloadProgressListener {
    public final Ref.ObjectRef<FlowableEmitter<Double>> ref;

    public ProgressListener(Ref.ObjectRef<FlowableEmitter<Double>> objectRef) {
        this.ref = objectRef;
    }

    @Override
    public void onProgress(long bytesRead, long contentLength, boolean done) {
        FlowableEmitter flowableEmitter = (FlowableEmitter) this.ref.element;
        if (flowableEmitter != null && contentLength > 0) {
            // 512 of 2048 bytes gives 25.0; the done flag plays no part in the value.
            flowableEmitter.onNext(Double.valueOf((((double) bytesRead) * 100.0d) / ((double) contentLength)));
        }
    }
}
