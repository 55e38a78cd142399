/*
 * Looks up one product with its details from the local database for an RxJava Flowable, emitting
 * it and then completing when it is found; on a null result the emitter is left untouched.
 */
package com.pelnomex.QPP.design.transaction.asktrade;

import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.products.Product;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

public final class ProductLoader implements FlowableOnSubscribe<Product> {

    public final long productId;

    public ProductLoader(long productId) {
        this.productId = productId;
    }

    @Override
    public final void subscribe(FlowableEmitter<Product> emitter) throws Exception {
        Product product = DataBase.edit().getProductWithDetails(productId);
        if (product != null) {
            emitter.onNext(product);
            emitter.onComplete();
        }
    }
}
