/*
 * Produces a Flowable for one product id. It prefers the local database and falls back to a server
 * fetch whose result is mapped by ProductLoadFunction.
 */
package app.trade2;

import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.products.Product;

import io.reactivex.Flowable;
import io.reactivex.internal.operators.flowable.FlowableMap;

import java.util.Collections;
import java.util.concurrent.Callable;

public final class ProductLoadCallable implements Callable {

    public final long productId;

    public ProductLoadCallable(ProductLoader p, long productId) {
        this.productId = productId;
    }

    @Override
    public final Object call() throws Exception {
        Product product = DataBase.edit().getProduct(productId);
        // A product found locally is emitted directly without any network call; only a null lookup
        // leads to the fetch with a one-element id list and a false flag.
        if (product != null) {
            return Flowable.just(product);
        }
        return new FlowableMap(ProductLoader.fetchItemsByIds(Collections.singletonList(productId), false),
                new ProductLoadFunction(productId));
    }
}
