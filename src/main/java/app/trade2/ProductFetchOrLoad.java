/*
 * Emits the product cached in the database as a single value. When there is none, it fetches that
 * one id from the server and maps the result through FirstProductExtractor.
 */
package app.trade2;

import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.products.Product;

import java.util.Collections;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

public final class ProductFetchOrLoad implements Function<Long, Flowable<Product>> {

    @Override
    public Flowable<Product> apply(Long pId) throws Exception {
        Product result = DataBase.edit()
                                 .getProduct(pId);
        if (result == null) {
            return ProductLoader.fetchItemsByIds(Collections.singletonList(pId), false)
                                .map(new FirstProductExtractor());
        } else {
            return Flowable.just(result);
        }
    }

}
