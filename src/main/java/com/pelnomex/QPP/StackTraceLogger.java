package com.pelnomex.QPP;

import functions.Consumer2;

/**
 * Accepts an Object. Anything that is not a Throwable throws ClassCastException instead of being
 * printed.
 */
public final class StackTraceLogger implements Consumer2 {
    @Override
    public final void accept(Object throwable) throws Exception {
        ((Throwable) throwable).printStackTrace();
    }
}
