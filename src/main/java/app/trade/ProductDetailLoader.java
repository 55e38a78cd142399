package app.trade;

import io.reactivex.functions.Function;

import androidx.annotation.NonNull;


import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.products.Product;

/**
 * Loads the product with the given id, including its details, from the local DB.
 */
public final class ProductDetailLoader implements Function<Product, Product> {

    /**
     * Fixed at construction; every call looks up this id, whatever product is passed in.
     */
    public final long productId;

    public ProductDetailLoader(long productId) {
        this.productId = productId;
    }

    @Override
    public Product apply(@NonNull Product localProduct) throws Exception {
        // The incoming product is ignored, so the result depends only on productId.
        return DataBase.edit().getProductWithDetails(productId);
    }
}
