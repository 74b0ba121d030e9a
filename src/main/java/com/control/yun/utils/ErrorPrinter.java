/*
 * Prints the stack trace of each throwable it receives; the shared INSTANCE serves as the error
 * handler for the countdown streams.
 */
package com.control.yun.utils;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.rxjava3.functions.Consumer;

public final class ErrorPrinter<T> implements Consumer<Throwable> {
    
    public static final ErrorPrinter INSTANCE = new ErrorPrinter();

    public final void printError(Throwable e) {
        Intrinsics.checkNotNullParameter(e, "e");
        e.printStackTrace();
    }

    @Override
    public void accept(Throwable t) {
        this.printError(t);
    }
    
}
