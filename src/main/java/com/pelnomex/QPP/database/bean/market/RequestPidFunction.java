/*
 * Maps a RequestInfo to its pid as a boxed Long; other inputs fail the cast.
 */
package com.pelnomex.QPP.database.bean.market;

import java.util.function.Function;

public final class RequestPidFunction implements Function {
    @Override
    public final Object apply(Object requestInfo) {
        return ((RequestInfo) requestInfo).getPid();
    }
}
