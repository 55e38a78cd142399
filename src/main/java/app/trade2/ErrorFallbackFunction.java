/*
 * Replaces any error with the fixed long given at construction, so a stream of Longs ends with
 * that value instead of failing.
 */
package app.trade2;

import io.reactivex.functions.Function;

public final class ErrorFallbackFunction implements Function<Throwable, Long> {
    public final long value;

    public ErrorFallbackFunction(final long value) {
        this.value = value;
    }

    @Override
    public Long apply(final Throwable throwable) throws Exception {
        return value;
    }
}
