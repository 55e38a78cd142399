/*
 * Reloads a product with its details from the database by the id given at construction. It ignores
 * the product it receives, so the upstream value only triggers the read.
 */
package app.trade2;

import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.products.Product;

import io.reactivex.functions.Function;

public final class ProductDetailsLoader implements Function<Product, Product> {

    private final long productId;

    public ProductDetailsLoader(long productId) {
        this.productId = productId;
    }

    @Override
    public Product apply(Product res) throws Exception {

        return DataBase.edit().getProductWithDetails(productId);
    }
}
