/*
 * Drives a progress value from 0 up to a target over a fixed time by polling at a set interval.
 * startAnimation cancels any earlier run, records a start time and builds a stream whose ticks go
 * to ProgressConsumer, which reports progress and completion. ElapsedPredicate is built from the
 * same start time and duration. The only shared state is subscription, which cancel disposes;
 * ProgressConsumer also calls cancel once the target is reached.
 */
package com.control.yun.ui.control;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.core.Flowable;

import io.reactivex.rxjava3.disposables.Disposable;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.TimeUnit;

public final class ProgressAnimator {

    @NotNull
    public final String tag = "LinearAccelerator";

    @Nullable
    public Disposable subscription;

    /**
     * Flag bit 2 replaces the duration with 1200 and bit 4 replaces the interval with 200, so
     * flags 6 pass 1200 and 200 whatever values were given.
     */
    public static void startAnimationWithDefaults(ProgressAnimator progressAnimator, int i, long j, long j2, ProgressCallback progressCallback, int i2, Object obj) {
        if ((i2 & 2) != 0) {
            j = 1200;
        }
        if ((i2 & 4) != 0) {
            j2 = 200;
        }
        progressAnimator.startAnimation(i, j, j2, progressCallback);
    }

    public final void startAnimation(
            int targetProgress,
            long durationMillis,
            long intervalMillis,
            @NotNull ProgressCallback callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");

        cancel();

        long startTime = System.currentTimeMillis();

        subscription = Flowable.interval(intervalMillis, TimeUnit.MILLISECONDS)
                .onBackpressureDrop()
                .observeOn(AndroidSchedulers.mainThread())
                .takeUntil(new ElapsedPredicate<>(startTime, durationMillis))
                .subscribe(new ProgressConsumer<>(startTime, durationMillis, targetProgress, this, callback));
    }

    public final void cancel() {
        // 如果 subscription 不为空 且 没有被取消
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose(); // 取消订阅
        }
    }

    public interface ProgressCallback {
        void onProgress(int progress);

        void onComplete();
    }
}
