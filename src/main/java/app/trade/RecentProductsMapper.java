/*
 * Ignores its input and returns the recent products read from the database.
 */
package app.trade;

import com.pelnomex.QPP.database.DataBase;

import io.reactivex.functions.Function;

public final class RecentProductsMapper implements Function {
    @Override
    public final Object apply(Object o) throws Exception {
        return DataBase.edit().getRecentProducts();
    }
}
