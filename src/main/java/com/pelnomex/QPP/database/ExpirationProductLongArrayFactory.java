/*
 * Supplies arrays sized on demand by handing each apply call's size to
 * DataBaseManager.longArrayForExpirationProductBetween and returning its result.
 */
package com.pelnomex.QPP.database;

import java.util.function.IntFunction;

public final class ExpirationProductLongArrayFactory implements IntFunction {

    @Override
    public final Object apply(int size) {
        return DataBaseManager.longArrayForExpirationProductBetween(size);
    }
}
