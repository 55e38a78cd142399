/*
 * Maps any input, such as an error, to true and never throws.
 */
package app.trade2;

import io.reactivex.functions.Function;


public final class TrueOnErrorMapper implements Function<Object, Boolean> {
    @Override
    public Boolean apply(Object object) throws Exception {
        return true;
    }
}
