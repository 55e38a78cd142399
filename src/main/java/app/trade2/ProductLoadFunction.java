/*
 * Ignores the incoming list and returns the product with the stored id from the database, so the
 * list's content has no effect on the result.
 */
package app.trade2;

import io.reactivex.functions.Function;

import com.pelnomex.QPP.database.DataBase;

import java.util.List;

public final class ProductLoadFunction implements Function {
    public final long productId;

    public ProductLoadFunction(long productId) {
        this.productId = productId;
    }

    @Override
    public final Object apply(Object obj) throws Exception {
        List list = (List) obj;
        return DataBase.edit().getProduct(this.productId);
    }
}
