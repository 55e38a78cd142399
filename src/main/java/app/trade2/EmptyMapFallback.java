/*
 * Maps any input to a new, empty LinkedHashMap, ignoring the value it receives.
 */
package app.trade2;

import io.reactivex.functions.Function;

import java.util.LinkedHashMap;

public final class EmptyMapFallback implements Function {
    @Override
    public final Object apply(Object o) throws Exception {
        return new LinkedHashMap<>();
    }
}
