/*
 * Prints the stack trace of each error RxJava hands it, cast to Throwable.
 */
package com.pelnomex.QPP;

import io.reactivex.functions.Consumer;

public final class StackTraceLogger implements Consumer<Object> {
    @Override
    public final void accept(Object throwable) throws Exception {
        ((Throwable) throwable).printStackTrace();
    }
}
