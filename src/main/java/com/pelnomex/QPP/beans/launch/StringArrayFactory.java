/*
 * Raw IntFunction that returns a new String array of the given length.
 */
package com.pelnomex.QPP.beans.launch;

import java.util.function.IntFunction;

public final class StringArrayFactory implements IntFunction {
    @Override
    public final Object apply(int value) {
        return new String[value];
    }
}
