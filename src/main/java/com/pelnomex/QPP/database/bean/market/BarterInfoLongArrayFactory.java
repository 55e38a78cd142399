/*
 * Gives a length-to-array IntFunction that hands each requested length to BarterInfo.newLongArray
 * and returns its result untyped.
 */
package com.pelnomex.QPP.database.bean.market;

import java.util.function.IntFunction;

public final class BarterInfoLongArrayFactory implements IntFunction {
    @Override
    public final Object apply(int length) {
        return BarterInfo.newLongArray(length);
    }
}
