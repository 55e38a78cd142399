/*
 * Function with two roles, chosen by kind. With kind 0 it turns a Product into a flow that fetches
 * the product's extra info and yields a fallback value if that fetch fails. With any other kind it
 * loads the users whose ids are held in source.
 */
package app.trade2;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.products.Product;


import io.reactivex.internal.operators.flowable.FlowableOnErrorReturn;

import java.util.List;

public final class ProductMapper implements Function<Object, Object> {

    public final int kind;
    public final Object source;

    public ProductMapper(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public Object apply(Object object) {
        switch (kind) {
            case 0:
                Product product = (Product) object;
                Flowable extraInfo = ProductLoader.fetchExtraInfo(product);
                ProductFallback mapper = new ProductFallback(product);
                // A failure in the extra-info fetch is turned into a value by ProductFallback
                // instead of ending the stream.
                return new FlowableOnErrorReturn<>(extraInfo, mapper);
            default:
                // In this branch the result depends only on source, which must be a List<Long>.
                // The incoming object must be a Throwable, or the cast throws ClassCastException.
                Throwable throwable = (Throwable) object;
                List<Long> idList = (List<Long>) source;
                return DataBase.edit().getUsersByIDs(idList);
        }
    }

}
