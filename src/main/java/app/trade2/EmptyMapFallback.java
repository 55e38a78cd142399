package app.trade2;

import java.util.LinkedHashMap;

/**
 * Ignores its input and always returns a new empty map that keeps insertion order.
 */
public final class EmptyMapFallback implements gb.o_2 {
    @Override
    public final Object apply_2(Object o) throws Exception {
        return new LinkedHashMap<>();
    }
}
