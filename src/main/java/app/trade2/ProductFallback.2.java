package app.trade2;

import com.pelnomex.QPP.database.bean.products.Product;

import gb.Function;

/**
 * Error fallback that ignores the error and returns the product it was built with.
 */
public final class ProductFallback implements Function<Object, Object> {

    public final Product product;

    public ProductFallback(Product product) {
        this.product = product;
    }

    @Override
    public Object apply(Object object) throws Exception {
        Throwable throwable = (Throwable) object;
        // The same product instance is returned, unchanged.
        return product;
    }
}
