/*
 * Error handler that takes a Throwable, checks that it is non-null and then drops it, so errors
 * passed here are neither logged nor rethrown.
 */
package com.control.yun.ui.control;

import kotlin.jvm.internal.Intrinsics;

import zf.g_2;

public final class ErrorConsumer<T> implements g_2 {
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
