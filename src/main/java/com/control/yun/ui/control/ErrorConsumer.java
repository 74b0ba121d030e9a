/*
 * Error handler that takes a Throwable, checks that it is non-null and then drops it, so errors
 * passed here are neither logged nor rethrown.
 */
package com.control.yun.ui.control;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.rxjava3.functions.Consumer;

public final class ErrorConsumer<T> implements Consumer {
    public static final ErrorConsumer<Throwable> INSTANCE = new ErrorConsumer<>();

    public ErrorConsumer() {
    }

    public final void ignoreError(Throwable error) {
        Intrinsics.checkNotNullParameter(error, "it");
    }

    @Override
    public void accept(Object o) {
        ignoreError((Throwable) o);
    }
}
