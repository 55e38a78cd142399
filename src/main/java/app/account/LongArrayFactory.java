/*
 * Array generator for Stream.toArray that returns a Long array of the requested size.
 */
package app.account;

import java.util.function.IntFunction;

public final class LongArrayFactory implements IntFunction<Long[]> {
    @Override
    public final Long[] apply(int value) {
        return new Long[value];
    }
}
