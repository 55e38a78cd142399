/*
 * An error handler that swallows any Throwable and returns the product it was built with. This
 * lets a stream end with that value instead of an error.
 */
package app.trade2;

import com.pelnomex.QPP.database.bean.products.Product;

import io.reactivex.functions.Function;

public final class ProductFallback implements Function<Throwable, Product> {

    private final Product product;

    public ProductFallback(Product product) {
        this.product = product;
    }

    @Override
    public Product apply(Throwable throwable) throws Exception {
        return product;
    }
}
