package app.trade2;

import com.pelnomex.QPP.database.bean.products.Product;

import io.reactivex.functions.BiFunction;

/**
 * Joins the two halves of fetchExtraInfoAndDetails: the detailed product gets the extra info
 * that the other half loaded.
 */
public final class ExtraInfoCombiner implements BiFunction<Product, Product, Product> {

    @Override
    public Product apply(Product withExtraInfo, Product details) {
        details.setExtraInfo(withExtraInfo.getExtraInfo());
        return details;
    }
}
