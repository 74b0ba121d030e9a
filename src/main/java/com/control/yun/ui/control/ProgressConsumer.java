/*
 * Turns each tick into a progress value proportional to elapsed time and stops the animation once
 * the full duration has passed.
 */
package com.control.yun.ui.control;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.rxjava3.functions.Consumer;

public final class ProgressConsumer<T> implements Consumer {
    public final long durationMillis;
    public final ProgressAnimator animator;
    public final long startTime;
    public final int targetProgress;
    public final ProgressAnimator.ProgressCallback callback;

    public ProgressConsumer(
            long startTime,
            long durationMillis,
            int targetProgress,
            ProgressAnimator animator,
            ProgressAnimator.ProgressCallback callback
    ) {
        this.startTime = startTime;
        this.durationMillis = durationMillis;
        this.targetProgress = targetProgress;
        this.animator = animator;
        this.callback = callback;
    }

    public final void onTick(Long tick) {
        Intrinsics.checkNotNullParameter(tick, "<unused var>");
        // Fraction of the duration that has elapsed, clamped to 1; with target 100, duration 1200
        // and 600 ms elapsed it is 0.5.
        float fMin = (float) Math.min(1.0, (float) (System.currentTimeMillis() - this.startTime) / this.durationMillis);
        // The cast drops the fraction part, so 0.5 of 100 gives 50, and the full target is
        // reported only once the fraction reaches 1.
        int i = (int) (this.targetProgress * fMin);
        String tag = this.animator.tag;
        this.callback.onProgress(i);
        // onComplete runs before the animator is cancelled, on the tick that reaches the full
        // duration.
        if (fMin >= 1.0f) {
            this.callback.onComplete();
            this.animator.cancel();
        }
    }

    @Override
    public void accept(Object o) {
        onTick((Long) o);
    }
}
