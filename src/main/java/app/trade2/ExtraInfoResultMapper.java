package app.trade2;

import com.pelnomex.QPP.database.bean.products.Product;

import io.reactivex.functions.Function;

/**
 * Hands on the product that fetchExtraInfo emitted, with the extra info it set, for
 * ExtraInfoCombiner.
 */
public final class ExtraInfoResultMapper implements Function<Product, Product> {

    @Override
    public Product apply(Product product) {
        return product;
    }
}
