/*
 * Error fallback that turns any Throwable into the product captured at construction, so a failed
 * per-product lookup still yields that product unchanged.
 */
package app.trade2;

import com.pelnomex.QPP.database.bean.products.Product;

import io.reactivex.functions.Function;

public final class ProductErrorFallback implements Function {

    public final Product product;

    public ProductErrorFallback(Product product) {
        this.product = product;
    }

    @Override
    public final Object apply(Object target) throws Exception {
        Throwable throwable = (Throwable) target;
        return product;
    }
}
