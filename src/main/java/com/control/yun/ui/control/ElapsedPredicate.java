/*
 * Time-based test that ignores the emitted value and passes once at least durationMillis have gone
 * by on the wall clock since startTime.
 */
package com.control.yun.ui.control;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.rxjava3.functions.Predicate;

public final class ElapsedPredicate<T> implements Predicate {
    public final long durationMillis;
    public final long startTime;

    public ElapsedPredicate(long startTime, long durationMillis) {
        this.startTime = startTime;
        this.durationMillis = durationMillis;
    }

    public final boolean isElapsed(Long ignored) {
        Intrinsics.checkNotNullParameter(ignored, "<unused var>");
        // With startTime 1000 and durationMillis 1200, this turns true at 2200 or later.
        return System.currentTimeMillis() - this.startTime >= this.durationMillis;
    }

    @Override
    public boolean test(Object o) {
        return isElapsed((Long) o);
    }
}
