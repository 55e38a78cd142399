/*
 * Raw IntFunction that returns a new Long array of the given length.
 */
package com.pelnomex.QPP.beans.launch;

import java.util.function.IntFunction;

public final class LongArrayFactory implements IntFunction {
    @Override
    public final Object apply(int value) {
        return new Long[value];
    }
}
