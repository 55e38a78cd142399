/*
 * Flowable source that reads one product with its details from the database by id, emits it once
 * and completes. The read runs on whichever thread subscribes, which the caller chooses with
 * subscribeOn.
 */
package com.pelnomex.QPP.design.basic.views.extend.activites;

import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.products.Product;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

public final class ProductFetcher implements FlowableOnSubscribe<Product> {

    public final long productId;
    public ProductFetcher(long id) {
        productId = id;
    }

    @Override
    public final void subscribe(FlowableEmitter<Product> emitter) throws Exception {
        Product product = DataBase.edit().getProductWithDetails(productId);

        emitter.onNext(product);
        emitter.onComplete();
    }
}
